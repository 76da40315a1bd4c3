package unnamed;

/** The loaded param types by id, and their archive. */
public class ParamType {
   static final LruCache cache = new LruCache(64);
   static Archive archive;

   static void clearCache(int guard) {
      cache.clear();
   }
}
