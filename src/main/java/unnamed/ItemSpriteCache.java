package unnamed;

/** The item sprites drawn so far, and the ones waiting to be drawn (pendingCount of them). */
public class ItemSpriteCache {
   /**
    * Keeps at most 64 sprites; a full cache drops the one put longest ago.
    */
   static final LruCache cache = new LruCache(64);
   static final SpriteCache loader = new SpriteCache(1 << 20, 64);
   static int pendingCount;
}
