package unnamed;

/**
 * The frame count, offsets and heights of the sprite that StoreAccess.loadEntry staged last (some
 * files name offsetsX, offsetsY and heights firstIndices, secondIndices and thirdIndices).
 */
public class ModelIndex {
   /** Stored multiplied: read as count * 1626067939. */
   static int count;
   /**
    * Indexed by frame number. The offsets place each frame on the canvas that all frames share
    * (ModelLoader.frame).
    */
   static int[] offsetsX;
   static int[] offsetsY;
   static int[] heights;
   static int[] firstIndices;
   static int[] secondIndices;
   static int[] thirdIndices;
}
