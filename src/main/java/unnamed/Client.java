package unnamed;

/** The client's lookups of loaded types. */
public class Client {
   /** The loc type of that id, read from the config archive (group 6) and kept; one not there is a default type. */
   static ChunkRef getChunkRef(int id, int guard) {
      // A hit also marks the type as recently used.
      ChunkRef type = (ChunkRef) CacheLookup.get(ChunkRef.cache, id);
      if (type == null) {
         type = new ChunkRef();
         // With no archive loaded, or no file for the id, the type keeps its defaults.
         byte[] data = CacheStore.configs == null ? null : CacheStore.configs.getFile(6, id, 0);
         if (data != null) {
            type.decode(new ByteBuffer(data));
         }
         // Defaults are cached too, so a missing id is not read again.
         ChunkRef.cache.put(type, id);
      }
      return type;
   }

   /** The NPC type of that id (group 9 of the config archive), kept once loaded. */
   static ChatHeadModels getNpcDefinition(int id, byte guard) {
      return ChatHeadModels.load(id);
   }
}
