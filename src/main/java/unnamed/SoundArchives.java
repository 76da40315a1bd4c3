package unnamed;

/** Holds the music archive. */
public class SoundArchives {
   /**
    * This is static and null until assigned, so music loading needs it set first.
    */
   static Archive music;
}
