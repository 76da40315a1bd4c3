package unnamed;

/** The body kits by id: CachedModelDef.getById under the name PlayerAppearance calls. */
public class KitLoader {
   /** The kit, with nonSelectable set from isMembers (opcode 3, the kit a player may not choose). */
   static CachedModelDef load(int id, byte guard) {
      CachedModelDef kit = CachedModelDef.getById(id);
      // A null kit is passed back unchanged; the flag is copied on every load.
      if (kit != null) {
         kit.nonSelectable = kit.isMembers;
      }
      return kit;
   }
}
