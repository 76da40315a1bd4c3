package unnamed;

import java.nio.charset.Charset;

public class CharUtil {
   /** Whether a character can be typed into text: one the windows-1252 code page holds, not a control code. */
   static boolean isTypable(char ch, int guard) {
      // Below 32 and 127 are control codes. Other characters pass only if windows-1252 can encode
      // them; '€', for one, does.
      return ch >= 32 && ch != 127 && Charset.forName("windows-1252").newEncoder().canEncode(ch);
   }
}
