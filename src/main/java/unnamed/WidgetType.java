package unnamed;

/** The loaded interface components by id, with their models and fonts. */
public class WidgetType {
   /**
    * Three separate caches, each built with a size of 64.
    */
   static final LruCache cache = new LruCache(64);
   static final LruCache modelCache = new LruCache(64);
   static final LruCache fontCache = new LruCache(64);
}
