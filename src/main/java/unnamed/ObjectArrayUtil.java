/*
 * Reverses a range of an object array in place, swapping pairs from both ends inward.
 */
package unnamed;

public class ObjectArrayUtil {
   /** Reverses values[from..to], both ends included. */
   static void reverse(Object[] values, int from, int to, int guard) {
      // Stops once the ends meet or cross, so a range where from >= to is left unchanged.
      for (; from < to; ++from, --to) {
         Object swap = values[from];
         values[from] = values[to];
         values[to] = swap;
      }
   }
}
