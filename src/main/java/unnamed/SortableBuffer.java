/*
 * Holds per-cell buffer state: level, base and cell coordinates, two lists and size limits.
 * DistanceToCenterComparator reads cellX and cellY to order buffers. The static helpers sort a
 * SortableList's entries and reset a context's path.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

class SortableBuffer {
   public int levelIndex;
   public int baseX;
   public int baseY;
   public int cellX;
   public int cellY;

   public List items;

   public boolean ascending;

   public int count;

   public int maxSize;

   public List entries;

   public static void sortEntries(SortableList list, Comparator comparator, boolean ascendingOrder) {
      if (list == null) {
         list.sort(comparator, ascendingOrder);
      }

      // false sorts with the comparator's order reversed, so the same comparator serves both
      // directions.
      if (ascendingOrder) {
         Collections.sort(list.entries, comparator);
      } else {
         Collections.sort(list.entries, Collections.reverseOrder(comparator));
      }

   }

   public SortableBuffer() {
      // maxSize and limit both start at 1024.
      maxSize = 1024;
      items = new ArrayList();
      entries = new ArrayList();
   }

   /**
    * Writes the point into slot 0 and resets pathLength to 0.
    */
   public static void resetPoint(Context context, int first, int second) {
      context.xs[0] = first;
      context.ys[0] =  second;
      context.pathLength = 0;
   }

   public int limit = 1024;
}
