package unnamed;

/** A stopwatch started when made; also the emitter distance under the name the area sounds use. */
public class TimeUtil {
   /**
    * Captured once, when the object is made.
    */
   final long start = NpcCache.currentTime((byte) 15);

   /** Milliseconds since this was made. */
   long elapsed(byte guard) {
      return NpcCache.currentTime((byte) 15) - this.start;
   }

   /** A count of cycles (one each 20 ms) in milliseconds. */
   static int convert(int cycles, int guard) {
      // Example: 50 cycles give 1000 ms. Counts above 107374182 overflow int.
      return cycles * 20;
   }

   static int computeElapsed(int x, int y, BezierSplitter emitter, int guard) {
      return BezierSplitter.distanceFrom(x, y, emitter);
   }
}
