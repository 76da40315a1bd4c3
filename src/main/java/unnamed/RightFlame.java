package unnamed;

/** The title screen's right flame. */
public class RightFlame {
   static Sprite image;
}
