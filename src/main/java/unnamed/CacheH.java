package unnamed;

/** The map squares that the map loader has read, by region. */
public class CacheH extends LruCache {
   static final CacheH instance = new CacheH();

   CacheH() {
      // Sized 64, like the client's other type caches.
      super(64);
   }
}
