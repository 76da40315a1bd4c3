package unnamed;

/** The loaded fonts by id. */
public class FontLoader {
   static final LruCache cache = new LruCache(64);

   static void clearCache(int guard) {
      // Drops every cached font at once.
      cache.clear();
   }
}
