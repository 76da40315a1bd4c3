package unnamed;

/** Entries as parallel arrays: each one's slot (negative when empty) and weight. */
public class SortedEntries {
   /**
    * The same index in slots and weights describes one entry.
    */
   int[] slots;
   int[] weights;
}
