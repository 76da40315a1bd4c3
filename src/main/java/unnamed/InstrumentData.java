package unnamed;

/** Holds the archive of instruments. */
public class InstrumentData {
   /**
    * Starts null until an archive is assigned.
    */
   static Archive archive;
}
