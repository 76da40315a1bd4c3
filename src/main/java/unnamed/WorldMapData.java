package unnamed;

/** Holds the archive of world map data. */
public class WorldMapData {
   /**
    * client.openWorldMap sets this from the cache's worldmap archive.
    */
   static Archive archive;
}
