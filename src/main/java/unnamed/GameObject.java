package unnamed;

/**
 * A loc standing on its tile (or a floor decoration, of kind ObjectKind.gg): its loc id, shape,
 * orientation and size, and its centre in scene units (aj, x read as aj * 1204024827; ae, height,
 * read as ae * 683703035; ak, y read as ak * 1465977803).
 */
public class GameObject implements net.runelite.api.GameObject {
   int id;
   int shape;
   int orientation;
   int sizeX = 1;
   int sizeY = 1;
   int aj;
   int ae;
   int ak;
   ObjectKind av;
}
