package unnamed;

/**
 * A part of a world map square: the 8 by 8 tile chunk (chunkX, chunkY) of a square file (a
 * PrimaryStore), shown at the same chunk of the map square and taken from the world chunk
 * (worldChunkX, worldChunkY) of the square at the offsets.
 */
public class LocalRegion extends PrimaryStore {
   final int chunkX;
   final int chunkY;
   final int worldChunkX;
   final int worldChunkY;

   LocalRegion(int group, int file, int mapX, int mapY, int chunkX, int chunkY, int level, int worldX, int worldY, int worldChunkX, int worldChunkY) {
      super(group, file, mapX, mapY, level, worldX, worldY);
      this.chunkX = chunkX;
      this.chunkY = chunkY;
      this.worldChunkX = worldChunkX;
      this.worldChunkY = worldChunkY;
   }

   /**
    * getX and getY give the chunk within the square, not the world chunk.
    */
   int getX(int guard) {
      return this.chunkX;
   }

   int getY(int guard) {
      return this.chunkY;
   }

   /** How many chunks the world chunk lies from the shown one. */
   static int getChunkOffsetX(LocalRegion region, int guard) {
      // Chunk 2 taken from world chunk 5 gives 3; it is negative when the world chunk lies before
      // the shown one.
      return region.worldChunkX - region.chunkX;
   }

   static int getChunkOffsetY(LocalRegion region, int guard) {
      return region.worldChunkY - region.chunkY;
   }
}
