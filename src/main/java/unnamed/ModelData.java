package unnamed;

/**
 * One frame of a sprite in palette form (DefinitionLoader.buildArchive): its canvas width (flags)
 * and height (scale), its offset (firstIndices, secondIndices) and size (normals, thirdIndices)
 * in it, the palette (textures) and its pixels (colors).
 */
public class ModelData {
   int flags;
   int scale;
   int firstIndices;
   int secondIndices;
   int normals;
   int thirdIndices;
   int[] textures;
   byte[] colors;
}
