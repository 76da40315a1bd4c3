package unnamed;

/**
 * An NPC type (also as a player transformed into it shows): its body models, its chat-head models
 * and its name, read from group 9 of the config archive (opcode 1: the body models, 2: the head
 * models, each a count byte then unsigned shorts, the model ids; 3: the name, a string; 0 ends)
 * and kept once loaded.
 */
public class ChatHeadModels extends Animable {
   static LruCache cache = new LruCache(64);
   int[] models;
   int[] headModels;
   String name = "null";

   static ChatHeadModels load(int id) {
      // A hit also marks the type as recently used.
      ChatHeadModels type = (ChatHeadModels) CacheLookup.get(cache, id);
      if (type == null) {
         type = new ChatHeadModels();
         byte[] data = Archives.config.getFile(9, id, 0);
         // A missing definition still gives a type, with no models and the name "null".
         if (data != null) {
            ByteBuffer buffer = new ByteBuffer(data);
            // Opcodes may repeat; a later one replaces the earlier value.
            for (int opcode; (opcode = buffer.readUnsignedByte(0)) != 0; ) {
               if (opcode == 3) {
                  type.name = buffer.readString(0);
                  continue;
               }
               // Every opcode but 3 carries a count byte and that many ids. 1 sets the body
               // models; any other sets the head models.
               int[] ids = new int[buffer.readUnsignedByte(0)];
               for (int i = 0; i < ids.length; ++i) {
                  ids[i] = ByteBuffer.readUnsignedShort(buffer, 0);
               }
               if (opcode == 1) {
                  type.models = ids;
               } else {
                  type.headModels = ids;
               }
            }
         }
         // Cached even when there was no data, so a missing id is not looked up again.
         cache.put(type, id);
      }
      return type;
   }

   /** The NPC's chat head (the override is not used: an NPC type has no recolours). */
   static Model forNpc(ChatHeadModels npc, KitRecolor override, int guard) {
      // Null when the type has no head models or one of them is not loaded yet.
      return merge(npc.headModels);
   }

   /** The NPC's body, lit as a player's, moved to the frames of the sequences given; null while a model loads. */
   Model2 getAnimatedModel(AnimationSequence primary, int frame, AnimationSequence secondary, int secondaryFrame, KitRecolor override, short guard) {
      Model body = merge(this.models);
      if (body == null) {
         return null;
      }
      Model2 model = Model.light(body, 64, 850, -30, -50, -30);
      // With both sequences, the two frames are blended. With one, only that sequence applies;
      // with none, the lit body is returned unposed.
      if (primary != null && secondary != null) {
         return primary.applyBlended(model, frame, secondary, secondaryFrame, 0);
      }
      return primary != null ? primary.apply(model, frame, (byte) 0) : secondary != null ? secondary.apply(model, secondaryFrame, (byte) 0) : model;
   }

   /** The models merged; null when there are none or one is not loaded. */
   static Model merge(int[] ids) {
      // A type with no list for this kind of model has no model.
      if (ids == null) {
         return null;
      }
      Model[] parts = new Model[ids.length];
      for (int i = 0; i < ids.length; ++i) {
         parts[i] = Model.load(WorldFlags.modelArchive, ids[i], 0);
         if (parts[i] == null) {
            // One missing part makes the whole result null, so the caller tries again later rather
            // than showing a partial model.
            return null;
         }
      }
      return new Model(parts, parts.length);
   }
}
