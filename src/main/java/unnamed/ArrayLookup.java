package unnamed;

/** Finds a table's type by id among the loaded ones. */
public class ArrayLookup {
   static FontCache lookup(int id, int guard) {
      // The cast requires that FontCache.cache holds only FontCache entries.
      return (FontCache) CacheLookup.get(FontCache.cache, id);
   }
}
