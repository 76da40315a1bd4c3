package unnamed;

/** The primary terrain set's texCoords, as SceneSnapshot captures and restores it. */
public class TexCoordHolder {
   /**
    * One static slot, so only one captured array is held at a time.
    */
   static int[] texCoords;
}
