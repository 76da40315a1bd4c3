package unnamed;

/** Converts tile counts to local units (128 to a tile). */
public class ScaleUtil {
   static int scaleFixed(int tiles, int guard) {
      // Example: 3 tiles give 384. Counts of 16777216 tiles or more overflow.
      return tiles << 7;
   }
}
