package unnamed;

/** The overlay rotation (0 to 3) of each tile, by plane, x and y; the map loader fills a plane. */
public class TileRotations {
   /**
    * Only the plane dimension is allocated here; each plane stays null until it is loaded.
    */
   static byte[][][] rotations = new byte[4][][];
}
