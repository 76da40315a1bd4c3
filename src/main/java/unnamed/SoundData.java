package unnamed;

/** Holds the archive of sound effects. */
public class SoundData {
   /**
    * This is static and null until assigned, so sound effect loading needs it set first.
    */
   static Archive archive;
}
