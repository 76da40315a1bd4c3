package unnamed;

import java.util.Arrays;
import java.util.HashMap;

/** A cache of objects by a byte key (a buffer's bytes up to its position), kept in its table. */
public class KeyedCache {
   final Table table = new Table();

   /** Drops the object under the key's bytes. */
   void remove(ByteBuffer key) {
      this.table.map.remove(Table.key(key));
   }

   static class Table {
      final HashMap<String, Object> map = new HashMap<>();

      static String key(ByteBuffer key) {
         // Only bytes before position count, so buffers with the same leading bytes share one key
         // whatever follows.
         return Arrays.toString(Arrays.copyOf(key.data, key.position * 2108391709));
      }

      Object get(ByteBuffer key, byte guard) {
         return this.map.get(key(key));
      }
   }
}
