package unnamed;

/** Loads sprites: the staged frames of a sprite file (StoreAccess.loadEntry) as RGB Model2s. */
public class ModelLoader {
   /** Frame 0 of the sprite in file (group, file) of the archive; null when there is none. */
   static Model3 load(Archive archive, int group, int file, int guard) {
      if (!StoreAccess.loadEntry(archive, group, file, guard)) {
         return null;
      }
      Model3 sprite = frame(0);
      // Runs only after frame 0 is copied, because frame reads the staged arrays that this clears.
      StoreAccess.clear();
      return sprite;
   }

   /** A staged frame drawn on its whole canvas, at its offset: RGB, 0 where it is transparent. */
   static Model3 frame(int index) {
      Model3 sprite = new Model3();
      // The canvas size comes from the staged sprite, so every frame shares it.
      sprite.width = ModelFlags.maxWidth * -1309012693;
      sprite.height = ModelScale.maxHeight * 722593713;
      sprite.pixels = new int[sprite.width * sprite.height];
      int width = ModelNormals.widths[index];
      byte[] pixels = ModelColors.pixels[index];
      for (int y = 0; y < ModelIndex.heights[index]; ++y) {
         for (int x = 0; x < width; ++x) {
            // Row-major on the canvas: the frame's offset plus (x, y), with the canvas width as
            // stride.
            int to = ModelIndex.offsetsX[index] + x + (ModelIndex.offsetsY[index] + y) * sprite.width;
            sprite.pixels[to] = ModelTextures.palette[pixels[x + y * width] & 255];
         }
      }
      return sprite;
   }
}
