package unnamed;

/** Plays the music read from the music archive. */
public class MidiPlayer {
   /** Lets go of the music files the archive has loaded. */
   static void unload(Archive archive, int guard) {
      // A null archive is allowed and does nothing.
      if (archive != null) {
         archive.clearFiles((byte) 0);
      }
   }
}
