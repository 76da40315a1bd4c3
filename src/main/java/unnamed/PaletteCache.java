package unnamed;

/** Distances in the plane. */
public class PaletteCache {
   /** The distance from (x, y) to the nearest point of the rectangle from (minX, minY) to (maxX, maxY); 0 inside it. */
   static int computeDistance(int x, int y, int minX, int minY, int maxX, int maxY, int guard) {
      int dx = Math.max(Math.max(minX - x, x - maxX), 0);
      int dy = Math.max(Math.max(minY - y, y - maxY), 0);
      // Doubles keep the squares from overflowing int. For example, dx 3 and dy 4 give 5; the
      // result is truncated.
      return (int) Math.sqrt((double) dx * dx + (double) dy * dy);
   }
}
