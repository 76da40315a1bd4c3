package unnamed;

/** A transform of bytes in place, before they are written (DefinitionLoader.pushData). */
public class DataTransform {
   /** Inverts the bits of the first length bytes; applying it twice gives the bytes back. */
   static void apply(byte[] bytes, int length, int guard) {
      for (int i = 0; i < length; ++i) {
         // Bytes past length stay as they are, and length must not exceed bytes.length.
         bytes[i] = (byte) ~bytes[i];
      }
   }
}
