/*
 * Abstract sample source whose subclasses mix into, or write to, an int sample array from an
 * offset for a given length. The volatile ready flag, set true in the constructor, is read by the
 * final and static mix helpers. When it is true they call a subclass mix method. When it is false
 * they call only skipSamples(length), so the array is left untouched. Instances can be linked
 * through next and hold a SoundBase reference.
 */
package unnamed;

public abstract class AudioFilter extends ArrayBase {
   int phase;
   /**
    * Volatile so that a change made on another thread is seen by the next mix helper call; false
    * sends that call to skipSamples instead of mixing.
    */
   volatile boolean ready;
   AudioFilter next;
   SoundBase sound;

   public static void storeSample(Pixels pixels, int index, int value) {
      pixels.data[index] = value;
   }

   int getMaxVolume() {
      return 255;
   }

   int getMaxIndex() {
      return 255;
   }

   int getSeed() {
      return -299791047;
   }

   /**
    * Takes the sample array, the start offset and the sample count. When ready is false, the count
    * is still passed to skipSamples, although the array is not written.
    */
   final void mixFast(int[] samples, int offset, int length) {
      if (this.ready) {
         this.mixSamples(samples, offset, length);
      } else {
         this.skipSamples(length);
      }

   }

   protected abstract void setVolume(int volume);

   protected abstract void mixSamplesGap(int[] samples, int offset, int length);

   protected abstract int getPosition();

   protected abstract void mixSamples(int[] samples, int offset, int length);

   protected abstract void skipSamples(int length);

   protected abstract AudioFilter invert();

   protected abstract int getSampleCount();

   protected abstract AudioFilter copyFilter();

   protected abstract AudioFilter chainFilter();

   protected abstract AudioFilter stereoFilter();

   protected abstract AudioFilter duplicate();

   protected abstract AudioFilter reverse();

   protected abstract AudioFilter wrapFilter();

   protected abstract AudioFilter mirrorFilter();

   protected abstract void writeSamples(int[] samples, int offset, int length);

   /**
    * New filters start ready, so they mix until something clears ready.
    */
   protected AudioFilter() {
      this.ready = true;
   }

   final void mixWithGap(int[] samples, int offset, int length) {
      if (this.ready) {
         this.mixSamplesGap(samples, offset, length);
      } else {
         this.skipSamples(length);
      }

   }

   /**
    * Static form of mixFast; mixOrSkip, mixOrSkipB and mixOrSkipC have identical bodies.
    */
   public static void mixOrSkip(AudioFilter audioFilter, int[] samples, int offset, int length) {
      if (audioFilter.ready) {
         audioFilter.mixSamples(samples, offset, length);
      } else {
         audioFilter.skipSamples(length);
      }

   }

   public static void mixOrSkipB(AudioFilter audioFilter, int[] samples, int offset, int length) {
      if (audioFilter.ready) {
         audioFilter.mixSamples(samples, offset, length);
      } else {
         audioFilter.skipSamples(length);
      }

   }

   public static void mixOrSkipC(AudioFilter audioFilter, int[] samples, int offset, int length) {
      if (audioFilter.ready) {
         audioFilter.mixSamples(samples, offset, length);
      } else {
         audioFilter.skipSamples(length);
      }

   }

   public static void mixNullable(AudioFilter audioFilter, int[] samples, int offset, int length) {
      if (audioFilter == null) {
         audioFilter.mixWithGap(samples, offset, offset);
      } else {
         if (audioFilter.ready) {
            audioFilter.mixSamples(samples, offset, length);
         } else {
            audioFilter.skipSamples(length);
         }

      }
   }
}
