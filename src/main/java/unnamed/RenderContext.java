package unnamed;

/** Where the software rasterizer's frame goes: flush copies the pixel buffer (RasterOps) into its frame. */
public class RenderContext {
   static RenderContext current = new RenderContext();
   int[] frame;

   void flush() {
      // Skips a frame that is the pixel buffer itself, and copies only as many pixels as both
      // arrays hold.
      if (this.frame != null && this.frame != RasterOps.pixels) {
         System.arraycopy(RasterOps.pixels, 0, this.frame, 0, Math.min(this.frame.length, RasterOps.pixels.length));
      }
   }
}
