package unnamed;

import java.util.HashMap;
import java.util.Map;

/** The in-game UI components by id, for the lookups that walk a component's parents. */
public class ComponentCache {
   static final ComponentCache components = new ComponentCache();
   final Map<Integer, PlaceholderSource> byId = new HashMap<>();

   PlaceholderSource get(int id, int guard) {
      // Null for an id that has no component.
      return this.byId.get(id);
   }
}
