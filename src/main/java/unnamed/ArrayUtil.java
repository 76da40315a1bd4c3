package unnamed;

public class ArrayUtil {
   /** Reverses values[from..to], both ends included. */
   static void reverse(long[] values, int from, int to, int guard) {
      // Swaps from the ends inward: 0 to 3 swaps 0 with 3, then 1 with 2. If from is not below to,
      // nothing happens.
      for (; from < to; ++from, --to) {
         long swap = values[from];
         values[from] = values[to];
         values[to] = swap;
      }
   }

   /** Copies length values of one array to another of the same type, as System.arraycopy. */
   static void copy(ByteBuffer2 from, int fromIndex, ByteBuffer2 to, int toIndex, int length, byte guard) {
      System.arraycopy(from.values, fromIndex, to.values, toIndex, length);
   }

   /** Finishes a view whose terrain has been built. */
   static void process(RenderRequest request, byte guard) {
      request.finished = true;
   }
}
