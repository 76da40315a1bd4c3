package unnamed;

/** The alternate terrain set's hslLookup, as SceneSnapshot captures and restores it. */
public class AltHslHolder {
   /**
    * Null until first assigned; readers get whatever array was last stored here.
    */
   static int[][] hslLookup;
}
