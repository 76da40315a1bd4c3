package unnamed;

/** Holds the definitions archive that the hitsplat definitions (group 32) are read from. */
public class ArchiveSource {
   /**
    * Null until it is set; group 32 cannot be read before that.
    */
   public static Archive archive;
}
