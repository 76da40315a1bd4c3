package unnamed;

/** The title screen's rune images. */
public class RuneSprites {
   static Sprite[] images;
}
