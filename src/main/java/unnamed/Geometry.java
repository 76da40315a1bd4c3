package unnamed;

/** Plane geometry on tile coordinates. */
public class Geometry {
   /** Whether (x, y) lies in the rectangle with corners (x1, y1) and (x2, y2), edges included. */
   static boolean inRect(int x, int y, int x1, int y1, int x2, int y2, int guard) {
      // The corners may come in either order, because min and max sort them.
      return x >= Math.min(x1, x2) && x <= Math.max(x1, x2) && y >= Math.min(y1, y2) && y <= Math.max(y1, y2);
   }
}
