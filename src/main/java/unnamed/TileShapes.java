package unnamed;

/** The overlay shape of each tile, by plane, x and y; the map loader fills a plane. */
public class TileShapes {
   /**
    * Only the plane dimension is allocated here; each plane stays null until it is loaded.
    */
   static byte[][][] shapes = new byte[4][][];
}
