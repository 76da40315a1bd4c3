package unnamed;

import java.util.HashMap;

/** Adds an NPC to a world view's NPCs. */
public class EntityTables {
   static void insert(HashMap<Integer, MapEntity> entries, MapEntity entry, int id) {
      // An entry already stored under this id is replaced.
      entries.put(id, entry);
   }
}
