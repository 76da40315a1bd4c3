package unnamed;

/** The models built for loc types. */
public class ObjectType {
   static final LruCache modelCache = new LruCache(64);

   static void clearModelCaches(int guard) {
      modelCache.clear();
   }
}
