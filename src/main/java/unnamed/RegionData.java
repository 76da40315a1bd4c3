package unnamed;

/** A sound's samples: signed 8-bit PCM at sampleRate. */
public class RegionData {
   final int sampleRate;
   final byte[] samples;

   RegionData(int sampleRate, byte[] samples) {
      this.sampleRate = sampleRate;
      this.samples = samples;
   }
}
