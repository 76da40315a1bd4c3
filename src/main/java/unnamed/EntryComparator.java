package unnamed;

import java.util.Comparator;

/** Orders entries (Entry); compare takes any two objects and casts them. */
public abstract class EntryComparator implements Comparator {
   /**
    * Both compare and compareTyped send their work here.
    */
   abstract int compareEntries(Entry first, Entry second);

   static int compareTyped(EntryComparator comparator, Entry first, Entry second, byte guard) {
      return comparator.compareEntries(first, second);
   }

   @Override
   public int compare(Object first, Object second) {
      // Throws ClassCastException when either argument is not an Entry; a null argument reaches
      // compareEntries as null.
      return this.compareEntries((Entry) first, (Entry) second);
   }
}
