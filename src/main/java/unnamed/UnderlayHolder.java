package unnamed;

/** The primary terrain set's underlays, as SceneSnapshot captures and restores it. */
public class UnderlayHolder {
   /**
    * A static field, so only one captured set is held at a time.
    */
   static int[] underlays;
}
