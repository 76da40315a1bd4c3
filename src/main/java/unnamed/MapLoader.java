package unnamed;

/**
 * Loads the map squares around the player. A map square is the group (squareX << 8 | squareY) of
 * the maps archive: file 0 its terrain, file 1 its locs (see loadTerrain and loadLocs).
 */
public class MapLoader {
   static Archive archive;
   /** The minimap's hue and lightness drift, stored multiplied (read as * 1001072297, * -1076351093). */
   static int hueOffset;
   static int lightnessOffset;
   /** The lowest plane that got terrain tiles, stored multiplied (read as minPlane * -957711027). */
   static int minPlane = 4 * 84476805;
   /** The shadow of each tile, by plane, x and y; the map loader fills a plane. */
   static byte[][][] shadows = new byte[4][][];

   /** Forgets the map squares read so far, so that a new load reads them again. */
   static void reset(CacheH squares, int guard) {
      squares.clear();
   }

   /**
    * The map packet: the world view's corner tile in the world (two shorts), then the number of
    * map squares (a byte) and each square's x and y (a byte each). Loads the squares into the
    * top-level world view, builds its terrain and collision maps, and enters the world.
    */
   static void readMapPacket(ByteBuffer in, int guard) {
      int baseX = ByteBuffer.readUnsignedShort(in, 0);
      int baseY = ByteBuffer.readUnsignedShort(in, 0);
      // The square count is one unsigned byte, so at most 255 squares; a count of 0 still clears
      // and rebuilds the view.
      int[][] squares = new int[in.readUnsignedByte(0)][];
      for (int i = 0; i < squares.length; ++i) {
         squares[i] = new int[] {in.readUnsignedByte(0), in.readUnsignedByte(0)};
      }
      // The load runs on this thread between the two state changes, so the second change comes
      // only after every square and the terrain build are done.
      ConnectionState.changeState(25, (byte) 45);
      loadMap(ConfigTable.sharedDescriptor, baseX, baseY, squares);
      ConnectionState.changeState(30, (byte) 45);
   }

   /**
    * Loads the map squares into the world view, whose corner is (baseX, baseY) in the world: each
    * square's terrain and locs, then the terrain builder (TextBuffer.renderScene) makes its tiles
    * and marks the blocked floor in the collision maps, which the locs have filled.
    */
   static void loadMap(RenderRequest view, int baseX, int baseY, int[][] squares) {
      // Tile counts of the view, read from their multiplied form; every per-plane array below is
      // sized by them.
      int width = view.width * 2010544793;
      int length = view.length * 1823353167;
      view.baseX = baseX * -1720428203;
      view.baseY = baseY * 1427720705;
      view.scene = new Scene2();
      view.scene.owner = view;
      view.finished = false;
      BezierSplitter.gatherSceneSounds();
      // Occlusion masks and light values are kept per tile corner, so each axis has one more entry
      // than it has tiles.
      TileOcclusion.masks = new int[4][width + 1][length + 1];
      for (int plane = 0; plane < 4; ++plane) {
         view.collisionMaps[plane] = new Region(width, length, true);
         TileUnderlays.underlayIds[plane] = new short[width][length];
         TileOverlays.overlayIds[plane] = new short[width][length];
         TileShapes.shapes[plane] = new byte[width][length];
         TileRotations.rotations[plane] = new byte[width][length];
         shadows[plane] = new byte[width][length];
         // Flags and heights are reused rather than made anew, so they are zeroed here; a square
         // with no terrain file leaves its tiles at height 0 with no flags.
         for (int x = 0; x < width; ++x) {
            java.util.Arrays.fill(view.flags[plane][x], (byte) 0);
            java.util.Arrays.fill(view.heights[plane][x], 0);
         }
      }
      LightMap.values = new int[width + 1][length + 1];
      // The blend arrays are sized by the length alone, one entry per y.
      BlendHue.hues = new int[length];
      BlendSaturation.saturations = new int[length];
      BlendLightness.lightnesses = new int[length];
      BlendMultiplier.multipliers = new int[length];
      BlendCount.counts = new int[length];
      for (int[] square : squares) {
         // Square (50, 50) is group 50 << 8 | 50 = 12850; with baseX 3168 its offsetX is 50 * 64 -
         // 3168 = 32.
         int group = square[0] << 8 | square[1];
         int offsetX = square[0] * 64 - baseX;
         int offsetY = square[1] * 64 - baseY;
         // A square missing from the archive is skipped, and its tiles keep the zeroed state set
         // above.
         byte[] terrain = archive.getFile(group, 0, 0);
         if (terrain != null) {
            loadTerrain(view, new ByteBuffer(terrain), offsetX, offsetY);
         }
         // Locs come after their square's terrain, so addLoc reads the tile heights already
         // loaded.
         byte[] locs = archive.getFile(group, 1, 0);
         if (locs != null) {
            loadLocs(view, new ByteBuffer(locs), offsetX, offsetY);
         }
      }
      TextBuffer.renderScene(view, -1588902870);
      // The array is shared, not copied, so later height changes in the view show through
      // client.heights.
      client.heights = view.heights;
      // The view fades in from black: every colour's lightness starts at 0.
      ((AbstractRasterizer) AbstractRasterizer.rasterizer).viewport.bounds = new StateSlots((byte) -1, (byte) -1, (byte) 0, (byte) 127);
      // Runs last, once the scene, heights and collision maps have all been replaced.
      for (Context actor : view.playerMap.actors.values()) {
         actor.refresh();
      }
   }

   /**
    * A map square's terrain: the corner (x, y) in the square and the size (width, length) of the
    * part it gives, and its number of planes (a byte each); then, by plane, x and y, each tile's
    * height (a byte, in steps of 8 upward), underlay and overlay ids plus one (0: none), overlay
    * shape << 2 | rotation and map flags (a byte each).
    */
   static void loadTerrain(RenderRequest view, ByteBuffer in, int offsetX, int offsetY) {
      // The view's arrays are indexed directly, so corner plus size must stay within the view's
      // width and length.
      int cornerX = offsetX + in.readUnsignedByte(0);
      int cornerY = offsetY + in.readUnsignedByte(0);
      int sizeX = in.readUnsignedByte(0);
      int sizeY = in.readUnsignedByte(0);
      // Planes at or above the count keep their zeroed values; a count above 4 overruns the
      // per-plane arrays.
      int planes = in.readUnsignedByte(0);
      for (int plane = 0; plane < planes; ++plane) {
         for (int x = cornerX; x < cornerX + sizeX; ++x) {
            for (int y = cornerY; y < cornerY + sizeY; ++y) {
               // Higher ground is more negative: a byte of 10 gives height -80.
               view.heights[plane][x][y] = -8 * in.readUnsignedByte(0);
               // Ids keep their plus-one form, so 0 still means none.
               TileUnderlays.underlayIds[plane][x][y] = (short) in.readUnsignedByte(0);
               TileOverlays.overlayIds[plane][x][y] = (short) in.readUnsignedByte(0);
               int shape = in.readUnsignedByte(0);
               // A shape byte of 13 gives shape 3 and rotation 1.
               TileShapes.shapes[plane][x][y] = (byte) (shape >> 2);
               TileRotations.rotations[plane][x][y] = (byte) (shape & 3);
               view.flags[plane][x][y] = (byte) in.readUnsignedByte(0);
            }
         }
      }
   }

   /**
    * A map square's locs: their count (a short), then each one's id (a short), plane, x and y in
    * the square, shape and orientation (a byte each). Each is put on its tile of the scene and
    * into the collision map of its plane.
    */
   static void loadLocs(RenderRequest view, ByteBuffer in, int offsetX, int offsetY) {
      // A count of 0 reads no locs; the count is a short, so a square holds up to 65535.
      for (int count = ByteBuffer.readUnsignedShort(in, 0); count > 0; --count) {
         int id = ByteBuffer.readUnsignedShort(in, 0);
         // The plane is used as read; a value of 4 or more overruns the plane arrays in addLoc.
         int plane = in.readUnsignedByte(0);
         int x = offsetX + in.readUnsignedByte(0);
         int y = offsetY + in.readUnsignedByte(0);
         int shape = in.readUnsignedByte(0);
         int orientation = in.readUnsignedByte(0);
         addLoc(view, id, plane, x, y, shape, orientation);
      }
   }

   /**
    * Puts a loc on its tile: shapes 0 to 3 are walls, which block the edges of the tile that
    * Region.addWallFlagsAt gives them; 4 to 8 decorate a wall; 22 lies on the floor; the others
    * stand on the tiles of their type's size (turned by orientations 1 and 3) and block them.
    */
   static void addLoc(RenderRequest view, int id, int plane, int x, int y, int shape, int orientation) {
      // The area sound is added for every loc, whatever its shape.
      client.addAreaSound(view, plane, x, y, orientation, id);
      Scene2 scene = view.scene;
      Region region = view.collisionMaps[plane];
      // One index per (plane, x, y), shared by the wall, decoration and game-object arrays.
      int index = scene.tileIndex(plane, x, y);
      if (shape <= 3) {
         WallObject wall = new WallObject();
         wall.id = id;
         wall.shape = shape;
         wall.orientation = orientation;
         // A second wall on the tile replaces the first in the scene, though both have marked the
         // collision map.
         scene.wallObjects[index] = wall;
         region.addWallFlagsAt(x, y, shape, orientation, true);
      } else if (shape <= 8) {
         DecorativeObject decoration = new DecorativeObject();
         decoration.id = id;
         decoration.shape = shape;
         decoration.orientation = orientation;
         scene.decorativeObjects[index] = decoration;
      } else {
         ChunkRef type = Client.getChunkRef(id, 0);
         GameObject object = shape == 22 ? new GroundObjectEntity() : new GameObject();
         object.id = id;
         object.shape = shape;
         object.orientation = orientation;
         // A type size of 0 counts as 1, so every loc covers at least its own tile.
         object.sizeX = Math.max(1, type.sizeX * 1813358617);
         object.sizeY = Math.max(1, type.sizeY * -352504863);
         // A 2 by 3 type turned a quarter covers 3 by 2 tiles.
         if (orientation == 1 || orientation == 3) {
            int size = object.sizeX;
            object.sizeX = object.sizeY;
            object.sizeY = size;
         }
         // At tile 10 with sizeX 2 the centre is 10 * 128 + 2 * 64 = 1408 before it is stored
         // multiplied.
         object.centerX = (x * 128 + object.sizeX * 64) * -1556820685;
         object.centerY = (y * 128 + object.sizeY * 64) * 1817985507;
         // Takes the height of the corner tile only, not an average over the tiles the loc covers.
         object.height = view.heights[plane][x][y] * -1268875213;
         if (shape == 22) {
            object.kind = ObjectKind.FLOOR_DECORATION;
            // A floor decoration takes the tile's ground slot and skips the game-object slots, the
            // grid and the collision map.
            new TileView(scene, index).setGroundObject((GroundObjectEntity) object);
            return;
         }
         // Each tile has 5 slots; a loc arriving when all 5 are full is not placed in the scene
         // but still blocks its tiles below.
         for (int slot = 0; slot < 5; ++slot) {
            if (scene.gameObjects[index * 5 + slot] == null) {
               scene.gameObjects[index * 5 + slot] = object;
               break;
            }
         }
         // Only plane 0 marks the grid, and both axes are bounded by grid.length, so the grid is
         // taken as square.
         for (int tileX = x; plane == 0 && tileX < Math.min(x + object.sizeX, scene.grid.length); ++tileX) {
            for (int tileY = y; tileY < Math.min(y + object.sizeY, scene.grid.length); ++tileY) {
               scene.grid[tileX][tileY] = true;
            }
         }
         // Blocks the turned footprint with its corner at (x, y), not centred on it.
         region.addBlockedRect(x, y, object.sizeX, object.sizeY, 0, true, (byte) 0);
      }
   }
}
