package unnamed;

/** The light of each tile corner of the plane being built, by x and y (the map loader sizes it). */
public class LightMap {
   /**
    * Indexed [x][y]; null until the map loader sizes it.
    */
   static int[][] values;
}
