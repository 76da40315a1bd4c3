package unnamed;

/** The loaded enums by id. */
public class EnumType {
   static final LruCache cache = new LruCache(64);

   static void clearCache(int guard) {
      // Drops every cached enum at once.
      cache.clear();
   }
}
