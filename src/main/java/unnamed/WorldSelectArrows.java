package unnamed;

/** The world select's arrow images. */
public class WorldSelectArrows {
   /**
    * Static, so every world select screen shares one set of images.
    */
   static Sprite[] images;
}
