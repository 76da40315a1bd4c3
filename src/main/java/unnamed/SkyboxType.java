package unnamed;

/** The loaded skybox types by id. */
public class SkyboxType {
   /**
    * Capacity is 64 entries, shared by every caller because it is static.
    */
   static final LruCache cache = new LruCache(64);
}
