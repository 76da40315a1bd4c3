package unnamed;

/** The world select's star images. */
public class WorldSelectStars {
   /**
    * Static, so every world select screen shares one set of images.
    */
   static Sprite[] images;
}
