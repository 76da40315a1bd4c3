package unnamed;

/**
 * The 3D scene: baseSquare is its base offset in map squares, (cameraX, cameraY) the point it is
 * viewed from. It draws into layer, at the view rectangle and mode that rebuild last took.
 */
public class Scene2 implements net.runelite.api.Scene {
   int baseX;
   int baseSquare;
   int cameraX;
   int cameraY;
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

   /**
    * The tiles' holders, by packed index (plane << planeShift | x + sceneOffset << xShift | y +
    * sceneOffset): their item layers, locs, paints, models and flags (0x800: a floor decoration).
    */
   final int sceneOffset = 0;
   final int xShift = 7;
   final int planeShift = 14;
   final int xMask = 127;
   final int yMask = 127;
   /**
    * 4 << 14 is four planes of 128 by 128 tiles, one slot per packed index.
    */
   final ClickHandler[] itemLayers = new ClickHandler[4 << 14];
   final DecorativeObject[] decorativeObjects = new DecorativeObject[4 << 14];
   final WallObject[] wallObjects = new WallObject[4 << 14];
   final GroundObjectEntity[] groundObjects = new GroundObjectEntity[4 << 14];
   /** Five game object slots a tile. */
   final GameObject[] gameObjects = new GameObject[5 * (4 << 14)];
   final TilePaint[] tilePaints = new TilePaint[4 << 14];
   final TileModel[] tileModels = new TileModel[4 << 14];
   final int[] renderFlags = new int[4 << 14];
   final int[] tileFlags = new int[4 << 14];
   /** The world view it draws; its map flags are the tiles' level flags. */
   RenderRequest owner;
   /** The tiles (x, y on plane 0) that game objects stand on. */
   final boolean[][] grid = new boolean[128][128];
   /** Set when the scene must be drawn anew. */
   boolean dirty;

   /** The packed index of a tile. */
   int tileIndex(int plane, int x, int y) {
      // x and y must lie in 0..127, or they spill into the next field. Example: plane 1, x 3, y 5
      // gives 16384 | 384 | 5 = 16773.
      return plane << this.planeShift | x + this.sceneOffset << this.xShift | y + this.sceneOffset;
   }

   /** The tile at (x, y) on the plane, as the plug-in host sees it. */
   TileView getTile(int plane, int x, int y) {
      return new TileView(this, this.tileIndex(plane, x, y));
   }

   /** The plane the tile is drawn from (the lowest its column reaches). */
   int renderLevelAt(int index) {
      // Terrain maps are keyed by tileKey, not by packed index, so the index is unpacked first. A
      // tile with no entry is drawn from its own plane.
      Integer level = this.minPlanes.get(tileKey(index >> this.planeShift & 3, (index >> this.xShift & this.xMask) - this.sceneOffset, (index & this.yMask) - this.sceneOffset));
      return level == null ? index >> this.planeShift & 3 : level;
   }

   /** The map flags of the tile. */
   int levelFlagsAt(int index) {
      return this.owner.flags[index >> this.planeShift & 3][(index >> this.xShift & this.xMask) - this.sceneOffset][(index & this.yMask) - this.sceneOffset];
   }

   /** Whether the area lies in the grid with none of its tiles taken (or, with free false, only in the grid). */
   boolean checkArea(boolean[][] grid, int x, int y, int width, int height, boolean free) {
      for (int tileX = x; tileX < x + width; ++tileX) {
         for (int tileY = y; tileY < y + height; ++tileY) {
            // Any tile outside the grid fails whatever free is. An area of width or height 0
            // passes.
            if (tileX < 0 || tileY < 0 || tileX >= grid.length || tileY >= grid[0].length || free && grid[tileX][tileY]) {
               return false;
            }
         }
      }
      return true;
   }

   /** Drops what was drawn, so the next frame draws the scene anew. */
   void invalidate() {
      this.entities.clear();
   }

   @Override
   public int getWorldViewId() {
      return this.owner.id * 577964535;
   }

   static int tileKey(int plane, int x, int y) {
      // Plane sits from bit 24, x from bit 12 and y below, so x and y must stay under 4096.
      // Example: (1, 3, 5) gives 16789509.
      return plane << 24 | x << 12 | y;
   }

   /** Adds the terrain tile at (x, y) on the plane. */
   void addTile(int plane, int x, int y, int shape, int rotation, int texture, int heightSw, int heightSe, int heightNe, int heightNw,
         int underlaySw, int underlaySe, int underlayNe, int underlayNw, int overlaySw, int overlaySe, int overlayNe, int overlayNw,
         int minimapColor, int overlayMinimapColor) {
      // Values are in the order the tiles comment lists. A later call for the same tile replaces
      // the earlier one.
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
