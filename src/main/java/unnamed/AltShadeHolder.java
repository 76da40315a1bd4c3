package unnamed;

/** The alternate terrain set's shadeBuffer, as SceneSnapshot captures and restores it. */
public class AltShadeHolder {
   /**
    * Null until first assigned; readers get whatever array was last stored here.
    */
   static int[] shadeBuffer;
}
