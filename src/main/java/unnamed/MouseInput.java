package unnamed;

/** Where the mouse is over the game's view (-1 while it is outside). */
public class MouseInput {
   /**
    * -1 marks the mouse as outside; check for it before using these as coordinates.
    */
   static int x = -1;
   static int y = -1;

   static int getX(int guard) {
      return x;
   }
}
