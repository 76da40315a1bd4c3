package unnamed;

/** Finds a value by its index among Indexed values. */
public class ListUtil {
   /** The value whose index is id, or null when there is none. */
   static Indexed findById(Indexed[] values, int id, byte guard) {
      // The first match wins, so with duplicate indexes the earliest is found; a null entry throws
      // NullPointerException.
      for (Indexed value : values) {
         if (value.getIndex() == id) {
            return value;
         }
      }
      return null;
   }

   static Indexed find(Indexed[] values, int id, byte guard) {
      return findById(values, id, guard);
   }

   /** findById under the name the definitions call it by. */
   static Indexed findByOrdinal(Indexed[] values, int id, byte guard) {
      return findById(values, id, guard);
   }
}
