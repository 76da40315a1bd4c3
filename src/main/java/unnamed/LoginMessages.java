package unnamed;

/** The three lines of the login message to show next. */
public class LoginMessages {
   /**
    * They start empty, not null, so they can be drawn before any message is set.
    */
   static String top = "";
   static String middle = "";
   static String bottom = "";
}
