package unnamed;

/** The client's lookups of loaded types. */
public class Client {
   /** The loc type of that id; one not loaded yet is a default type, kept from then on. */
   static ChunkRef getChunkRef(int id, int guard) {
      ChunkRef type = (ChunkRef) CacheLookup.get(ChunkRef.cache, id);
      if (type == null) {
         type = new ChunkRef();
         ChunkRef.cache.put(type, id);
      }
      return type;
   }

   /** The NPC type of that id (group 9 of the config archive), kept once loaded. */
   static ChatHeadModels getNpcDefinition(int id, byte guard) {
      return ChatHeadModels.load(id);
   }
}
