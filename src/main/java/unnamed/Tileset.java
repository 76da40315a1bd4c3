package unnamed;

/** The ground colours of a world map square: one RGB colour for each of its 64 by 64 tiles. */
public class Tileset {
   final int[] colors = new int[64 * 64];

   /** The ground colour of tile (x, y), opaque. */
   int getColor(int x, int y, int guard) {
      // Indexed x * 64 + y, column by column; the alpha byte is forced to opaque.
      return 0xff000000 | this.colors[x * 64 + y];
   }
}
