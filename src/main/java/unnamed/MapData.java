package unnamed;

/** Holds the archive of maps. */
public class MapData {
   /**
    * Starts null until an archive is assigned.
    */
   static Archive archive;
}
