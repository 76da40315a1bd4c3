package unnamed;

/**
 * The state of the face drawing: the target (pixels, RGB, width wide), the pass (0 opaque faces,
 * 1 translucent ones) and the current face's alpha (0 opaque, up to 255 clear) and render flag.
 */
public class RasterState {
   /**
    * One shared state; its fields keep their values until set again.
    */
   static RasterState current = new RasterState();
   int[] pixels;
   int width;
   int pass;
   int alpha;
   int renderFlag;
}
