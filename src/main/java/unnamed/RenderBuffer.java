package unnamed;

/** A 4x4 transform matrix, row-major; new ones are the identity. */
public class RenderBuffer {
   public final float[] values = new float[16];

   public RenderBuffer() {
      this.values[0] = this.values[5] = this.values[10] = this.values[15] = 1.0F;
   }

   public void copyFrom(RenderBuffer other) {
      System.arraycopy(other.values, 0, this.values, 0, 16);
   }
}
