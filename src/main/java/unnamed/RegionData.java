package unnamed;

/** A sound's samples at its sample rate, as the area sounds play them: a RawSound. */
public class RegionData extends RawSound {
   RegionData(int sampleRate, short[] samples) {
      // Passes the same arguments RegionDecoder.decode gives RawSound, at the chosen rate.
      super(sampleRate, samples, 0, 0, false, false);
   }
}
