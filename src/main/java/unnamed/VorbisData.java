package unnamed;

/** Holds the archive of vorbis sounds. */
public class VorbisData {
   /**
    * Static, so every reader of the vorbis sounds shares this one archive.
    */
   static Archive archive;
}
