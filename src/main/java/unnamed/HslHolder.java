package unnamed;

/** The primary terrain set's hslLookup, as SceneSnapshot captures and restores it. */
public class HslHolder {
   /**
    * Static and null until something assigns it.
    */
   static int[][] hslLookup;
}
