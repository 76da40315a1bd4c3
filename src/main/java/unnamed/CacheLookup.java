package unnamed;

/**
 * The cache lookup (static get, also called lookup); as an instance, BezierSplitter's play
 * condition, whose mode (stored multiplied: read as mode * -1573211635) says where it is heard.
 */
public class CacheLookup {
   int mode;

   /** The node cached under key, which becomes the most recently used; null when absent. */
   public static Animable get(LruCache cache, long key) {
      // Reading a node counts as a use: it goes to the recent end, so unused nodes are evicted
      // before it.
      Animable node = (Animable) cache.table.get(key);
      if (node != null) {
         cache.recent.append(node);
      }
      return node;
   }

   public static Animable lookup(LruCache cache, long key) {
      // Same result and same marking of use as get.
      return get(cache, key);
   }
}
