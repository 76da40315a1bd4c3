package unnamed;

/** The loaded structs by id. */
public class StructType {
   static final LruCache cache = new LruCache(64);

   static void clearCache(int guard) {
      // Drops every struct held in this cache.
      cache.clear();
   }
}
