package unnamed;

/**
 * Holds the sprites archive that the world-entity types' sprites load from, and looks up
 * database rows (definitions archive, group 38) by id, caching each row read.
 */
public class FloorType implements Indexed {
   /** The floor type there is (index 0), which a missing one falls back to. */
   static final FloorType DEFAULT = new FloorType();
   static final int ROW_GROUP = 38;
   static Archive archive;
   static final LruCache rows = new LruCache(64);

   static DbRow lookupDefinition(int id, int guard) {
      // A row is cached even when its file is missing, so a later lookup of that id gives the
      // empty row without reading again.
      DbRow row = (DbRow) CacheLookup.get(rows, id);
      if (row == null) {
         row = new DbRow();
         byte[] data = CacheStore.configs.getFile(ROW_GROUP, id, 0);
         if (data != null) {
            row.decode(new ByteBuffer(data));
         }
         // The row goes first and the id second.
         rows.put(row, id);
      }
      return row;
   }

   @Override
   public int getIndex() {
      return 0;
   }
}
