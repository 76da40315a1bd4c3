package unnamed;

/**
 * One frame of a sprite in palette form (DefinitionLoader.buildArchive): its canvas width (flags)
 * and height (scale), its offset (firstIndices, secondIndices) and size (normals, thirdIndices)
 * in it, the palette (textures) and its pixels (colors).
 */
public class ModelData {
   /** The archive these sprites are read from, as the cache clearing reads it. */
   static Archive archive;
   int flags;
   int scale;
   int firstIndices;
   int secondIndices;
   int normals;
   int thirdIndices;
   int[] textures;
   byte[] colors;

   /** Draws the sprite's canvas scaled to width by height at (x, y) on RasterOps' target; index 0 is clear. */
   void draw(int x, int y, int width, int height) {
      for (int row = 0; row < height; ++row) {
         for (int col = 0; col < width; ++col) {
            // Scales the canvas column back to a source column, then shifts by the frame's offset.
            // For example, flags 20, width 40 and col 10 give 5 before the offset.
            int px = col * this.flags / width - this.firstIndices;
            int py = row * this.scale / height - this.secondIndices;
            // Skipping index 0 leaves the target pixel untouched, so index 0 stays clear. The &
            // 255 below reads the byte as 0 to 255.
            if (px >= 0 && py >= 0 && px < this.normals && py < this.thirdIndices && this.colors[px + py * this.normals] != 0) {
               RasterOps.drawVLine(x + col, y + row, 1, this.textures[this.colors[px + py * this.normals] & 255]);
            }
         }
      }
   }

   /** draw under the name a copy calls. */
   void drawScaled(int x, int y, int width, int height) {
      this.draw(x, y, width, height);
   }
}
