package unnamed;

import java.util.Arrays;

/**
 * The value kind of each script value type, by its type char, as SlotTable.modeFor reads it: 3
 * for strings ('s'), 1 for every other type, which holds an int.
 */
public class ModeTable {
   /**
    * 256 entries cover char codes below 256; a higher code overruns the table.
    */
   static final int[] modes = new int[256];

   static {
      // Fill first, then set 's', so every other type char reads 1.
      Arrays.fill(modes, 1);
      modes['s'] = 3;
   }
}
