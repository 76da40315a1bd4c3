package unnamed;

/** The title screen's left flame. */
public class LeftFlame {
   /**
    * Starts null until an image is assigned.
    */
   static Sprite image;
}
