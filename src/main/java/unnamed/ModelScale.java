package unnamed;

/** The height of the canvas of the sprite staged last (maxHeight, also named current). */
public class ModelScale {
   /** Both stored multiplied: read as maxHeight * 722593713. */
   static int maxHeight;
   static int current;
}
