package unnamed;

/** The palette (RGB, entry 0 transparent) of the sprite staged last (also named textures). */
public class ModelTextures {
   /**
    * Indexed by a pixel byte & 255, so it must have an entry for every index the pixels use.
    */
   static int[] palette;
   static int[] textures;
}
