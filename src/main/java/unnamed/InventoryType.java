package unnamed;

/** The loaded inventory types by id. */
public class InventoryType {
   /**
    * Keeps at most 64 types; a full cache drops the one put longest ago.
    */
   static final LruCache cache = new LruCache(64);
}
