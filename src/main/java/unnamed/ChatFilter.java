package unnamed;

public class ChatFilter {
   /** The chat text as shown: this client holds no words to filter, so it stays as it is. */
   static String apply(String text, int guard) {
      // Returns the same string, never null for a non-null input.
      return text;
   }
}
