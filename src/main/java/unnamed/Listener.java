package unnamed;

/**
 * The packet stream's key generator: from the same seed, both ends draw the same keys, one per
 * byte, each added to a byte written and taken from it when read.
 */
public class Listener {
   long state;

   public Listener(int[] seed) {
      for (int value : seed) {
         // The sum wraps on overflow, and the order of the seed values changes the state.
         this.state = this.state * 1000003L + value;
      }
      // A zero state would stay zero under the xorshift step, so it is set to 1.
      if (this.state == 0L) {
         this.state = 1L;
      }
   }

   static long step(long x) {
      x ^= x << 13;
      x ^= x >>> 7;
      return x ^ x << 17;
   }

   /** The next key. */
   public int nextKey(byte guard) {
      this.state = step(this.state);
      return (int) (this.state >>> 32);
   }

   /** The next key, left for nextKey to draw. */
   public int peekKey(int guard) {
      // The step is not stored, so peekKey then nextKey give the same key.
      return (int) (step(this.state) >>> 32);
   }

   /** Told that a component moved to (x, y) (BufferRecord.flushPending); the key generator keeps no positions. */
   void onMove(int x, int y, byte guard) {
   }
}
