package unnamed;

/** Script keys: an alternate group's keys lie above the plain groups' ones. */
public class ModelKeys {
   static int combine(int alternate, int id, byte guard) {
      // The addition binds before the shift, giving (alternate + 0x10000) << 8. An id of 256 or
      // more spills into the alternate bits. For example, alternate 0 and id 5 give 0x1000005.
      return (alternate + 0x10000 << 8) + id;
   }
}
