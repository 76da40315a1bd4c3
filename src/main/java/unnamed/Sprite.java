package unnamed;

/** A 2D image drawn on the screen. */
public class Sprite {
}
