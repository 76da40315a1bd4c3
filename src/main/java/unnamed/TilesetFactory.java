package unnamed;

/** Reads a square's ground colours (a Tileset) from its file of the ground archive. */
public class TilesetFactory {
   /** The file: 3 bytes of RGB for each tile, column by column; a missing file gives black ground. */
   static Tileset create(byte[] data, byte guard) {
      Tileset tileset = new Tileset();
      if (data != null) {
         ByteBuffer buffer = new ByteBuffer(data);
         for (int i = 0; i < tileset.colors.length; ++i) {
            // 4096 tiles at 3 bytes each need 12288 bytes of data.
            tileset.colors[i] = buffer.readMediumAlt(0);
         }
      }
      return tileset;
   }
}
