package unnamed;

/** Which colours a player may choose. */
public class Counter {
   /** Whether index idx of the part's colour row may be chosen: any index in the row. */
   static boolean isColorAllowed(int part, int idx, byte guard) {
      // Only idx is checked, so part must name an existing colour row.
      return idx >= 0 && idx < PlayerColors.bodyColors[part].length;
   }
}
