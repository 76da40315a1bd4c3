package unnamed;

/** A table's type: the value types of each column slot (groups) and the default values of each (fallback). */
public class FontCache extends Animable {
   static final LruCache cache = new LruCache(64);
   int[][] groups;
   /**
    * Indexed by column slot, as groups is.
    */
   Object[][] fallback;
}
