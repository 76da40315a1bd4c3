package unnamed;

/**
 * A 4x4 transform matrix, row-major, for row vectors (the translation is the last row); new ones
 * are the identity. translateX, Y and Z (and the alt names) repeat the translation row.
 */
public class RenderBuffer {
   /**
    * Shared by every user, so changing it changes them all.
    */
   static final RenderBuffer identity = new RenderBuffer();
   public final float[] values = new float[16];
   float translateX;
   float translateY;
   float translateZ;
   float altTranslateY;
   float altTranslateZ;

   public RenderBuffer() {
      // Indices 0, 5, 10 and 15 are the diagonal.
      this.values[0] = this.values[5] = this.values[10] = this.values[15] = 1.0F;
   }

   RenderBuffer(RenderBuffer other) {
      this.set(other.values);
   }

   /** Reads the 16 values as floats, row by row, or column by column when columns is set. */
   RenderBuffer(ByteBuffer in, boolean columns) {
      float[] read = new float[16];
      for (int i = 0; i < 16; i++) {
         // With columns set, i goes to (i & 3) * 4 + (i >> 2), a transpose: i 1 lands at 4.
         read[columns ? (i & 3) * 4 + (i >> 2) : i] = in.readFloatB();
      }
      this.set(read);
   }

   void set(float[] source) {
      System.arraycopy(source, 0, this.values, 0, 16);
      // Keeps the translation copies in step; values changed without set leave them stale.
      this.translateX = source[12];
      this.translateY = this.altTranslateY = source[13];
      this.translateZ = this.altTranslateZ = source[14];
   }

   public void copyFrom(RenderBuffer other) {
      this.set(other.values);
   }

   void setFrom(RenderBuffer other) {
      this.set(other.values);
   }

   static void copy(RenderBuffer target, RenderBuffer source, int guard) {
      target.set(source.values);
   }

   /** This matrix becomes this times other: this transform, then other's. */
   void multiplyBy(RenderBuffer other) {
      float[] a = this.values;
      float[] b = other.values;
      // A separate product array, since other may be this matrix itself.
      float[] product = new float[16];
      for (int i = 0; i < 16; i++) {
         // row is the start of i's row; column is i's column.
         int row = i & ~3;
         int column = i & 3;
         product[i] = a[row] * b[column] + a[row + 1] * b[column + 4] + a[row + 2] * b[column + 8] + a[row + 3] * b[column + 12];
      }
      this.set(product);
   }

   static void multiply(RenderBuffer target, RenderBuffer other, byte guard) {
      target.multiplyBy(other);
   }

   /** Inverts this affine transform in place: the 3x3 part by its cofactors, then the translation. */
   void invert(int guard) {
      float[] m = this.values;
      float[] r = new float[16];
      // Assumes an affine matrix whose last column is 0, 0, 0, 1. A zero determinant gives
      // infinities or NaN.
      r[0] = m[5] * m[10] - m[6] * m[9];
      r[4] = m[6] * m[8] - m[4] * m[10];
      r[8] = m[4] * m[9] - m[5] * m[8];
      float det = m[0] * r[0] + m[1] * r[4] + m[2] * r[8];
      r[1] = m[2] * m[9] - m[1] * m[10];
      r[5] = m[0] * m[10] - m[2] * m[8];
      r[9] = m[1] * m[8] - m[0] * m[9];
      r[2] = m[1] * m[6] - m[2] * m[5];
      r[6] = m[2] * m[4] - m[0] * m[6];
      r[10] = m[0] * m[5] - m[1] * m[4];
      for (int i = 0; i < 11; i++) {
         r[i] /= det;
      }
      for (int i = 0; i < 3; i++) {
         // The new translation is minus the old one times the inverted 3x3 part.
         r[12 + i] = -(m[12] * r[i] + m[13] * r[4 + i] + m[14] * r[8 + i]);
      }
      r[15] = 1.0F;
      this.set(r);
   }

   void invertInPlace() {
      this.invert(0);
   }

   /** The rotations about x, y and z (radians) left once each axis row is scaled to length 1. */
   float[] toRotationArray(int guard) {
      float[] m = this.values;
      float sx = this.axisLength(0);
      // asin's argument is clamped, so rounding just past ±1 gives no NaN.
      return new float[] {(float) Math.atan2(m[6] / this.axisLength(1), m[10] / this.axisLength(2)),
            (float) Math.asin(Math.max(-1.0F, Math.min(1.0F, -m[2] / sx))), (float) Math.atan2(m[1], m[0])};
   }

   /** The lengths of the three axis rows: the scale that normals are divided by. */
   float[] toNormalArray(int guard) {
      return new float[] {this.axisLength(0), this.axisLength(1), this.axisLength(2)};
   }

   float axisLength(int row) {
      float[] m = this.values;
      int i = row * 4;
      return (float) Math.sqrt(m[i] * m[i] + m[i + 1] * m[i + 1] + m[i + 2] * m[i + 2]);
   }

   /** Gives a matrix taken from MatrixPool back to it. */
   static void release(RenderBuffer matrix, byte guard) {
      // Locks the pool's free stack, so releases from several threads do not interleave.
      synchronized (MatrixPool.free) {
         MatrixPool.free.push(matrix);
      }
   }
}
