package unnamed;

/** The music: the song playing, if any. */
public class MusicPlayer {
   /** The song playing, -1 for none. */
   static int songId = -1;
   /** The music player, once there is one, and the music archive. */
   static MusicPlayer player;
   static Archive archive;

   static void stop(boolean fadeOut, int guard) {
      // Only the song id is cleared; fadeOut makes no difference here.
      songId = -1;
   }

   void stop(int guard) {
      stop(false, guard);
   }
}
