package unnamed;

/** Fixed pieces of text. */
public class TextConstants {
   /** Ends a line of the chat box. */
   static final String lineEnd = "\n";
}
