package unnamed;

/**
 * The status of the login, as three lines of text; and the code reader of a music sample's code
 * books (readValue).
 */
public class Decoder {
   static String line1 = "";
   static String line2 = "";
   static String line3 = "";

   /**
    * All three lines are replaced together.
    */
   static void showStatus(String first, String second, String third, byte guard) {
      line1 = first;
      line2 = second;
      line3 = third;
   }

   /** Reads one code of the book, its bits first to last, and returns the number of its entry. */
   static int readValue(Waveform book, BitReader input) {
      int code = 0;
      for (int length = 1; length <= 31; ++length) {
         // Bits arrive first to last, so each new bit shifts the code left.
         code = code << 1 | BitReader.readBit(input, (byte) 0);
         for (int i = 0; i < book.codes.length; ++i) {
            // The first entry that matches both length and code wins, so the codes of a book must
            // not be prefixes of one another.
            if (book.codeLengths[i] == length && book.codes[i] == code) {
               return i;
            }
         }
      }
      // No code of 31 bits or fewer matched.
      throw new IllegalStateException("no code");
   }
}
