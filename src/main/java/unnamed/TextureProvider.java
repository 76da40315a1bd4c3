package unnamed;

/** The rasterizer's textures (Rasterizer.Textures) that keep their loaded pixels until cleared. */
public interface TextureProvider extends Rasterizer.Textures {
   /** Drops the loaded pixels; they are loaded again when next drawn. */
   void clear();

   /**
    * Calls clear on the given provider; textures must not be null.
    */
   static void clearTextures(TextureProvider textures, byte guard) {
      textures.clear();
   }
}
