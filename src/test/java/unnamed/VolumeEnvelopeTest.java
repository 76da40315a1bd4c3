package unnamed;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class VolumeEnvelopeTest {
   @Test
   void decodedFromBytesThenStepped() {
      // attack 1, sustain 2, release 3, then three points (time, level) as smarts:
      // (0, 0), (16384, 100), (32000, 100)
      byte[] bytes = {1, 0, 2, 0, 3, 3, 0, 0, (byte) 0xC0, 0, 100, (byte) 0xFD, 0, 100};
      VolumeEnvelope envelope = new VolumeEnvelope();
      envelope.readHeader(new ByteBuffer(bytes));
      assertEquals(1, envelope.attackOffset);
      assertEquals(2, envelope.sustainLevel);
      assertEquals(3, envelope.releaseOffset);
      assertArrayEquals(new int[] {0, 16384, 32000}, envelope.times);

      int[] levels = new int[30];
      for (int step = 0; step < levels.length; ++step) {
         // A quarter of 100 steps is 25, so step 10 gives 10 / 25 × 100 = 40 and step 24 gives 96.
         levels[step] = envelope.nextSample(100);
      }
      // a ramp from 0 to 100 over the first quarter of 100 steps, then flat
      assertEquals(0, levels[0]);
      assertEquals(40, levels[10]);
      assertEquals(96, levels[24]);
      assertEquals(100, levels[25]);
      assertEquals(100, levels[29]);
   }
}
