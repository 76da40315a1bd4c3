package unnamed;

/** The alternate terrain set's underlays, as SceneSnapshot captures and restores it. */
public class AltUnderlayHolder {
   /**
    * Null until first assigned; readers get whatever array was last stored here.
    */
   static int[] underlays;
}
