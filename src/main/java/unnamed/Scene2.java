package unnamed;

/** The 3D scene: fk is its base offset in map squares, (cc, cn) the point it is viewed from. */
public class Scene2 {
   int fk;
   int cc;
   int cn;
}
