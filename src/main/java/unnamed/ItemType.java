package unnamed;

/** The loaded item types by id. */
public class ItemType {
   static final LruCache cache = new LruCache(64);

   static void clearCache(int guard) {
      // Every type leaves the cache at once, whatever its age.
      cache.clear();
   }
}
