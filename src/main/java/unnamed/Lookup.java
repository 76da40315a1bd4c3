package unnamed;

/** Reads a slot of a grid of slots. */
public class Lookup {
   static int resolve(int[][] slots, int x, int y, int guard) {
      // Indexed [x][y]; a point outside the grid throws ArrayIndexOutOfBoundsException.
      return slots[x][y];
   }
}
