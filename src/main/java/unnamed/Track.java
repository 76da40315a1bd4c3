package unnamed;

/**
 * One animation playing: its id (-1 for none), the frame it is on, the ticks spent in that frame
 * and the loops played.
 */
public class Track {
   int id = -1;
   int frame;
   int ticks;
   int loops;
   /** The painter whose model this track poses: set for a painter's pose track only. */
   final Painter owner;

   Track() {
      this(null);
   }

   Track(Painter owner) {
      this.owner = owner;
   }

   static boolean isActive(Track track, int guard) {
      // An id of -1 marks a track with no animation.
      return track.id != -1;
   }

   /** The animation's definition. */
   static SessionCache definition(Track track, int guard) {
      return TextureLoader.lookupAnimation(track.id, guard);
   }

   /** Switches the track to animation id, from its start, unless that one already plays. */
   static void update(Track track, int id, int guard) {
      // The same id leaves frame, ticks and loops untouched, so asking again does not restart the
      // animation.
      if (track.id != id) {
         track.id = id;
         track.reset((byte) 0);
      }
   }

   void reset(byte guard) {
      this.frame = 0;
      this.ticks = 0;
      this.loops = 0;
   }

   /** Starts the animation over, counting one more loop. */
   void advance(int guard) {
      // Unlike reset, this keeps the loop count and adds one to it.
      this.frame = 0;
      this.ticks = 0;
      ++this.loops;
   }

   /** The frames played so far. */
   int size(int guard) {
      return this.frame;
   }

   int key(int guard) {
      return this.id;
   }

   /** Copies the other's animation and its place in it (not its owner). */
   void copyFrom(Track other, int guard) {
      this.id = other.id;
      this.frame = other.frame;
      this.ticks = other.ticks;
      this.loops = other.loops;
   }
}
