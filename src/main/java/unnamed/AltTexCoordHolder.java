package unnamed;

/** The alternate terrain set's texCoords, as SceneSnapshot captures and restores it. */
public class AltTexCoordHolder {
   /**
    * Null until first assigned; readers get whatever array was last stored here.
    */
   static int[] texCoords;
}
