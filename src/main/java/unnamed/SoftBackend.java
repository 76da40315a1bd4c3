package unnamed;

/** The software graphics backend: colours are mixed by the CPU; it holds nothing to flush or free. */
public class SoftBackend extends GraphicsBackend {
   int scale = 1;

   @Override
   public void release() {
   }

   @Override
   public void flush() {
   }

   /** The even mix of two RGB colours. */
   @Override
   public int blend(int src, int dst, int fancy) {
      // Clearing each channel's low bit keeps a carry from reaching the next channel, and the sum
      // is shifted as a whole: 0x0000FF and 0x000001 give 0x00007F.
      return (src & 0xFEFEFE) + (dst & 0xFEFEFE) >> 1;
   }

   /** The RGB colour of the red and green parts. */
   @Override
   public int compute(int red, int green) {
      // Blue is always 0.
      return (red & 255) << 16 | (green & 255) << 8;
   }

   @Override
   public void reset() {
      this.scale = 1;
   }

   /** The texel at u, scaled down by the interpolation scale. */
   @Override
   public int sample(int fancy, int u) {
      return u / this.scale;
   }

   @Override
   public void setScale(int interpolation) {
      this.scale = interpolation;
   }
}
