package unnamed;

/** The terrain builder's per-row totals of underlay hue weights, by y. */
public class BlendMultiplier {
   /**
    * Null until the builder allocates it; there is one entry per y.
    */
   static int[] multipliers;
}
