package unnamed;

/**
 * The kind of a world map element: a ConnectionState, one of its four instances, each found by
 * its index (the kind byte) and telling by its id which element class to build.
 */
public class ElementKind extends ConnectionState {
   static final ElementKind FIRST = new ElementKind(0, (byte) 0);
   /**
    * The ids run 0 to 3, but the kind bytes do not: SECOND has kind 2 and THIRD has kind 1.
    */
   static final ElementKind SECOND = new ElementKind(1, (byte) 2);
   static final ElementKind THIRD = new ElementKind(2, (byte) 1);
   static final ElementKind FOURTH = new ElementKind(3, (byte) 3);

   ElementKind(int id, byte kind) {
      super(id, kind);
   }
}
