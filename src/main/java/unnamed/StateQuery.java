package unnamed;

/** Steps animation tracks by game ticks. */
public class StateQuery {
   /**
    * Plays ticks more ticks of the track, frame by frame as its definition times them; renderer,
    * when given, is where the frames play. Returns bit 1 when the track has no frame left to
    * play (as a track without an animation has) and bit 2 when this call ran past its last frame.
    */
   static int query(Track track, int ticks, Renderer renderer, byte guard) {
      int flags = step(track, ticks);
      if (renderer != null) {
         renderer.play(track);
      }
      return flags;
   }

   static int step(Track track, int ticks) {
      if (!Track.isActive(track, 0)) {
         return 1;
      }
      int[] lengths = Track.definition(track, 0).frameLengths;
      int flags = 0;
      track.ticks += ticks;
      // A tick count equal to the frame's length stays on that frame; only going over it moves on,
      // carrying the excess.
      while (track.frame < lengths.length && track.ticks > lengths[track.frame]) {
         track.ticks -= lengths[track.frame++];
         // Bit 2 is set only on the call that steps past the final frame.
         if (track.frame == lengths.length) {
            flags |= 2;
         }
      }
      return track.frame >= lengths.length ? flags | 1 : flags;
   }
}
