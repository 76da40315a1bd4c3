package unnamed;

/**
 * A music sample as its file holds it, packed in bits (BitReader): its sample rate (24 bits), its
 * sample count (24 bits), the length of a frame (16 bits), its code books (a count of 8 bits, then
 * each Waveform), its AudioPatch, then its frames: each a bit that is 1 for a silent frame, then
 * (unless silent) the frame's values as the AudioPatch decodes them. The frames' values, one after
 * another, are the sample's 16-bit samples.
 */
public class TileSource {
   final byte[] data;

   TileSource(byte[] data) {
      this.data = data;
   }

   /** The sample in that group and file of the archive, or null when the cache has no such file. */
   static TileSource load(Archive archive, int group, int file) {
      byte[] data = archive.getFile(group, file, 0);
      return data == null ? null : new TileSource(data);
   }

   /** Decodes the whole sample. */
   RawSound decode() {
      BitReader input = new BitReader(this.data);
      int sampleRate = BitReader.readBits(input, 24, 0);
      int count = BitReader.readBits(input, 24, 0);
      int frameLength = BitReader.readBits(input, 16, 0);
      Waveform[] books = new Waveform[BitReader.readBits(input, 8, 0)];
      for (int i = 0; i < books.length; ++i) {
         books[i] = new Waveform(input);
      }
      AudioPatch patch = new AudioPatch(input);
      short[] samples = new short[count];
      // The buffer holds at least frameLength values and at least the patch's sampleCount, so
      // renderTrack can fill either length.
      float[] frame = new float[Math.max(frameLength, patch.sampleCount)];
      // The last frame may run past count; only its first count - start values are kept.
      for (int start = 0; start < count; start += frameLength) {
         boolean silent = BitReader.readBit(input, (byte) 0) != 0;
         patch.renderTrack(frame, frame.length, silent, input, books);
         for (int i = 0; i < frameLength && start + i < count; ++i) {
            // Rounds, then clamps to the 16-bit range: 40000.4 becomes 32767.
            samples[start + i] = (short) Math.max(-32768, Math.min(32767, Math.round(frame[i])));
         }
      }
      return new RawSound(sampleRate, samples, 0, 0, false, false);
   }
}
