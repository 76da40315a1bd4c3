package unnamed;

/** The cache lookup under the name some files call it by. */
public class CacheUtil {
   static Animable lookup(LruCache cache, long key) {
      // Also marks the node as recently used.
      return CacheLookup.get(cache, key);
   }
}
