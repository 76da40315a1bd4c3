package unnamed;

/** Draws the login screen; refresh marks it to be drawn again. */
public class LoginRenderer {
   static boolean dirty;

   static void refresh(byte guard) {
      // Only sets the flag; nothing is drawn in this call.
      dirty = true;
   }
}
