package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A table of at most capacity values by long key; when full, an insert drops the entry used
 * longest ago (or inserted first, when not kept in order of use).
 */
public class CharSequences extends LinkedHashMap<Long, Object> {
   final int capacity;

   CharSequences(int capacity, boolean accessOrder) {
      // In access order, a get counts as a use and moves the entry to the young end.
      super(capacity, 0.75f, accessOrder);
      this.capacity = capacity;
   }

   @Override
   protected boolean removeEldestEntry(Map.Entry<Long, Object> eldest) {
      // Runs after each put: once the size passes capacity, the eldest entry is dropped, so the
      // table keeps at most capacity entries.
      return this.size() > this.capacity;
   }

   /** The value under key, or null. */
   static Object lookup(CharSequences table, long key, int guard) {
      return table.get(key);
   }

   void insert(long key, Object value, int guard) {
      this.put(key, value);
   }
}
