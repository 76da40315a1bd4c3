package unnamed;

/** The loaded sprites by id, and by index. */
public class SpriteLoader {
   static final LruCache cache = new LruCache(64);
   static final LruCache indexedCache = new LruCache(64);

   static void clearCache(int guard) {
      // Clears only the by-id cache; indexedCache has its own clear.
      cache.clear();
   }

   static void clearIndexedCache(int guard) {
      indexedCache.clear();
   }
}
