package unnamed;

/** The images of the loading screen. */
public class LoadingAssets {
   /**
    * Starts null until the images are assigned.
    */
   static Sprite[] images;
}
