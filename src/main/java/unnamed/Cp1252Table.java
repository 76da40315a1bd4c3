package unnamed;

import java.nio.charset.Charset;

/** The characters of the code page's bytes 128 to 159; 0 where the byte has none. */
public class Cp1252Table {
   static final char[] chars = new char[32];

   static {
      for (int i = 0; i < 32; ++i) {
         char ch = new String(new byte[] {(byte) (128 + i)}, Charset.forName("windows-1252")).charAt(0);
         // U+FFFD marks a byte the code page leaves undefined, and that byte maps to 0.
         chars[i] = ch == '\ufffd' ? 0 : ch;
      }
   }
}
