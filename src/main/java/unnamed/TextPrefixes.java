package unnamed;

/** Definition texts: the name of one without a name, and the action text that hides an action. */
public class TextPrefixes {
   static final String defaultName = "null";
   static final String noActionText = "Hidden";
}
