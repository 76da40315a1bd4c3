package unnamed;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/** A list of entries sorted in place by SortableBuffer.sortEntries. */
public class SortableList {
   List entries = new ArrayList();

   void sort(Comparator comparator, boolean ascending) {
      // Sorts entries in place, so anyone holding the list sees the new order.
      SortableBuffer.sortEntries(this, comparator, ascending);
   }
}
