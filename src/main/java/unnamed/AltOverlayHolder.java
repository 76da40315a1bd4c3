package unnamed;

/** The alternate terrain set's overlayIds, as SceneSnapshot captures and restores it. */
public class AltOverlayHolder {
   /**
    * Null until first assigned; readers get whatever array was last stored here.
    */
   static byte[][] overlayIds;
}
