package unnamed;

/** The shared cache of curve samples. */
public class SampleCache {
   static final LruCache instance = new LruCache(64);
}
