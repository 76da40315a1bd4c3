package unnamed;

/** The clock that sound ramps are timed by. */
public class NpcCache {
   /** Milliseconds since the epoch. */
   static long currentTime(byte guard) {
      // Wall-clock time, so it can jump when the system clock is changed.
      return System.currentTimeMillis();
   }
}
