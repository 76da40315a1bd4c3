package unnamed;

/**
 * The 3D scene: fk is its base offset in map squares, (cc, cn) the point it is viewed from. It
 * draws into layer, at the view rectangle and mode that rebuild last took.
 */
public class Scene2 {
   int fk;
   int cc;
   int cn;
   SceneLayer layer;
   int lastX;
   int lastY;
   int lastWidth;
   int lastHeight;
   int lastMode;

   /** Sets the rectangle of the layer that the scene is drawn at, and how. */
   void rebuild(int x, int y, int width, int height, int mode) {
      this.lastX = x;
      this.lastY = y;
      this.lastWidth = width;
      this.lastHeight = height;
      this.lastMode = mode;
   }
}
