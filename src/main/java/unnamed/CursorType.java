package unnamed;

/** The loaded cursor types by id. */
public class CursorType {
   /**
    * One cache shared by the whole client, since it is static; it is created with size 64.
    */
   static final LruCache cache = new LruCache(64);
}
