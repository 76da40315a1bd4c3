package unnamed;

import java.util.Arrays;

/**
 * The 2D pixel buffer that the software rasterizer draws into: its pixels (RGB, row by row), its
 * size and its clip rectangle (left and top inclusive, right and bottom exclusive), with the
 * plain fills, lines and copies drawn on it.
 */
public class RasterOps {
   /**
    * Starts as a 1 by 1 buffer, so drawing before setTarget still indexes a real array.
    */
   static int[] pixels = new int[1];
   static int width = 1;
   static int height = 1;
   static int clipLeft;
   static int clipTop;
   static int clipRight = 1;
   static int clipBottom = 1;

   /** Draws into these pixels from now on, clipped to the whole buffer. */
   static void setTarget(int[] target, int targetWidth, int targetHeight) {
      pixels = target;
      width = targetWidth;
      height = targetHeight;
      // Resets the clip to the whole target, dropping any narrower clip set before.
      fillSpanArea(0, 0, targetWidth, targetHeight);
   }

   /** Sets the clip rectangle, kept inside the buffer. */
   static void fillSpanArea(int x1, int y1, int x2, int y2) {
      clipLeft = Math.max(0, x1);
      clipTop = Math.max(0, y1);
      // The clip is kept inside the buffer. Right may end up at or below left, and then fills draw
      // nothing.
      clipRight = Math.min(width, x2);
      clipBottom = Math.min(height, y2);
   }

   /** Narrows the clip rectangle to the box. */
   static void outlineBox(int x1, int y1, int x2, int y2) {
      // An intersection, so this can only shrink the clip; fillSpanArea widens it.
      fillSpanArea(Math.max(clipLeft, x1), Math.max(clipTop, y1), Math.min(clipRight, x2), Math.min(clipBottom, y2));
   }

   /** Clears the whole buffer to black. */
   static void flushPixels() {
      // Ignores the clip rectangle.
      Arrays.fill(pixels, 0);
   }

   /** Sets one pixel, if inside the clip. */
   static void plot(int x, int y, int color) {
      if (x >= clipLeft && x < clipRight && y >= clipTop && y < clipBottom) {
         pixels[y * width + x] = color;
      }
   }

   /** Fills the rectangle from (x1, y1) to (x2, y2), the far corner excluded. */
   static void fillRectangle(int x1, int y1, int x2, int y2, int color) {
      // Clamped to the clip on every side; an empty rectangle, such as x2 <= x1, draws nothing.
      for (int y = Math.max(y1, clipTop); y < Math.min(y2, clipBottom); ++y) {
         for (int x = Math.max(x1, clipLeft); x < Math.min(x2, clipRight); ++x) {
            pixels[y * width + x] = color;
         }
      }
   }

   /** Fills a rectangle given by its corner and size. */
   static void fillRect(int x, int y, int w, int h, int color) {
      fillRectangle(x, y, x + w, y + h, color);
   }

   /**
    * A run of length pixels along the row from (x, y); length 1 sets one pixel. (The world map's
    * wall pass draws a tile's north and south sides with it, and its west and east sides with
    * drawHLine.)
    */
   static void drawVLine(int x, int y, int length, int color) {
      // Despite its name, this draws horizontally: one row tall and length pixels wide.
      fillRectangle(x, y, x + length, y + 1, color);
   }

   /** A run of length pixels down the column from (x, y). */
   static void drawHLine(int x, int y, int length, int color) {
      // Despite its name, this draws vertically: one column wide and length pixels tall.
      fillRectangle(x, y, x + 1, y + length, color);
   }

   /** drawHLine under the names copies call. */
   static void drawColumn(int x, int y, int length, int color) {
      drawHLine(x, y, length, color);
   }

   static void drawColumnEnd(int x, int y, int length, int color) {
      drawHLine(x, y, length, color);
   }


   /** The outline of a rectangle given by its corner and size. */
   static void outlineRect(int x, int y, int w, int h, int color, int clipBounds) {
      // Corners are drawn twice; a width or height of 1 gives a single line.
      drawVLine(x, y, w, color);
      drawVLine(x, y + h - 1, w, color);
      drawHLine(x, y, h, color);
      drawHLine(x + w - 1, y, h, color);
   }

   /** A line from (x1, y1) to (x2, y2), both ends drawn. */
   static void plotLineSegment(int x1, int y1, int x2, int y2, int color) {
      // dy is negative so one error term steps both axes. (0,0) to (3,1) plots (0,0), (1,0), (2,1)
      // and (3,1).
      int dx = Math.abs(x2 - x1);
      int dy = -Math.abs(y2 - y1);
      int error = dx + dy;
      while (true) {
         plot(x1, y1, color);
         if (x1 == x2 && y1 == y2) {
            return;
         }
         int twice = 2 * error;
         // Both steps can happen in one pass, which moves diagonally.
         if (twice >= dy) {
            error += dy;
            x1 += Integer.signum(x2 - x1);
         }
         if (twice <= dx) {
            error += dx;
            y1 += Integer.signum(y2 - y1);
         }
      }
   }

   /** A run of length pixels of the colour from (x, y) rightward. */
   static void plotPixelSpan(int x, int y, int length, int color, int clipBounds) {
      drawVLine(x, y, length, color);
   }

   /** count pixels of the colour, stride apart, from the pixel at offset base + start. */
   static void plotLineRun(int base, int start, int count, int stride, int color) {
      for (int i = 0; i < count; ++i) {
         // Neither the clip nor the buffer bounds are checked; an offset outside pixels throws.
         pixels[base + start + i * stride] = color;
      }
   }

   /** count pixels of the colour from the pixel at offset base + start. */
   static void fillPixelBlock(int base, int start, int count, int color) {
      // Not clipped: a negative count or a range past the buffer throws.
      Arrays.fill(pixels, base + start, base + start + count, color);
   }

   static void copyPixels(int srcOffset, int dstOffset, int count, int[] src, int[] dst) {
      // System.arraycopy copies overlapping ranges of one array as if through a temporary.
      System.arraycopy(src, srcOffset, dst, dstOffset, count);
   }

   /** Copies count pixels of the buffer, each srcStride apart from srcOffset, to dstStride apart from dstOffset. */
   static void fillSpans(int srcOffset, int dstOffset, int count, int srcStride, int dstStride) {
      for (int i = 0; i < count; ++i) {
         // Copies in order, so overlapping runs reread pixels already written. From 0 to 1 with
         // strides of 1, every pixel becomes pixel 0.
         pixels[dstOffset + i * dstStride] = pixels[srcOffset + i * srcStride];
      }
   }

   /** Copies a w by h block of the buffer from (x1, y1) to (x2, y2); the strides step the rows. */
   static void copyArea(int x1, int y1, int x2, int y2, int w, int h, int srcStride, int dstStride) {
      // Goes through a block so overlapping source and destination areas come out as the source
      // was.
      int[] block = new int[w * h];
      for (int row = 0; row < h; ++row) {
         System.arraycopy(pixels, (y1 + row) * srcStride + x1, block, row * w, w);
      }
      for (int row = 0; row < h; ++row) {
         System.arraycopy(block, row * w, pixels, (y2 + row) * dstStride + x2, w);
      }
   }

   /** Fills the ring between the two radii around (x, y); an inner radius of 0 fills the disc. */
   static void fillCircle(int x, int y, int radius, int innerRadius, int color, int clipBounds) {
      for (int dy = -radius; dy <= radius; ++dy) {
         for (int dx = -radius; dx <= radius; ++dx) {
            int distance = dx * dx + dy * dy;
            // Both radii are inclusive: distance exactly radius or exactly innerRadius is drawn.
            if (distance <= radius * radius && distance >= innerRadius * innerRadius) {
               plot(x + dx, y + dy, color);
            }
         }
      }
   }

   /** Fills the ellipse inside the w by h box at (x, y). */
   static void fillEllipse(int x, int y, int w, int h, int color) {
      for (int dy = 0; dy < h; ++dy) {
         for (int dx = 0; dx < w; ++dx) {
            // Pixel centres (the +0.5) map to -1 to 1, so the ellipse is symmetric in its box.
            double ex = (dx + 0.5) / w * 2 - 1;
            double ey = (dy + 0.5) / h * 2 - 1;
            if (ex * ex + ey * ey <= 1) {
               plot(x + dx, y + dy, color);
            }
         }
      }
   }

   /** Copies count vertices (x, y, z) from offset into out as floats. */
   void projectVertices(int[] vertices, int offset, int count, float[] out) {
      // Only copies the values; out needs room for count * 3 floats.
      for (int i = 0; i < count * 3; ++i) {
         out[i] = vertices[offset + i];
      }
   }

   /** A filled circle of that radius about (x, y), blended over the target: alpha 0 clear to 256 opaque. */
   static void drawCircle(int x, int y, int radius, int color, int alpha) {
      // Alpha is clamped into 0 to 256.
      alpha = Math.max(0, Math.min(256, alpha));
      // Bounded by the buffer, not the clip rectangle.
      for (int row = Math.max(0, y - radius); row < Math.min(y + radius + 1, height); ++row) {
         for (int col = Math.max(0, x - radius); col < Math.min(x + radius + 1, width); ++col) {
            if ((col - x) * (col - x) + (row - y) * (row - y) <= radius * radius) {
               int old = pixels[row * width + col];
               // Red and blue blend in one multiply because the 8 bits between them hold each
               // product. White at alpha 128 over black gives 0x7f per channel.
               pixels[row * width + col] = ((color & 0xff00ff) * alpha + (old & 0xff00ff) * (256 - alpha) >> 8 & 0xff00ff)
                     | ((color & 0xff00) * alpha + (old & 0xff00) * (256 - alpha) >> 8 & 0xff00);
            }
         }
      }
   }
}
