package unnamed;

/**
 * One element of a world map area: a block of world tiles (planes plane to plane + planes - 1,
 * the rectangle at srcX, srcY) shown at the same-sized rectangle of the map at mapX, mapY. Its
 * kind sets the block's unit: 64-tile squares (shift 6) or 8-tile chunks (shift 3), one block or
 * a read number of them across and up (sized).
 */
public class WorldMapElement {
   final int shift;
   final boolean sized;
   int plane;
   int planes;
   int srcX;
   int srcY;
   int mapX;
   int mapY;
   int width;
   int height;

   WorldMapElement(int shift, boolean sized) {
      this.shift = shift;
      this.sized = sized;
   }

   /** Reads: plane, planes, source corner, [width, height in units,] map corner. */
   void read(ByteBuffer buffer, int guard) {
      this.plane = buffer.readUnsignedByte(guard);
      this.planes = buffer.readUnsignedByte(guard);
      this.srcX = this.readCorner(buffer);
      this.srcY = this.readCorner(buffer);
      // Without a size the block is one unit square. Sized elements read their width and height in
      // units. Example: chunks (shift 3) read as 2 and 3 give 16 by 24 tiles.
      this.width = this.height = 1 << this.shift;
      if (this.sized) {
         this.width = buffer.readUnsignedByte(guard) << this.shift;
         this.height = buffer.readUnsignedByte(guard) << this.shift;
      }
      this.mapX = this.readCorner(buffer);
      this.mapY = this.readCorner(buffer);
   }

   /** A square, then for chunks the chunk within it. */
   int readCorner(ByteBuffer buffer) {
      int tile = buffer.readUnsignedByte(0) << 6;
      // A square kind reads one byte. A chunk kind adds a second byte, the chunk within the
      // square. Example: bytes 50 and 3 with shift 3 give 3200 + 24 = 3224.
      return this.shift == 6 ? tile : tile + (buffer.readUnsignedByte(0) << this.shift);
   }

   /** Widens the area's map bounds, kept in 64-tile squares, to take in this element. */
   void link(WorldMapArea area, int guard) {
      // The max bounds use the element's last tile (width - 1 or height - 1), so an element that
      // ends on a square's edge does not widen the bounds into the next square.
      area.minX = Math.min(area.minX * 972064699, this.mapX >> 6) * 1043277171;
      area.maxX = Math.max(area.maxX * 2009549851, this.mapX + this.width - 1 >> 6) * -182342125;
      area.minY = Math.min(area.minY * -262946729, this.mapY >> 6) * 1603873639;
      area.maxY = Math.max(area.maxY * -234334363, this.mapY + this.height - 1 >> 6) * -1468792211;
   }

   /** Whether the world tile lies in this element's block. */
   boolean containsPlane(int plane, int x, int y, byte guard) {
      // The ranges are half-open: plane + planes and the far edges lie outside the block.
      return plane >= this.plane && plane < this.plane + this.planes && x >= this.srcX && x < this.srcX + this.width && y >= this.srcY && y < this.srcY + this.height;
   }

   /** Whether the map point lies in this element's rectangle of the map. */
   boolean containsPoint(int x, int y, int guard) {
      return x >= this.mapX && x < this.mapX + this.width && y >= this.mapY && y < this.mapY + this.height;
   }

   /** The map point (x, y) of a world tile in the block. */
   int[] getData(int plane, int x, int y, byte guard) {
      // Keeps the tile's offset within the block; the plane does not move it.
      return new int[] {x - this.srcX + this.mapX, y - this.srcY + this.mapY};
   }

   /** The world tile shown at a map point in this element. */
   Bounds getBounds(int x, int y, int guard) {
      // The inverse of getData, except that it always gives the element's first plane.
      return new Bounds(this.plane, x - this.mapX + this.srcX, y - this.mapY + this.srcY);
   }
}
