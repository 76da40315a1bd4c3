package unnamed;

/** The login form's text: the three message lines it shows and the username and password typed. */
public class CacheL {
   /**
    * Empty rather than null, so the form can draw and join them without null checks.
    */
   static String messageTop = "";
   static String messageMiddle = "";
   static String messageBottom = "";
   static String username = "";
   static String password = "";
}
