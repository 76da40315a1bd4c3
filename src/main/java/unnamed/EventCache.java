package unnamed;

/** Times the ramps of sound levels. */
public class EventCache {
   /**
    * A full-scale change (change equal to the sound level) takes duration; smaller changes take
    * proportionally less. A sound level of 0 keeps duration.
    */
   static int computeRamp(int duration, int change, int soundLevel, int guard) {
      // For example, duration 100, change 32 and level 128 give 25; integer division truncates.
      return soundLevel == 0 ? duration : duration * change / soundLevel;
   }
}
