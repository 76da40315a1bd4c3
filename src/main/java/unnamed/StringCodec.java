package unnamed;

/** Reads strings of bounded length. */
public class StringCodec {
   /** A 0-ended string (ByteBuffer.readString), cut to its first maxLength characters. */
   static String readString(ByteBuffer buffer, int maxLength, int guard) {
      String text = buffer.readString(guard);
      return text.length() > maxLength ? text.substring(0, maxLength) : text;
   }
}
