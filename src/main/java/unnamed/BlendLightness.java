package unnamed;

/** The terrain builder's per-row totals of underlay lightness, by y. */
public class BlendLightness {
   /**
    * Null until the builder allocates it; there is one entry per y.
    */
   static int[] lightnesses;
}
