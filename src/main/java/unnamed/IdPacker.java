package unnamed;

/** Unpacks the table id from a packed column reference (table << 12 | column << 4 | tuple index + 1). */
public class IdPacker {
   /**
    * The unsigned shift keeps it non-negative; (5 << 12 | 3 << 4 | 2) gives 5.
    */
   static int unpackId(int packed, int guard) {
      return packed >>> 12;
   }
}
