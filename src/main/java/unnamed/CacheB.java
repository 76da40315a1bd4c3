package unnamed;

/** A client script: its code, read by key through ModelLookup and kept in its cache. */
public class CacheB extends Animable {
   /** The script ModelLookup handed out last. */
   static CacheB last = new CacheB();
   byte[] code;

   static CacheB lookup(short guard) {
      return last;
   }

   /** With uncache, drops this script from the cache, so that it is read again. */
   void reset(boolean uncache, int guard) {
      // Only a script still linked into the cache is removed.
      if (uncache && this.next != null) {
         ModelLookup.cache.remove(this.key);
      }
   }
}
