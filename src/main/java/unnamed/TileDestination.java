package unnamed;

/**
 * The destination test of a route search (Renderer.traceRegion): a tile is reached when it lies
 * in the destination's rectangle, whose corner is (highBound, lowBound) and whose size is
 * elementCount by pivot tiles, in the collision map's local cells.
 */
class TileDestination extends AbstractSorter {
   TileDestination(int x, int y, int width, int height) {
      this.highBound = x;
      this.lowBound = y;
      this.elementCount = width;
      this.pivot = height;
   }

   @Override
   protected boolean checkAt(int x, int y, int size, Region region) {
      // End bounds are exclusive: x 10 with width 2 accepts x 10 and 11 but not 12. Only (x, y) is
      // tested; size and region are ignored.
      return x >= this.highBound && x < this.highBound + this.elementCount && y >= this.lowBound && y < this.lowBound + this.pivot;
   }

   @Override
   protected boolean checkNode(int x, int y, int size, Region region) {
      // Every check form below gives the same rectangle test.
      return this.checkAt(x, y, size, region);
   }

   @Override
   protected boolean checkLeaf(int x, int y, int size, Region region) {
      return this.checkAt(x, y, size, region);
   }

   @Override
   protected boolean checkRange(int x, int y, int size, Region region) {
      return this.checkAt(x, y, size, region);
   }

   @Override
   protected boolean checkAtFlagged(int x, int y, int size, Region region, byte check) {
      return this.checkAt(x, y, size, region);
   }
}
