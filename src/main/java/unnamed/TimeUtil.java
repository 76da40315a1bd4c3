package unnamed;

/** A stopwatch started when made; also the emitter distance under the name the area sounds use. */
public class TimeUtil {
   final long start = NpcCache.currentTime((byte) 15);

   /** Milliseconds since this was made. */
   long elapsed(byte guard) {
      return NpcCache.currentTime((byte) 15) - this.start;
   }

   static int computeElapsed(int x, int y, BezierSplitter emitter, int guard) {
      return BezierSplitter.distanceFrom(x, y, emitter);
   }
}
