package unnamed;

/** The primary terrain set's textureIds, as SceneSnapshot captures and restores it. */
public class TextureHolder {
   /**
    * A static field, so only one captured set is held at a time.
    */
   static byte[][] textureIds;
}
