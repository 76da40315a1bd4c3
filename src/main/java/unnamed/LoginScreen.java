package unnamed;

/** The login screen's state: the number of the form it shows. */
public class LoginScreen {
   static int state;

   static void setState(int state, int guard) {
      // Any number is stored; nothing checks that a form exists for it.
      LoginScreen.state = state;
   }
}
