package unnamed;

/** Holds the archive of jingles. */
public class JingleData {
   /**
    * Starts null until an archive is assigned.
    */
   static Archive archive;
}
