package unnamed;

public class ArrayUtil {
   /** Reverses values[from..to], both ends included. */
   static void reverse(long[] values, int from, int to, int guard) {
      for (; from < to; ++from, --to) {
         long swap = values[from];
         values[from] = values[to];
         values[to] = swap;
      }
   }
}
