package unnamed;

/** The world select's options: its background. */
public class Options {
   static Sprite worldListBackground;
}
