package unnamed;

/**
 * Reads a byte array as a stream of bits, each byte's lowest bit first, and a value of n bits
 * lowest bit first (the order a music sample's packed data is written in).
 */
public class BitReader {
   final byte[] data;
   int bitPosition;

   BitReader(byte[] data) {
      this.data = data;
   }

   /** The next n bits (0 to 32) as an int; bits past the end read as 0. */
   static int readBits(BitReader input, int n, int guard) {
      int value = 0;
      for (int i = 0; i < n; ++i) {
         // Bit i of the value is the i-th bit read, so byte 6 gives 6 for readBits of 3.
         value |= readBit(input, (byte) 0) << i;
      }
      return value;
   }

   /** The next bit, 0 or 1. */
   static int readBit(BitReader input, byte guard) {
      int index = input.bitPosition >> 3;
      // Past the end this reads 0, but the position still moves on.
      int bit = index < input.data.length ? input.data[index] >> (input.bitPosition & 7) & 1 : 0;
      ++input.bitPosition;
      return bit;
   }
}
