package unnamed;

/** The world select's flag images. */
public class WorldSelectFlags {
   /**
    * Static, so every world select screen shares one set of images.
    */
   static Sprite[] images;
}
