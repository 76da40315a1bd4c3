package unnamed;

/**
 * A sound effect as its file holds it: its instruments, each a tone whose pitch and volume follow
 * two VolumeEnvelopes. The file: a count of instruments (a byte), then each instrument's pitch
 * envelope (its header: the wave form, 1 square, 2 sine, 3 saw, 4 noise, 0 silent; the start and
 * end pitch in Hz; its points), its volume envelope (header: a form byte, unused; the start and end
 * volume, 0 to 32767; its points), its length and its delay from the sound's start (shorts, in
 * milliseconds). An envelope's value moves from its start to its end by the level of its points
 * (0 to 32767, the full move), each point's time a fraction of 65536 of the instrument's length.
 */
public class RegionDecoder {
   /** The rate a sound effect is made at unless asked for another. */
   static final int SAMPLE_RATE = 22050;
   /**
    * 32768 entries make one full cycle, indexed by a 15-bit phase.
    */
   static final short[] SINE = new short[32768];
   final VolumeEnvelope[] pitches;
   final VolumeEnvelope[] volumes;
   final int[] lengths;
   final int[] delays;

   static {
      for (int i = 0; i < SINE.length; ++i) {
         SINE[i] = (short) (Math.sin(i * Math.PI * 2 / SINE.length) * 32767);
      }
   }

   RegionDecoder(ByteBuffer buffer) {
      // One byte: at most 255 instruments; 0 renders an empty sound.
      int count = buffer.readUnsignedByte(0);
      this.pitches = new VolumeEnvelope[count];
      this.volumes = new VolumeEnvelope[count];
      this.lengths = new int[count];
      this.delays = new int[count];
      for (int i = 0; i < count; ++i) {
         this.pitches[i] = new VolumeEnvelope();
         // The reads follow the file order: pitch header, volume header, length, delay.
         this.pitches[i].readHeader(buffer);
         this.volumes[i] = new VolumeEnvelope();
         this.volumes[i].readHeader(buffer);
         this.lengths[i] = ByteBuffer.readUnsignedShort(buffer, 0);
         this.delays[i] = ByteBuffer.readUnsignedShort(buffer, 0);
      }
   }

   /** The sound effect in that group and file of the archive, or null when the cache has no such file. */
   static RegionDecoder load(Archive archive, int group, int file) {
      byte[] data = archive.getFile(group, file, 0);
      return data == null ? null : new RegionDecoder(new ByteBuffer(data));
   }

   /** The sound of group id, file kind (the group's last file), or null when there is none. */
   static RegionDecoder decode(ArchiveReader archive, int id, int kind) {
      // A negative kind means the group has no file.
      return kind < 0 ? null : load((Archive) archive, id, kind);
   }

   /** The sound effect made into samples at the usual rate. */
   static RawSound decode(RegionDecoder decoder) {
      return new RawSound(SAMPLE_RATE, decoder.render(SAMPLE_RATE), 0, 0, false, false);
   }

   /** The sound effect made into samples at sampleRate. */
   RegionData getRegionData(int sampleRate) {
      return new RegionData(sampleRate, this.render(sampleRate));
   }

   /** The sound effect of a two-file group, made into samples at the usual rate. */
   static RegionData getAltRegion(RegionDecoder decoder) {
      return new RegionData(SAMPLE_RATE, decoder.render(SAMPLE_RATE));
   }

   /** Plays each instrument's tone into the samples, from its delay for its length, and sums them. */
   short[] render(int sampleRate) {
      int total = 0;
      for (int i = 0; i < this.lengths.length; ++i) {
         // The length covers the latest end. A 100 ms delay plus 400 ms at 22050 Hz gives 11025
         // samples.
         total = Math.max(total, (this.delays[i] + this.lengths[i]) * sampleRate / 1000);
      }
      int[] mix = new int[total];
      for (int i = 0; i < this.lengths.length; ++i) {
         VolumeEnvelope pitch = this.pitches[i];
         VolumeEnvelope volume = this.volumes[i];
         // Reset before each instrument, so rendering again starts the envelopes over.
         pitch.resetState();
         volume.resetState();
         int start = this.delays[i] * sampleRate / 1000;
         // start + length never passes total, which was sized from these same values.
         int length = this.lengths[i] * sampleRate / 1000;
         long phase = 0;
         for (int j = 0; j < length; ++j) {
            // Start plus the full move scaled by the point's level over 32768.
            int frequency = pitch.sustainLevel + ((pitch.releaseOffset - pitch.sustainLevel) * pitch.nextSample(length) >> 15);
            int amplitude = volume.sustainLevel + ((volume.releaseOffset - volume.sustainLevel) * volume.nextSample(length) >> 15);
            // phase & 32767 wraps into one cycle. The mix is int, so overlapping tones add without
            // wrapping before the clamp.
            mix[start + j] += wave(pitch.attackOffset, (int) (phase & 32767)) * amplitude >> 15;
            // Long because frequency * 32768 passes the int range from 65536 Hz. 441 Hz at 22050
            // steps 655 per sample, a cycle about every 50 samples.
            phase += (long) frequency * 32768 / sampleRate;
         }
      }
      short[] samples = new short[total];
      for (int i = 0; i < total; ++i) {
         // Sums beyond the short range are clamped, not wrapped.
         samples[i] = (short) Math.max(-32768, Math.min(32767, mix[i]));
      }
      return samples;
   }

   /** The wave of a form at a phase (0 to 32767, one cycle), from -32767 to 32767. */
   static int wave(int form, int phase) {
      switch (form) {
         case 1:
            return phase < 16384 ? 32767 : -32767;
         case 2:
            return SINE[phase];
         case 3:
            // A saw from -32767 at phase 0 up to 32767.
            return phase * 2 - 32767;
         case 4:
            // Noise is a fresh random value each sample.
            return (int) (Math.random() * 65535) - 32767;
         // Form 0 and unknown forms are silent.
         default:
            return 0;
      }
   }
}
