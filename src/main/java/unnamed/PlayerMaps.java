package unnamed;

import java.util.HashMap;

/** A world view's actors by their player index. */
public class PlayerMaps {
   final HashMap<Integer, Context> actors = new HashMap<>();

   /**
    * Replaces any actor already stored at that index.
    */
   static void insert(PlayerMaps map, Context actor, int index) {
      map.actors.put(index, actor);
   }

   /**
    * Null when no actor holds the index.
    */
   Context lookup(int index) {
      return this.actors.get(index);
   }

   Context find(int index) {
      return this.lookup(index);
   }
}
