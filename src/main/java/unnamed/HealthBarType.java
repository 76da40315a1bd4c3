package unnamed;

/** The loaded health bar types by id, and their sprites. */
public class HealthBarType {
   static final LruCache cache = new LruCache(64);
   static final LruCache spriteCache = new LruCache(64);

   static void clearSpriteCache(byte guard) {
      // Only the sprite cache is cleared; the cached types stay.
      spriteCache.clear();
   }
}
