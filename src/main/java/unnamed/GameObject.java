package unnamed;

/**
 * A loc standing on its tile (or a floor decoration, of kind ObjectKind.FLOOR_DECORATION): its loc id, shape,
 * orientation and size, and its centre in scene units (centerX, read as centerX * 1204024827;
 * height, read as height * 683703035; centerY, read as centerY * 1465977803).
 */
public class GameObject implements net.runelite.api.GameObject {
   int id;
   int shape;
   int orientation;
   /**
    * The sizes default to 1, a single tile, until set.
    */
   int sizeX = 1;
   int sizeY = 1;
   int centerX;
   int height;
   int centerY;
   /**
    * Null unless set.
    */
   ObjectKind kind;
}
