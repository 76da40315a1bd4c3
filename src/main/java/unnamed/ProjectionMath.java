package unnamed;

/** Unpacks the column slot from a packed column reference (table << 12 | column << 4 | tuple index + 1). */
public class ProjectionMath {
   static int unpackSlot(int packed, byte guard) {
      // Bits 4 to 11: packed 0x1234 gives 0x23, which is 35.
      return packed >>> 4 & 255;
   }

   /**
    * An entity's tag: its tile x and y (7 bits each), its kind (3 bits), whether it cannot be
    * clicked, its plane (2 bits), its view's id (12 bits) and its id (32 bits), low to high.
    */
   static long packTag(int plane, int x, int y, int kind, boolean inert, int id, int viewId, int guard) {
      // viewId is widened before its shift; as an int, a value of 2048 or more would set bit 31
      // and sign-extend over the id's bits.
      return x & 127 | (y & 127) << 7 | (kind & 7) << 14 | (inert ? 1 : 0) << 17 | (plane & 3) << 18 | (long) (viewId & 4095) << 20 | (long) id << 32;
   }
}
