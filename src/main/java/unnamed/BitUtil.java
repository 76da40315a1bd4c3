package unnamed;

/** Bit helpers. */
public class BitUtil {
   /** The smallest power of two not below n, for n above zero. */
   public static int nextPowerOfTwo(int n, byte guard) {
      --n;
      n |= n >>> 1;
      n |= n >>> 2;
      n |= n >>> 4;
      n |= n >>> 8;
      n |= n >>> 16;
      return n + 1;
   }
}
