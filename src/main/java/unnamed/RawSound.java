/*
 * Holds a short array with its width, height, start offset and two flags, all set once in the
 * constructor; isActive and isEnabled both return the active flag.
 */
package unnamed;

public class RawSound extends SoundBase {
   public int width;
   public short[] pixels;
   public int height;
   public boolean flipped;
   boolean active;
   int pixelOffset;

   public static void setBounds(Sample sample, int x, int y) {
      if (sample == null) {
         sample.reportNull(x);
      }

      sample.boundX = x * -282818888;
      sample.boundY = y * -1752403085;
   }

   RawSound(int width, short[] pixels, int height, int pixelOffset, boolean flipped, boolean active) {
      // This false is overwritten by the constructor argument at the end, so the argument decides
      // the value.
      this.active = false;
      this.width = width;
      this.pixels = pixels;
      this.height = height;
      this.pixelOffset = pixelOffset;
      this.flipped = flipped;
      this.active = active;
   }

   boolean isActive() {
      return this.active;
   }

   boolean isEnabled() {
      return this.active;
   }
}
