package unnamed;

/**
 * The 3D scene: fk is its base offset in map squares, (cc, cn) the point it is viewed from. It
 * draws into layer, at the view rectangle and mode that rebuild last took.
 */
public class Scene2 {
   int baseX;
   int fk;
   int cc;
   int cn;
   SceneLayer layer;
   int lastX;
   int lastY;
   int lastWidth;
   int lastHeight;
   int lastMode;
   /** The entities put in for this frame. */
   final java.util.List<GameObjectSpawn> entities = new java.util.ArrayList<>();

   /** Sets the rectangle of the layer that the scene is drawn at, and how. */
   void rebuild(int x, int y, int width, int height, int mode) {
      this.lastX = x;
      this.lastY = y;
      this.lastWidth = width;
      this.lastHeight = height;
      this.lastMode = mode;
   }

   /** Puts an entity's model into the scene for this frame, at (x, y) on the plane. */
   void addEntity(int plane, int x, int y, int height, int size, Model2 model, int orientation, long tag, boolean flag) {
      GameObjectSpawn spawn = new GameObjectSpawn();
      spawn.renderable = model;
      spawn.plane = plane;
      spawn.sceneX = x;
      spawn.sceneY = y;
      this.entities.add(spawn);
   }
}
