package unnamed;

/** The primary terrain set's shadeBuffer, as SceneSnapshot captures and restores it. */
public class ShadeHolder {
   /**
    * One static slot, so only one captured buffer is held at a time.
    */
   static int[] shadeBuffer;
}
