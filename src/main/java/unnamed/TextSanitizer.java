package unnamed;

/**
 * Drops every character that CharUtil.isTypable rejects; escape gives the same result as clean.
 */
public class TextSanitizer {
   /** The text without the characters that cannot be typed (control codes). */
   static String clean(String text) {
      StringBuilder clean = new StringBuilder(text.length());
      for (char ch : text.toCharArray()) {
         if (CharUtil.isTypable(ch, -580673349)) {
            clean.append(ch);
         }
      }
      return clean.toString();
   }

   static String escape(String text) {
      return clean(text);
   }
}
