/*
 * Reverses part of an int array in place.
 */
package unnamed;

public class IntArrayUtil {
   /** Reverses values[from..to], both ends included. */
   static void reverse(int[] values, int from, int to, byte guard) {
      // Ends swap and step inward; an odd-length range keeps its middle where it is.
      for (; from < to; ++from, --to) {
         int swap = values[from];
         values[from] = values[to];
         values[to] = swap;
      }
   }
}
