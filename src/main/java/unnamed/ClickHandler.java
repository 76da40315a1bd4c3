package unnamed;

/** Unpacks a column reference's tuple index, and handles a click on an area at once, without a menu. */
public class ClickHandler implements net.runelite.api.ItemLayer {
   /** As a tile's item layer: the tile's item pile. */
   RenderTile pile;

   /** The first node of the pile (its sentinel when it is empty). */
   ArrayBase getTop() {
      // The pile's sentinel must be in place; an empty pile returns the sentinel itself.
      return this.pile.sentinel.nextNode;
   }

   /** The tuple index of a packed column reference (table << 12 | column << 4 | tuple index + 1); -1 for none. */
   static int argAt(int packed, int guard) {
      // For example, a low nibble of 0 gives -1 (none) and 3 gives tuple index 2.
      return (packed & 15) - 1;
   }

   /** The click is handled directly, so any menu built for the area closes. */
   static void handle(int x, int y, int width, int height, int guard) {
      // The position and size are not read.
      MenuBuilder.entries = null;
   }
}
