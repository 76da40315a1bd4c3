package unnamed;

/** The terrain builder's per-row counts of underlays blended, by y. */
public class BlendCount {
   /**
    * Null until the builder allocates it; there is one entry per y.
    */
   static int[] counts;
}
