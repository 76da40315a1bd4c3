package unnamed;

/**
 * Paints a world map tile half ground and half overlay, by the overlay's shape and rotation, on
 * RasterOps' target. Shape 1 covers the half below the tile's diagonal, shape 2 the lower half,
 * shape 3 a corner triangle; each turned a quarter per rotation. A ground colour of 0 leaves the
 * ground as it is.
 */
public class TileRenderer {
   void draw(int x, int y, int ground, int overlay, int width, int height, int shape, int rotation, int guard) {
      for (int row = 0; row < height; ++row) {
         for (int col = 0; col < width; ++col) {
            int u = col;
            int v = row;
            // Each turn maps (u, v) to (width - 1 - v, u); with width 4, (0, 0) becomes (3, 0)
            // after one turn.
            for (int turn = 0; turn < (rotation & 3); ++turn) {
               int t = u;
               u = width - 1 - v;
               v = t;
            }
            // Any shape other than 1, 2 or 3, including 0, paints the whole tile in the overlay
            // colour.
            boolean over = shape == 1 ? u <= v : shape == 2 ? v >= height / 2 : shape == 3 ? u + v >= width : true;
            if (over) {
               RasterOps.drawVLine(x + col, y + row, 1, overlay);
            } else if (ground != 0) {
               RasterOps.drawVLine(x + col, y + row, 1, ground);
            }
         }
      }
   }
}
