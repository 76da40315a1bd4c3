package unnamed;

/** The frame widths of the sprite staged last (widths, also named normals). */
public class ModelNormals {
   /**
    * Frame i's width, which is also the row stride into ModelColors.pixels[i].
    */
   static int[] widths;
   static int[] normals;
}
