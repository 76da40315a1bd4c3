package unnamed;

import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/**
 * The chat text code: a prefix code for each of the 256 windows-1252 characters, canonical from
 * the code lengths in its table (file 0 of group 0 of the binary archive: a length byte for each
 * character, 0 for one without a code). A text is written as its character count (a smart), then
 * the codes, most significant bit first, the last byte padded with zeros.
 */
public class TextWriter {
   static final Charset CHARSET = Charset.forName("windows-1252");
   static int[] lengths;
   static int[] codes;
   /** Each code's character, by its length and bits: length << 32 | bits. */
   static Map<Long, Integer> characters;

   static void load() {
      // The table is read once; later calls reuse the arrays.
      if (codes != null) {
         return;
      }
      byte[] table = BinaryData.archive.getFile(0, 0, 0);
      lengths = new int[256];
      codes = new int[256];
      characters = new HashMap<>();
      Integer[] order = new Integer[256];
      for (int i = 0; i < 256; ++i) {
         lengths[i] = table[i] & 255;
         order[i] = i;
      }
      // Codes go out by length, then by character, so both sides derive the same codes from the
      // lengths alone.
      Arrays.sort(order, (a, b) -> lengths[a] != lengths[b] ? lengths[a] - lengths[b] : a - b);
      int code = 0;
      int length = 0;
      for (int symbol : order) {
         if (lengths[symbol] > 0) {
            // Example: lengths 2, 2 and 3 give the codes 00, 01 and 100.
            code <<= lengths[symbol] - length;
            length = lengths[symbol];
            codes[symbol] = code++;
            characters.put((long) length << 32 | codes[symbol], symbol);
         }
      }
   }

   static void write(ScratchBuffer buffer, String text, int guard) {
      load();
      byte[] bytes = text.getBytes(CHARSET);
      // Counts of 128 and up take two bytes, the first being the high byte plus 128: a count of
      // 300 starts with 129.
      if (bytes.length < 128) {
         buffer.writeByte(bytes.length, (short) 0);
      } else {
         buffer.writeByte((bytes.length >> 8) + 128, (short) 0);
         buffer.writeByte(bytes.length, (short) 0);
      }
      long bits = 0L;
      int count = 0;
      for (byte b : bytes) {
         bits = bits << lengths[b & 255] | codes[b & 255];
         count += lengths[b & 255];
         for (; count >= 8; count -= 8) {
            buffer.writeByte((int) (bits >>> count - 8), (short) 0);
         }
      }
      if (count > 0) {
         // Moves the last count bits to the top of the final byte and fills the rest with zeros.
         buffer.writeByte((int) (bits << 8 - count), (short) 0);
      }
   }

   /** Reads a text written by write, cut to its first maxLength characters. */
   static String read(ByteBuffer buffer, int maxLength) {
      load();
      byte[] bytes = new byte[ByteBuffer.readSmart(buffer, 0)];
      int code = 0;
      int length = 0;
      int bits = 0;
      int count = 0;
      for (int i = 0; i < bytes.length; ) {
         if (count == 0) {
            bits = buffer.readUnsignedByte(0);
            count = 8;
         }
         // Reads one bit at a time, most significant first; because the code is a prefix code, at
         // most one character matches each length and bits.
         code = code << 1 | bits >> --count & 1;
         Integer symbol = characters.get((long) ++length << 32 | code);
         if (symbol != null) {
            bytes[i++] = (byte) (int) symbol;
            code = 0;
            length = 0;
         }
      }
      String text = new String(bytes, CHARSET);
      // The cut happens after decoding, so every code in the text is still read from the buffer.
      return text.length() > maxLength ? text.substring(0, maxLength) : text;
   }
}
