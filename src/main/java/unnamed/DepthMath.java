package unnamed;

/** Depth conversions for the rasterizer. */
public class DepthMath {
   /** The depth the rasterizer takes for a vertex's view depth. */
   static float toDepth(int depth, int guard) {
      // The depth passes through unchanged; ints above 2^24 lose precision as a float.
      return depth;
   }
}
