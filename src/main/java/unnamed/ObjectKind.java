package unnamed;

/** What kind of loc a game object is: FLOOR_DECORATION, a floor decoration, which lies on its tile. */
public class ObjectKind {
   static final ObjectKind FLOOR_DECORATION = new ObjectKind();
}
