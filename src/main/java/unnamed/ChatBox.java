package unnamed;

/** The chat box: the text printed to it. */
public class ChatBox {
   static final StringBuilder text = new StringBuilder();

   static void print(String message, byte guard) {
      // Appended as given: no line break is added between messages.
      text.append(message);
   }
}
