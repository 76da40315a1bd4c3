package unnamed;

/**
 * A sound being played, one of the mixer's streams: its samples, speed (rate, in percent), level
 * (0 to 255) and priority. It loops until start makes it play once from the beginning. The ramp
 * fields (start and target level, start time, duration and curve) belong to whoever fades it.
 */
public class SoundInstance extends AudioFilter implements ValueSource {
   final RawSound data;
   final int rate;
   int level;
   int priority;
   /** The sample it is at, and the fraction of the next one passed (of 65536). */
   int position;
   int fraction;
   boolean once;
   int startValue;
   int targetValue;
   long startTime;
   int duration;
   EaseCurve curve;

   SoundInstance(RawSound data, int rate, int level) {
      this.data = data;
      this.rate = rate;
      this.level = level;
   }

   /** A sound of the samples at rate and level, or null when there are none. */
   static SoundInstance create(RawSound data, int rate, int level) {
      // Callers get null, not a silent sound, when data is null.
      return data == null ? null : new SoundInstance(data, rate, level);
   }

   int getCurrentLevel() {
      return this.level;
   }

   @Override
   public int getValue() {
      return this.level;
   }

   void setLevel(int level) {
      this.level = level;
   }

   void setPriority(int priority) {
      this.priority = priority;
   }

   /** Plays the sound once, from its beginning. */
   void start() {
      this.position = 0;
      this.fraction = 0;
      this.once = true;
   }

   /** A looping sound stays active; one played once until its last sample. */
   boolean isActive() {
      // A looping sound is never inactive, so the mixer never drops it on its own.
      return !this.once || this.position < this.data.pixels.length;
   }

   /** Milliseconds since the current ramp started. */
   int getElapsedAlt() {
      return (int) (NpcCache.currentTime((byte) 15) - this.startTime);
   }

   /** Adds length of its samples, at the mixer's rate and its level, into samples from offset. */
   @Override
   protected void mixSamples(int[] samples, int offset, int length) {
      this.play(samples, offset, length);
   }

   @Override
   protected void mixSamplesGap(int[] samples, int offset, int length) {
      this.play(samples, offset, length);
   }

   @Override
   protected void writeSamples(int[] samples, int offset, int length) {
      this.play(samples, offset, length);
   }

   /** Moves on by length samples of the mixer without adding them. */
   @Override
   protected void skipSamples(int length) {
      // A null out moves position exactly as mixing would, which keeps a skipped sound in time.
      this.play(null, 0, length);
   }

   /** Steps through the samples (mixing them into out unless it is null), looping unless played once. */
   void play(int[] out, int offset, int length) {
      short[] source = this.data.pixels;
      // Gives the source samples to advance per output sample, in 65536ths. With width 22050 at
      // rate 100 the step is 65536, one sample each; width 11025 gives 32768.
      long step = (long) this.data.width * this.rate / 100 * 65536 / SoundMixer.SAMPLE_RATE;
      // Stops at once on an empty sample array, so source[0] is never read.
      for (int i = 0; i < length && source.length > 0; ++i) {
         // Position can pass the end by more than one step. A looping sound restarts at 0,
         // dropping the overshoot but keeping the fraction.
         if (this.position >= source.length) {
            // A sound played once stops here and stays past its end, which isActive reports.
            if (this.once) {
               return;
            }
            this.position = 0;
         }
         if (out != null) {
            // Level is in 256ths: 255 is just under full and 128 is about half.
            out[offset + i] += source[this.position] * this.level >> 8;
         }
         long next = this.fraction + step;
         this.position += (int) (next >> 16);
         this.fraction = (int) (next & 65535);
      }
   }

   @Override
   protected void setVolume(int volume) {
      this.setLevel(volume);
   }

   @Override
   protected int getPosition() {
      return this.position;
   }

   @Override
   protected int getSampleCount() {
      return this.data.pixels.length;
   }

   // A sound plays no streams of its own: it has no first, next or other sub-stream.
   @Override
   protected AudioFilter invert() {
      return null;
   }

   @Override
   protected AudioFilter copyFilter() {
      return null;
   }

   @Override
   protected AudioFilter chainFilter() {
      return null;
   }

   @Override
   protected AudioFilter stereoFilter() {
      return null;
   }

   @Override
   protected AudioFilter duplicate() {
      return null;
   }

   @Override
   protected AudioFilter reverse() {
      return null;
   }

   @Override
   protected AudioFilter wrapFilter() {
      return null;
   }

   @Override
   protected AudioFilter mirrorFilter() {
      return null;
   }
}
