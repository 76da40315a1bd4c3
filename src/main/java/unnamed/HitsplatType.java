package unnamed;

/** The fonts loaded for hitsplats. */
public class HitsplatType {
   /**
    * Static and shared by every hitsplat.
    */
   static final LruCache fontCache = new LruCache(64);
}
