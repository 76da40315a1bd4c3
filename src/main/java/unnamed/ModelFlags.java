package unnamed;

/** The width of the canvas of the sprite staged last (maxWidth, also named current). */
public class ModelFlags {
   /** Both stored multiplied: read as maxWidth * -1309012693. */
   static int maxWidth;
   static int current;
}
