package unnamed;

/**
 * Two uses of one name. The sprite loader: loadEntry (also hasFile) reads a sprite file into the
 * staging statics (ModelIndex, ModelFlags, ModelScale, ModelNormals, ModelTextures, ModelColors),
 * which its callers take and clear. A sprite file (sprites/<id>/0): an unsigned short frame count,
 * unsigned short canvas width and height, a palette byte count n and n colours of three bytes
 * (red, green, blue; they are palette entries 1 to n, entry 0 being transparent), then for each
 * frame unsigned short x and y offsets in the canvas, width and height, and width * height
 * palette index bytes row by row. And a definition of group 4 of the config archive, cached by id
 * (ScriptUtils.getDefinitionById); no file reads its fields yet, so it keeps only its id.
 */
public class StoreAccess extends Animable {
   static Archive archive;
   static LruCache cache = new LruCache(64);
   int id;

   void decode(ByteBuffer buffer, int id, byte guard) {
      this.id = id;
   }

   void postDecode(int guard) {
   }

   /** Stages the sprite in file (group, file) of the archive; false when there is no such file. */
   static boolean loadEntry(Archive archive, int group, int file, int guard) {
      // A missing file gives false and leaves any previously staged sprite in place.
      byte[] data = archive.getFile(group, file, guard);
      if (data == null) {
         return false;
      }
      ByteBuffer buffer = new ByteBuffer(data);
      int count = ByteBuffer.readUnsignedShort(buffer, 0);
      // Counts and sizes are stored multiplied in the statics, while the local count stays plain
      // for the loops.
      ModelIndex.count = count * 956565963;
      ModelFlags.maxWidth = ModelFlags.current = ByteBuffer.readUnsignedShort(buffer, 0) * -1663153789;
      ModelScale.maxHeight = ModelScale.current = ByteBuffer.readUnsignedShort(buffer, 0) * -305266351;
      // Entry 0 stays 0 for transparency, so the array holds one more than the colour count.
      int[] palette = new int[buffer.readUnsignedByte(0) + 1];
      for (int i = 1; i < palette.length; ++i) {
         palette[i] = buffer.readUnsignedByte(0) << 16 | buffer.readUnsignedByte(0) << 8 | buffer.readUnsignedByte(0);
      }
      // Each pair of names shares the same array, so clearing must null every alias, as clear
      // does.
      ModelTextures.palette = ModelTextures.textures = palette;
      ModelIndex.offsetsX = ModelIndex.firstIndices = new int[count];
      ModelIndex.offsetsY = ModelIndex.secondIndices = new int[count];
      ModelNormals.widths = ModelNormals.normals = new int[count];
      ModelIndex.heights = ModelIndex.thirdIndices = new int[count];
      ModelColors.pixels = ModelColors.colors = new byte[count][];
      for (int i = 0; i < count; ++i) {
         ModelIndex.offsetsX[i] = ByteBuffer.readUnsignedShort(buffer, 0);
         ModelIndex.offsetsY[i] = ByteBuffer.readUnsignedShort(buffer, 0);
         ModelNormals.widths[i] = ByteBuffer.readUnsignedShort(buffer, 0);
         ModelIndex.heights[i] = ByteBuffer.readUnsignedShort(buffer, 0);
         // Holds width * height index bytes, row by row; a 0 by 0 frame takes none.
         byte[] pixels = ModelColors.pixels[i] = new byte[ModelNormals.widths[i] * ModelIndex.heights[i]];
         // position is stored multiplied: times 2108391709 it gives the byte offset, and times
         // 1741769013 the offset is stored back.
         int start = buffer.position * 2108391709;
         // Copied in one block; a file too short for the frame throws here.
         System.arraycopy(buffer.data, start, pixels, 0, pixels.length);
         buffer.position = (start + pixels.length) * 1741769013;
      }
      return true;
   }

   static boolean hasFile(Archive archive, int group, int file, int guard) {
      return loadEntry(archive, group, file, guard);
   }

   /** Lets go of the staged sprite. */
   static void clear() {
      ModelIndex.offsetsX = ModelIndex.firstIndices = null;
      ModelIndex.offsetsY = ModelIndex.secondIndices = null;
      ModelNormals.widths = ModelNormals.normals = null;
      ModelIndex.heights = ModelIndex.thirdIndices = null;
      ModelTextures.palette = ModelTextures.textures = null;
      ModelColors.pixels = ModelColors.colors = null;
   }
}
