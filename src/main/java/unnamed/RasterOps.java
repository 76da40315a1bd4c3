package unnamed;

/**
 * 2D drawing on the current target: width by height RGB pixels (a sprite that Model2.reset makes
 * the target, or the frame). Everything is clipped to the target.
 */
public class RasterOps {
   static int[] pixels;
   static int width;
   static int height;

   static void setTarget(int[] pixels, int width, int height) {
      RasterOps.pixels = pixels;
      RasterOps.width = width;
      RasterOps.height = height;
   }

   static void fillRect(int x, int y, int w, int h, int color) {
      for (int row = Math.max(0, y); row < Math.min(y + h, height); ++row) {
         for (int col = Math.max(0, x); col < Math.min(x + w, width); ++col) {
            pixels[row * width + col] = color;
         }
      }
   }

   /**
    * A run of length pixels along the row from (x, y); length 1 sets one pixel. (The world map's
    * wall pass draws a tile's north and south sides with it, and its west and east sides with
    * drawHLine.)
    */
   static void drawVLine(int x, int y, int length, int color) {
      fillRect(x, y, length, 1, color);
   }

   /** A run of length pixels down the column from (x, y). */
   static void drawHLine(int x, int y, int length, int color) {
      fillRect(x, y, 1, length, color);
   }

   /** drawHLine under the names copies call. */
   static void drawColumn(int x, int y, int length, int color) {
      drawHLine(x, y, length, color);
   }

   static void drawColumnEnd(int x, int y, int length, int color) {
      drawHLine(x, y, length, color);
   }

   /** A filled circle of that radius about (x, y), blended over the target: alpha 0 clear to 256 opaque. */
   static void drawCircle(int x, int y, int radius, int color, int alpha) {
      alpha = Math.max(0, Math.min(256, alpha));
      for (int row = Math.max(0, y - radius); row < Math.min(y + radius + 1, height); ++row) {
         for (int col = Math.max(0, x - radius); col < Math.min(x + radius + 1, width); ++col) {
            if ((col - x) * (col - x) + (row - y) * (row - y) <= radius * radius) {
               int old = pixels[row * width + col];
               pixels[row * width + col] = ((color & 0xff00ff) * alpha + (old & 0xff00ff) * (256 - alpha) >> 8 & 0xff00ff)
                     | ((color & 0xff00) * alpha + (old & 0xff00) * (256 - alpha) >> 8 & 0xff00);
            }
         }
      }
   }
}
