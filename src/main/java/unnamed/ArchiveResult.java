package unnamed;

/**
 * One frame of a sprite in palette form, as loaded from an archive: its canvas size, its offset
 * and size in it, the palette and its pixels (palette indices).
 */
public class ArchiveResult {
   /**
    * The canvas can be larger than the frame; offsetX and offsetY place the frame within it.
    */
   int maxWidth;
   int maxHeight;
   int offsetX;
   int offsetY;
   int width;
   int height;
   int[] palette;
   byte[] pixels;
}
