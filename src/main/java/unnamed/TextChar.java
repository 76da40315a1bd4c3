package unnamed;

/** One character of a TextBuffer, laid out at (x, y): stored multiplied, read as x * 1415121929 and y * -798824383. */
public class TextChar {
   /**
    * Indexes the font's advances directly in TextRange, with no masking to 256.
    */
   char character;
   int x;
   int y;
}
