package unnamed;

import java.util.HashMap;

/**
 * The item definitions by id, read from group 10 of the config archive and kept once loaded; a
 * missing file gives a default item. The file is opcodes until 0: 1 the slot, 2 the first and 3
 * the second slot it hides (each a byte); 4 and 5 the worn models for gender 0 and 1, 6 and 7 the
 * head models for gender 0 and 1 (each a count byte, then unsigned shorts, the model ids); 40 the
 * recolours and 41 the retextures (a count byte, then pairs of unsigned shorts, from and to).
 */
public class ItemLoader {
   /**
    * Never evicts: every item looked up stays, including the default item made for a missing file,
    * so that file is not asked for again.
    */
   static final HashMap<Integer, ItemCache> cache = new HashMap<>();

   static ItemCache get(int id, int guard) {
      ItemCache item = cache.get(id);
      if (item == null) {
         item = new ItemCache();
         byte[] data = Archives.config.getFile(10, id, 0);
         if (data != null) {
            decode(item, new ByteBuffer(data));
         }
         cache.put(id, item);
      }
      return item;
   }

   static void decode(ItemCache item, ByteBuffer buffer) {
      // Reading stops at opcode 0; an opcode not handled here reads no payload.
      for (int opcode; (opcode = buffer.readUnsignedByte(0)) != 0; ) {
         if (opcode == 1) {
            item.slot = buffer.readUnsignedByte(0) * -198893679;
         } else if (opcode == 2) {
            item.firstHiddenSlot = buffer.readUnsignedByte(0) * 951328463;
         } else if (opcode == 3) {
            item.secondHiddenSlot = buffer.readUnsignedByte(0) * -457382005;
         } else if (opcode >= 4 && opcode <= 7) {
            // A count of 0 keeps an empty array, not null, so areLoaded calls it ready.
            int[] ids = new int[buffer.readUnsignedByte(0)];
            for (int i = 0; i < ids.length; ++i) {
               ids[i] = ByteBuffer.readUnsignedShort(buffer, 0);
            }
            (opcode < 6 ? item.wornModels : item.headModels)[opcode & 1] = ids;
         } else if (opcode == 40 || opcode == 41) {
            short[] from = new short[buffer.readUnsignedByte(0)];
            short[] to = new short[from.length];
            for (int i = 0; i < from.length; ++i) {
               // The cast keeps all 16 bits: 65535 becomes -1 with the same bit pattern.
               from[i] = (short) ByteBuffer.readUnsignedShort(buffer, 0);
               to[i] = (short) ByteBuffer.readUnsignedShort(buffer, 0);
            }
            // Each of 40 and 41 sets both its arrays together, so from and to always have equal
            // length.
            if (opcode == 40) {
               item.recolorFrom = from;
               item.recolorTo = to;
            } else {
               item.retextureFrom = from;
               item.retextureTo = to;
            }
         }
      }
   }
}
