package unnamed;

/** The three caches built with the item display switch (GroundItem.enabled), cleared when it changes. */
public class BezierSubdivider {
   /**
    * These fields are final, so clearing has to empty these instances; they are never replaced.
    */
   static final LruCache firstCache = new LruCache(64);
   static final LruCache secondCache = new LruCache(64);
   static final LruCache thirdCache = new LruCache(64);
}
