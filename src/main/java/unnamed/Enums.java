package unnamed;

/** Finds an enumerated value by its index (ListUtil.findById under the name WorldMapArea uses). */
public class Enums {
   static Indexed lookup(Indexed[] values, int id, byte guard) {
      // This makes the same call as EnumLookup.byId.
      return ListUtil.findById(values, id, guard);
   }
}
