package unnamed;

/** ListUtil.findById under the name PlayerSync calls. */
public class EnumLookup {
   static Indexed byId(Indexed[] values, int id, byte guard) {
      // Guard is passed on unchanged; what happens for a missing id is up to findById.
      return ListUtil.findById(values, id, guard);
   }
}
