package unnamed;

/** Holds the archive of world map ground colours (Tileset files). */
public class WorldMapGroundData {
   /**
    * client.openWorldMap sets this. WorldMap.draw hands it to every square's rendering.
    */
   static Archive archive;
}
