package unnamed;

/**
 * The software rasterizer's triangle filler: fills screen triangles into the pixel buffer
 * (RasterOps), flat in an RGB colour or shaded between three packed HSL colours through the
 * palette (colorPalette), and keeps the zoom that the world map's square images are drawn at.
 */
public class Camera {
   /** The RGB colour of each packed HSL colour. */
   static int[] colorPalette = Rasterizer.palette;
   static double zoom = 1.0;

   static double getZoom() {
      return zoom;
   }

   static void setZoom(double value) {
      zoom = value;
   }

   /** Back to the full pixel buffer and the standard zoom. */
   static void reset() {
      zoom = 1.0;
      // Sets the span area back to the whole buffer.
      RasterOps.fillSpanArea(0, 0, RasterOps.width, RasterOps.height);
   }

   /** Fills the triangle in one RGB colour. */
   static void rasterizeFlat(float x1, float y1, float z1, float x2, float y2, float z2, float x3, float y3, float z3, int color) {
      fill(x1, y1, x2, y2, x3, y3, color, color, color, false);
   }

   /** Fills the triangle, its packed HSL colour blended between the corners', drawn through the palette. */
   static void rasterizeShaded(float x1, float y1, float z1, float x2, float y2, float z2, float x3, float y3, float z3, int colorA, int colorB, int colorC) {
      fill(x1, y1, x2, y2, x3, y3, colorA, colorB, colorC, true);
   }

   /** A textured triangle; without texture images it is shaded in its three colours. */
   static void rasterizeTextured(float x1, float y1, float z1, float x2, float y2, float z2, float x3, float y3, float z3, int u1, int v1, int u2, int v2, int u3, int v3, int texId, int color1, int color2, int color3, int fogLevel, int alpha1, int alpha2) {
      rasterizeShaded(x1, y1, z1, x2, y2, z2, x3, y3, z3, color1, color2, color3);
   }

   /** Fills each pixel whose centre lies in the triangle, clipped to the pixel buffer's clip. */
   private static void fill(float x1, float y1, float x2, float y2, float x3, float y3, int a, int b, int c, boolean shaded) {
      // Twice the signed area. A degenerate triangle (0) draws nothing.
      float area = (x2 - x1) * (y3 - y1) - (x3 - x1) * (y2 - y1);
      if (area == 0) {
         return;
      }
      // The box is clamped to the clip. clipRight and clipBottom are excluded (the - 1), so no
      // pixel is written outside them.
      int minX = Math.max(RasterOps.clipLeft, (int) Math.floor(Math.min(x1, Math.min(x2, x3))));
      int maxX = Math.min(RasterOps.clipRight - 1, (int) Math.ceil(Math.max(x1, Math.max(x2, x3))));
      int minY = Math.max(RasterOps.clipTop, (int) Math.floor(Math.min(y1, Math.min(y2, y3))));
      int maxY = Math.min(RasterOps.clipBottom - 1, (int) Math.ceil(Math.max(y1, Math.max(y2, y3))));
      for (int y = minY; y <= maxY; ++y) {
         for (int x = minX; x <= maxX; ++x) {
            // Pixels are tested at their centre, so a pixel belongs to a triangle only if its
            // middle is inside.
            float px = x + 0.5F;
            float py = y + 0.5F;
            // Each weight is divided by the same signed area, so clockwise and anticlockwise
            // triangles both fill. A pixel on a corner has that corner's weight 1.
            float w1 = ((x2 - px) * (y3 - py) - (x3 - px) * (y2 - py)) / area;
            float w2 = ((x3 - px) * (y1 - py) - (x1 - px) * (y3 - py)) / area;
            float w3 = 1 - w1 - w2;
            // Zero counts as inside, so a pixel centre on an edge shared by two triangles is drawn
            // by both.
            if (w1 >= 0 && w2 >= 0 && w3 >= 0) {
               int color = a;
               if (shaded) {
                  // The three packed HSL numbers are mixed by weight and rounded (+ 0.5). The &
                  // 0xffff keeps the index inside the palette's 65536 entries.
                  color = colorPalette[(int) (a * w1 + b * w2 + c * w3 + 0.5F) & 0xffff];
               }
               // The buffer is stored by rows of width pixels.
               RasterOps.pixels[y * RasterOps.width + x] = color;
            }
         }
      }
   }
}
