package unnamed;

/** The alternate terrain set's textureIds, as SceneSnapshot captures and restores it. */
public class AltTextureHolder {
   /**
    * Null until first assigned; readers get whatever array was last stored here.
    */
   static byte[][] textureIds;
}
