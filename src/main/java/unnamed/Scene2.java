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
   /**
    * The terrain tiles, by tileKey: shape, rotation, texture, the corner heights, underlay and
    * overlay colours (south-west, south-east, north-east, north-west) and the two minimap colours.
    */
   final java.util.HashMap<Integer, int[]> tiles = new java.util.HashMap<>();
   /** The plane each tile is drawn from at the lowest, by tileKey. */
   final java.util.HashMap<Integer, Integer> minPlanes = new java.util.HashMap<>();
   /** The columns (tileKey on plane 0) linked to the plane below. */
   final java.util.HashSet<Integer> linkedBelow = new java.util.HashSet<>();
   /** The direction the scene is lit from. */
   int lightX;
   int lightY;
   int lightZ;

   static int tileKey(int plane, int x, int y) {
      return plane << 24 | x << 12 | y;
   }

   /** Adds the terrain tile at (x, y) on the plane. */
   void addTile(int plane, int x, int y, int shape, int rotation, int texture, int heightSw, int heightSe, int heightNe, int heightNw,
         int underlaySw, int underlaySe, int underlayNe, int underlayNw, int overlaySw, int overlaySe, int overlayNe, int overlayNw,
         int minimapColor, int overlayMinimapColor) {
      this.tiles.put(tileKey(plane, x, y), new int[] {shape, rotation, texture, heightSw, heightSe, heightNe, heightNw, underlaySw,
         underlaySe, underlayNe, underlayNw, overlaySw, overlaySe, overlayNe, overlayNw, minimapColor, overlayMinimapColor});
   }

   void setTileMinPlane(int plane, int x, int y, int minPlane) {
      this.minPlanes.put(tileKey(plane, x, y), minPlane);
   }

   static void setLinkBelow(Scene2 scene, int x, int y) {
      scene.linkedBelow.add(tileKey(0, x, y));
   }

   /** Lights the scene from the direction (x, y, z). */
   static void applyLighting(Scene2 scene, int x, int y, int z) {
      scene.lightX = x;
      scene.lightY = y;
      scene.lightZ = z;
   }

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
