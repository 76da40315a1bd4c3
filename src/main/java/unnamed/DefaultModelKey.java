package unnamed;

/** The key of an id's default script, above the plain and alternate groups' keys. */
public class DefaultModelKey {
   static int of(int id, byte guard) {
      // The offset is 0x20000 << 8 = 33554432, so for example id 5 gives 33554437.
      return (0x20000 << 8) + id;
   }
}
