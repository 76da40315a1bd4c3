package unnamed;

/**
 * A sound being played: its samples, speed (rate, in percent), level and priority. It loops until
 * start makes it play once from the beginning. The ramp fields (start and target level, start time,
 * duration and curve) belong to whoever fades it.
 */
public class SoundInstance implements ValueSource {
   final RegionData data;
   final int rate;
   int level;
   int priority;
   int position;
   boolean once;
   int startValue;
   int targetValue;
   long startTime;
   int duration;
   EaseCurve curve;

   SoundInstance(RegionData data, int rate, int level) {
      this.data = data;
      this.rate = rate;
      this.level = level;
   }

   /** A sound of the samples at rate and level, or null when there are none. */
   static SoundInstance create(RegionData data, int rate, int level) {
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
      this.once = true;
   }

   /** A looping sound stays active; one played once until its last sample. */
   boolean isActive() {
      return !this.once || this.position < this.data.samples.length;
   }

   /** Milliseconds since the current ramp started. */
   int getElapsedAlt() {
      return (int) (NpcCache.currentTime((byte) 15) - this.startTime);
   }
}
