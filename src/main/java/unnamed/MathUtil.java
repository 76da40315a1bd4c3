package unnamed;

/** The (plane, x, y) position key (a Bounds), and the tile of a fine coordinate. */
public class MathUtil extends Bounds {
   MathUtil(int plane, int x, int y) {
      super(plane, x, y);
   }

   /** The tile of a fine coordinate (128 to the tile). */
   static int toTile(int fine, byte guard) {
      // The arithmetic shift floors: fine 300 gives tile 2, and fine -1 gives tile -1.
      return fine >> 7;
   }
}
