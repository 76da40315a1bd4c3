package unnamed;

/** A range of a TextBuffer's characters, start included and end not. */
public class TextRange {
   final TextBuffer buffer;
   final int start;
   final int end;

   TextRange(TextBuffer buffer, int start, int end) {
      this.buffer = buffer;
      this.start = start;
      this.end = end;
   }

   static boolean isEmptyRange(TextRange range, int guard) {
      return range.start == range.end;
   }

   /** The range's text. */
   String text(byte guard) {
      // The whole buffer is flattened on each call; start and end must lie within that text, or
      // substring throws StringIndexOutOfBoundsException.
      return TextBuffer.flatten(this.buffer, (byte) -1).substring(this.start, this.end);
   }

   /** The point (x, y) where the range ends: the left of the next character, or after the last one. */
   IntPair toIntPair(int guard) {
      if (this.end < this.buffer.chars.size()) {
         TextChar next = (TextChar) this.buffer.chars.get(this.end);
         return new IntPair(next.x * 1415121929, next.y * -798824383);
      }
      // An empty buffer has no character to measure from, so the range ends at the origin.
      if (this.end == 0) {
         return new IntPair(0, 0);
      }
      TextChar last = (TextChar) this.buffer.chars.get(this.end - 1);
      // Past the last character, the range ends at that character's x plus its advance in the
      // buffer's font.
      return new IntPair(last.x * 1415121929 + this.buffer.font.advances[last.character], last.y * -798824383);
   }
}
