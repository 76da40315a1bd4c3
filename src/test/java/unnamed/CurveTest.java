package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import org.junit.jupiter.api.Test;

/** Keyframe curves, read from bytes as CurveSegment.readKeys reads them and evaluated by CurveUtil. */
class CurveTest {
   /**
    * A curve: its wrap modes, its Bezier flag, then each key's time, value, in (dx, dy) and out
    * (dx, dy); the floats go out in the stream's order (value, inDy, outDy, inDx, outDx).
    */
   static CurveSegment curve(int preWrap, int postWrap, boolean bezier, float[]... keys) throws IOException {
      ByteArrayOutputStream bytes = new ByteArrayOutputStream();
      DataOutputStream out = new DataOutputStream(bytes);
      // Header: key count as one byte, a zero byte, the two wrap modes, then the Bezier flag.
      out.write(new byte[] {(byte) keys.length, 0, (byte) preWrap, (byte) postWrap, (byte) (bezier ? 1 : 0)});
      for (float[] key : keys) {
         // Times go out as shorts, so any fraction in a key's time is dropped.
         out.writeShort((int) key[0]);
         for (int i : new int[] {1, 3, 5, 2, 4}) {
            out.writeFloat(key[i]);
         }
      }
      CurveSegment curve = new CurveSegment();
      // Reading starts at offset 0 of the buffer.
      curve.readKeys(new ByteBuffer(bytes.toByteArray()), 0, (byte) 2);
      return curve;
   }

   /** The curve's samples, built as its TileAssignTask builds them. */
   static CurveSegment built(CurveSegment curve) {
      // sampleAt relies on these samples, so every curve is built before it is sampled.
      CurveSegment.buildSamplesOf(curve, (byte) 2);
      return curve;
   }

   @Test
   void segmentsGiveTheirValues() throws IOException {
      // Hermite, flat at both ends: a smooth step from 0 to 10 over 10; then a key that holds 10, and a stepped one.
      CurveSegment hermite = built(curve(0, 0, false, new float[] {0, 0, 1, 0, 1, 0}, new float[] {10, 10, 1, 0, 0, 0}, new float[] {14, 4, 1, 0, Float.MAX_VALUE, Float.MAX_VALUE}, new float[] {20, 8, 1, 0, 1, 0}));
      // At t = 2 the step parameter is 0.2: 3 * 0.04 - 2 * 0.008 = 0.104, times 10 gives 1.04.
      assertEquals(1.04F, hermite.sampleAt(2), 1e-4F);
      assertEquals(5F, hermite.sampleAt(5), 1e-4F);
      assertEquals(10F, hermite.sampleAt(12), 1e-4F, "a key without an out tangent holds its value");
      assertEquals(8F, hermite.sampleAt(17), 1e-4F, "a stepped key gives the next key's value");
      // Bezier with its time handles at a third and two thirds of the span: time maps linearly.
      CurveSegment linear = built(curve(0, 0, true, new float[] {0, 0, 3, 0, 3, 0}, new float[] {3, 9, 3, 0, 3, 0}));
      // Values 0, 0, 9, 9 at s = 1/3: 3 * (2/3) * (1/9) * 9 + 9/27 = 2 + 1/3 = 7/3.
      assertEquals(7F / 3F, linear.sampleAt(1), 1e-4F);
      // Bezier with its time handles at two thirds and a third: the parameter is a root of the time cubic.
      CurveSegment bezier = built(curve(0, 0, true, new float[] {0, 0, 8, 27, 8, 27}, new float[] {4, 9, 8, 0, 8, 0}));
      assertEquals(3.64346F, bezier.sampleAt(1), 1e-3F);
   }

   @Test
   void wrapModesGoOnBeforeAndAfterTheKeys() throws IOException {
      float[][] line = {{0, 0, 1, 1, 1, 1}, {10, 10, 1, 1, 1, 1}};
      CurveSegment held = built(curve(0, 0, false, line));
      assertEquals(0F, held.sampleAt(-1), 1e-4F);
      assertEquals(10F, held.sampleAt(11), 1e-4F);
      CurveSegment extended = built(curve(1, 4, false, line));
      // Slope 1 / 1 from the first key: one unit before 0 gives -1.
      assertEquals(-1F, extended.sampleAt(-1), 1e-4F, "linear along the first key's in tangent");
      // t = 11 repeats t = 1, which is 1, plus the rise of 10 from one full span.
      assertEquals(11F, extended.sampleAt(11), 1e-4F, "repeated, offset by the rise of each repeat");
   }
}
