package unnamed;

/** Bit helpers. */
public class BitUtil {
   /** The smallest power of two not below n, for n above zero. */
   public static int nextPowerOfTwo(int n, byte guard) {
      // Smearing the top bit downward and then adding one: 5 gives 8, 8 gives 8, and 0 gives 0.
      --n;
      n |= n >>> 1;
      n |= n >>> 2;
      n |= n >>> 4;
      n |= n >>> 8;
      n |= n >>> 16;
      return n + 1;
   }

   /** A mask of the low bits bits. */
   public static long lowMask(int bits, byte guard) {
      return (1L << bits) - 1;
   }

   /** The value of a varbit: its bits of its varp. */
   public static int getValue(int varbitId, int guard) {
      VarbitType type = VarbitType.get(varbitId);
      int width = type.highBit - type.lowBit;
      // Width 31 needs -1 as the mask, since 1 << 32 wraps to 1 in Java.
      return BufferHolder.values[type.varp] >>> type.lowBit & (width == 31 ? -1 : (1 << width + 1) - 1);
   }
}
