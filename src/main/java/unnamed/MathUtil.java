package unnamed;

public class MathUtil {
   /** The tile of a fine coordinate (128 to the tile). */
   static int toTile(int fine, byte guard) {
      return fine >> 7;
   }
}
