package unnamed;

/** The loaded interfaces by id, and the fonts loaded for them. */
public class InterfaceLoader {
   /**
    * Keeps at most 64 interfaces; a full cache drops the one put longest ago.
    */
   static final LruCache cache = new LruCache(64);
   static final SpriteCache fontLoader = new SpriteCache(1 << 20, 64);

   static void clearCache(int guard) {
      // Only the interfaces go; fonts in fontLoader stay loaded.
      cache.clear();
   }
}
