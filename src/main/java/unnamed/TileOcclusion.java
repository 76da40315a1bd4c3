package unnamed;

/** The occlusion bits of each tile, by plane, x and y (the map loader sizes it). */
public class TileOcclusion {
   /**
    * Null until the map loader sizes it; index it as masks[plane][x][y].
    */
   static int[][][] masks;
}
