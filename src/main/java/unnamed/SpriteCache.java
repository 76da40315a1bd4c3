package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Images by key, least recently used first out: it keeps at most maxEntries of them and at most
 * capacity in their weights.
 */
public class SpriteCache {
   final long capacity;
   final int maxEntries;
   /**
    * Access order is on, so get moves an entry to the back and iteration starts at the least
    * recently used.
    */
   final LinkedHashMap<Long, Object[]> entries = new LinkedHashMap<>(16, 0.75F, true);
   long weight;

   SpriteCache(long capacity, int maxEntries) {
      this.capacity = capacity;
      this.maxEntries = maxEntries;
   }

   /** The image under the key, or null. */
   Object get(long key) {
      Object[] entry = this.entries.get(key);
      return entry == null ? null : entry[0];
   }

   void put(Object value, long key, int weight) {
      Object[] old = this.entries.put(key, new Object[] {value, weight});
      // Replacing a key swaps its old weight for the new one rather than counting both.
      this.weight += weight - (old == null ? 0 : (Integer) old[1]);
      // Evicts from the oldest entry until both limits hold. The entry just put can itself be
      // evicted when it alone exceeds capacity.
      for (java.util.Iterator<Map.Entry<Long, Object[]>> it = this.entries.entrySet().iterator(); it.hasNext() && (this.weight > this.capacity || this.entries.size() > this.maxEntries); ) {
         this.weight -= (Integer) it.next().getValue()[1];
         it.remove();
      }
   }

   void clear() {
      this.entries.clear();
      this.weight = 0;
   }

   /** clear under the names the cache clearing calls. */
   void clearEntries(byte guard) {
      this.clear();
   }

   void reset(byte guard) {
      this.clear();
   }
}
