package unnamed;

/**
 * A game variable bit range: bits lowBit to highBit of one varp (BufferHolder.values). From group
 * 14 of the config archive: the varp (short), then the low and high bits (a byte each).
 */
public class VarbitType extends Animable {
   static LruCache cache = new LruCache(64);
   int varp;
   int lowBit;
   int highBit;

   static VarbitType get(int id) {
      VarbitType type = (VarbitType) CacheLookup.get(cache, id);
      if (type == null) {
         type = new VarbitType();
         byte[] data = ArchiveSource.archive.getFile(14, id, 0);
         // A missing file still caches a type with varp 0 and bits 0 to 0, so that file is not
         // looked up again.
         if (data != null) {
            ByteBuffer buffer = new ByteBuffer(data);
            type.varp = ByteBuffer.readUnsignedShort(buffer, 0);
            type.lowBit = buffer.readUnsignedByte(0);
            type.highBit = buffer.readUnsignedByte(0);
         }
         cache.put(type, id);
      }
      return type;
   }
}
