package unnamed;

/** The loaded map area types by id. */
public class MapAreaType {
   /**
    * Keeps at most 64 types; a full cache drops the one put longest ago.
    */
   static final LruCache cache = new LruCache(64);
}
