package unnamed;

/** The terrain builder's per-row totals of underlay hue (each weighted by its multiplier), by y. */
public class BlendHue {
   /**
    * Null until the builder allocates it; there is one entry per y.
    */
   static int[] hues;
}
