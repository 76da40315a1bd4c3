package unnamed;

/** The mouse's y over the game's view, as MouseInput holds it. */
public class MouseMotion {
   static int getY(int guard) {
      // Reads MouseInput's field, so it is -1 while the mouse is outside.
      return MouseInput.y;
   }
}
