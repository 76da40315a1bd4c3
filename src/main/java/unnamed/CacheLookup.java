package unnamed;

public class CacheLookup {
   /** The node cached under key, which becomes the most recently used; null when absent. */
   public static Animable get(LruCache cache, long key) {
      Animable node = (Animable) cache.table.get(key);
      if (node != null) {
         cache.recent.append(node);
      }
      return node;
   }
}
