package unnamed;

/** What kind of loc a game object is: gg, a floor decoration, which lies on its tile. */
public class ObjectKind {
   static final ObjectKind gg = new ObjectKind();
}
