package unnamed;

/** The music: the song playing, if any. */
public class MusicPlayer {
   /** The song playing, -1 for none. */
   static int songId = -1;

   static void stop(boolean fadeOut, int guard) {
      songId = -1;
   }
}
