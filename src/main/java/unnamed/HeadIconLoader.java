package unnamed;

/** The loaded head icons by id. */
public class HeadIconLoader {
   static final LruCache cache = new LruCache(64);

   static void clearCache(int guard) {
      // Drops every cached head icon at once.
      cache.clear();
   }
}
