package unnamed;

/** A box of the given width and length, kept as half extents (stored multiplied; see the reads). */
public class BoxShape {
   int halfWidth;
   int halfLength;
   int plane;

   BoxShape(int width, int length, int offsetX, int offsetY, int flags, int offset) {
      // Integer halving drops odd ends, so width 5 gives a half of 2.
      this.halfWidth = width / 2 * 2033620583;
      this.halfLength = length / 2 * 1523584747;
   }
}
