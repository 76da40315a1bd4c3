package unnamed;

/** Reads texts of bounded length. */
public class StringCodec {
   /** A text in the chat text code (TextWriter), cut to its first maxLength characters. */
   static String readString(ByteBuffer buffer, int maxLength, int guard) {
      // The length limit and the decoding are TextWriter.read's; this only forwards.
      return TextWriter.read(buffer, maxLength);
   }
}
