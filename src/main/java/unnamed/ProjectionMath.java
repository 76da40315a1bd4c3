package unnamed;

/** Unpacks the column slot from a packed column reference (table << 12 | column << 4 | tuple index + 1). */
public class ProjectionMath {
   static int unpackSlot(int packed, byte guard) {
      return packed >>> 4 & 255;
   }
}
