package unnamed;

/** The frames' pixels, palette indices row by row, of the sprite staged last (also colors). */
public class ModelColors {
   /**
    * One byte array per frame; frame i's pixel (x, y) is at x + y * ModelNormals.widths[i].
    */
   static byte[][] pixels;
   static byte[][] colors;
}
