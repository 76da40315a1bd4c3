package unnamed;

/** The scripts by key, read from the script archive (one group per key) and kept in a cache. */
public class ModelLookup {
   static Archive archive;
   static LruCache cache = new LruCache(128);

   /** The script under key, or null when the archive has none. */
   static CacheB get(int key, int id, int guard) {
      CacheB script = (CacheB) CacheLookup.get(cache, key);
      if (script == null) {
         // File 0 of group key: each key's script is the first file of its own group.
         byte[] code = archive.getFile(key, 0, guard);
         if (code == null) {
            return null;
         }
         script = new CacheB();
         script.code = code;
         cache.put(script, key);
      }
      // Set on both hits and loads. A null return above leaves last unchanged.
      CacheB.last = script;
      return script;
   }
}
