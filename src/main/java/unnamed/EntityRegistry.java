package unnamed;

import java.util.HashMap;

/**
 * The NPCs of a world view, by index: those the NPC update has named (entries), the indices its
 * latest update named (activeIds), and the cycle of that update.
 */
public class EntityRegistry {
   final HashMap<Integer, MapEntity> entries = new HashMap<>();
   final Ids activeIds = new Ids();
   int cycle;

   /** A list of NPC indices. */
   static final class Ids {
      int[] ids = new int[16];
      int count;

      void add(int id, byte guard) {
         if (this.count == this.ids.length) {
            // The array starts at 16 and doubles when full, so its length is never 0 here and
            // appends stay cheap on average.
            this.ids = java.util.Arrays.copyOf(this.ids, this.count * 2);
         }
         this.ids[this.count++] = id;
      }
   }
}
