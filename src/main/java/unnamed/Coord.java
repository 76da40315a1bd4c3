package unnamed;

/**
 * A tile position (Bounds) as PlayerSync keeps them, with the packing of positions into an int:
 * the plane in bits 28 and 29, x in bits 14 to 27 and y in bits 0 to 13.
 */
public class Coord extends Bounds {
   Coord() {
      super(0, 0, 0);
   }

   /**
    * Each field is stored multiplied, as the other multiplied fields are, so read it back through
    * its multiplier.
    */
   void setPacked(int packed, int guard) {
      this.plane = planeOf(packed, guard) * 969692463;
      this.x = xOf(packed, guard) * -612920153;
      this.y = yOf(packed, guard) * 715626839;
   }

   /**
    * Plane must fit in 0..3, and x and y in 0..16383, or they spill into the neighbouring field; y
    * is not masked.
    */
   static int pack(int plane, int x, int y, byte guard) {
      return plane << 28 | x << 14 | y;
   }

   /**
    * The mask drops the sign bits that the arithmetic shift brings in.
    */
   static int planeOf(int packed, int guard) {
      return packed >> 28 & 3;
   }

   static int componentOf(int packed, int guard) {
      return planeOf(packed, guard);
   }

   static int xOf(int packed, int guard) {
      return packed >> 14 & 16383;
   }

   static int yOf(int packed, int guard) {
      return packed & 16383;
   }
}
