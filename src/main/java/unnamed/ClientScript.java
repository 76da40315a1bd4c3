package unnamed;

/** The loaded client scripts by id, and their archive. */
public class ClientScript {
   static final LruCache cache = new LruCache(64);
   static Archive archive;

   static void clearCache(int guard) {
      cache.clear();
   }
}
