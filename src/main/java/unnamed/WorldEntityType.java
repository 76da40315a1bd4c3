package unnamed;

/** The sprites loaded for world entity types. */
public class WorldEntityType {
   /**
    * Built with a size of 64, like the interface caches.
    */
   static final LruCache spriteCache = new LruCache(64);
}
