package unnamed;

/** The LruCache under the name RegionLoader uses, with an instance lookup. */
public class LruCache2 extends LruCache {
   public LruCache2(int capacity) {
      // Same capacity rule as LruCache; this class adds no state.
      super(capacity);
   }

   /** The node cached under key (CacheLookup.get), or null. */
   Object get(long key) {
      return CacheLookup.get(this, key);
   }
}
