package unnamed;

/** The terrain builder's per-row totals of underlay saturation, by y. */
public class BlendSaturation {
   /**
    * Null until the builder allocates it; there is one entry per y.
    */
   static int[] saturations;
}
