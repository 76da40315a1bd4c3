package unnamed;

/** Holds the archive of world map squares (MapRegion files). */
public class WorldMapGeographyData {
   /**
    * client.openWorldMap sets this. WorldMap.draw hands it to every square's rendering.
    */
   static Archive archive;
}
