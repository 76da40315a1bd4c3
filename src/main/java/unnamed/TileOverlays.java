package unnamed;

/** The overlay id plus one (0: none) of each tile, by plane, x and y; the map loader fills a plane. */
public class TileOverlays {
   /**
    * Only the plane dimension is allocated here; each plane stays null until it is loaded.
    */
   static short[][][] overlayIds = new short[4][][];
}
