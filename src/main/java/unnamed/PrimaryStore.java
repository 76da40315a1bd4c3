package unnamed;

/**
 * The frames archive, as DefinitionLoader.ensureSession reads it. An instance is one square of the
 * world map (a MapRegion): file version of group hashKey of the geography archive, shown at map
 * square (plane, sizeX) and standing for the world square (xOffset, yOffset) of level planeOffset.
 * Its file: the level count, then each of the 64 by 64 tiles (MapRegion.readTile).
 */
public class PrimaryStore extends MapRegion {
   static Archive archive;
   /** The world square it shows, read as xOffset * -615451 and yOffset * -1390637 (times 64 as tiles). */
   int xOffset;
   int yOffset;

   PrimaryStore(int group, int file, int mapX, int mapY, int level, int worldX, int worldY) {
      // Every field is stored multiplied and read back with its own multiplier, so writes here
      // must match those readers.
      this.hashKey = group * 514790051;
      this.version = file * -881501843;
      this.plane = mapX * 830892469;
      this.sizeX = mapY * 1106869489;
      this.planeOffset = level * 1575898727;
      this.xOffset = worldX * 1261578733;
      this.yOffset = worldY * 891693147;
   }

   @Override
   void decodeArchive(ByteBuffer buffer, int guard) {
      // Heights must come first: that step reads the level count and sizes the tables that
      // readTile fills.
      this.decodeHeights(buffer);
      this.decodeOverlays(buffer);
   }

   /** The level count, and the tables for it. */
   @Override
   void decodeHeights(ByteBuffer buffer) {
      // One unsigned byte, so at most 255 levels; 0 leaves every table empty.
      int levels = buffer.readUnsignedByte(0);
      this.tileCount = levels * 1802827095;
      this.heights = new short[levels][64][64];
      this.overlays = new short[levels][64][64];
      this.overlayRotations = new byte[levels][64][64];
      this.overlayShapes = new byte[levels][64][64];
      // Each tile's location list starts null.
      this.locations = new LocEntry[levels][64][64][];
   }

   /** The tiles, column by column. */
   @Override
   void decodeOverlays(ByteBuffer buffer) {
      // x outer and y inner, because the file holds the tiles column by column, 4096 in all.
      for (int x = 0; x < 64; ++x) {
         for (int y = 0; y < 64; ++y) {
            this.readTile(x, y, buffer);
         }
      }
   }
}
