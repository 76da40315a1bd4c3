package unnamed;

/** The LruCache under the name some files call it by. */
public class ObjectCache extends LruCache {
   public ObjectCache(int capacity) {
      super(capacity);
   }
}
