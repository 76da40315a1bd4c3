package unnamed;

/** Blends colours. */
public class Interpolator {
   /** The colour step of 64 from 0xRRGGBB from toward to, each channel moved by step / 64. */
   static int blend(int from, int to, int step, int guard) {
      int color = 0;
      for (int shift = 0; shift <= 16; shift += 8) {
         int a = from >> shift & 255;
         int b = to >> shift & 255;
         // Step 32 moves 0 toward 255 to 255 * 32 / 64 = 127; step 64 reaches to.
         color |= (a + (b - a) * step / 64) << shift;
      }
      return color;
   }
}
