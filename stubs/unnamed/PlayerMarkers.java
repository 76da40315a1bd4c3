/*
 * Stand-in for the 3D scene renderer, which is not rebuilt: a plain top-down view of the
 * top-level world view around the local player, 16 pixels to the tile, north up. The terrain
 * builder's tiles (their lit corner colours), the walls, wall decorations, objects and floor
 * decorations, the ground items and the players (the local player green in the middle, with its
 * overhead text and chat message above it) are drawn through the project's software rasterizer
 * (AbstractRasterizer), which shades and fades them; each NPC is marked like a player, with its
 * type's name, each actor with the vertices of its posed model seen from above about it, and
 * each world entity with the outline of its type's bounds, placed and turned, and its type's name.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

class PlayerMarkers {
   static final int TILE = 16;
   /** The packed HSL colours of the walls, wall decorations, objects, floor decorations, ground items and walk steps. */
   static final int WALL = 8 << 10 | 2 << 7 | 100;
   static final int DECORATION = 40 << 10 | 4 << 7 | 70;
   static final int OBJECT = 5 << 10 | 5 << 7 | 50;
   static final int FLOOR_DECORATION = 15 << 10 | 3 << 7 | 60;
   static final int ITEM = 9 << 10 | 7 << 7 | 90;
   static final int STEP = 0 << 10 | 0 << 7 | 120;
   static final AbstractRasterizer rasterizer = (AbstractRasterizer) AbstractRasterizer.rasterizer;
   static int width;
   static int height;
   static int cameraX;
   static int cameraY;

   /** Draws the top-level world view into the frame's pixels, the fade of entering the world stepping on. */
   static void draw(int[] pixels, int frameWidth, int frameHeight, Icon font) {
      Context local = LocalState.player;
      if (local == null) {
         return;
      }
      RasterOps.setTarget(pixels, frameWidth, frameHeight);
      width = frameWidth;
      height = frameHeight;
      cameraX = local.x * 340712311;
      cameraY = local.y * -1747310679;
      RenderRequest view = ConfigTable.sharedDescriptor;
      Scene2 scene = view.scene;
      scene.cameraX = cameraX;
      scene.cameraY = cameraY;
      scene.baseSquare = 0;
      Projector projector = new Projector();
      projector.cameraX = cameraX;
      projector.cameraZ = cameraY;
      projector.centerX = width / 2;
      projector.centerY = height / 2;
      projector.tileSize = TILE;
      ProjectedZComparator.projector = projector;
      StateSlots fade = rasterizer.viewport.bounds;
      if (fade.count > 0) {
         fade.count = (byte) Math.max(0, fade.count - 4);
      }
      // The cells of 8 by 8 tiles, the farthest from the view point first.
      SortableList cells = new SortableList();
      for (int cellX = 0; cellX * 8 < view.width * 2010544793; ++cellX) {
         for (int cellY = 0; cellY * 8 < view.length * 1823353167; ++cellY) {
            SortableBuffer cell = new SortableBuffer();
            cell.cellX = cellX;
            cell.cellY = cellY;
            cells.entries.add(cell);
         }
      }
      SortableBuffer.sortEntries(cells, new DistanceToCenterComparator(scene), false);
      List<GameObject> objects = new ArrayList<>();
      for (Object entry : cells.entries) {
         SortableBuffer cell = (SortableBuffer) entry;
         for (int x = cell.cellX * 8; x < cell.cellX * 8 + 8; ++x) {
            for (int y = cell.cellY * 8; y < cell.cellY * 8 + 8; ++y) {
               for (int plane = 0; plane < 4; ++plane) {
                  drawTile(scene, plane, x, y, objects);
               }
            }
         }
      }
      // The objects by depth, the deepest first.
      objects.sort(new ProjectedZComparator());
      // Each object's footprint (a pooled quad of its box), a little inside its tiles.
      for (GameObject object : objects) {
         int inset = object.kind == ObjectKind.FLOOR_DECORATION ? 48 : 24;
         int color = AbstractRasterizer.applyShade(object.kind == ObjectKind.FLOOR_DECORATION ? FLOOR_DECORATION : OBJECT, 128 + object.height * 683703035 / 4);
         PooledQuad quad = PooledQuad.obtain();
         quad.initFromTemplate(new BoundingBox(object.sizeY * 128 - inset, object.sizeX * 128 - inset, 0, 0), object.centerX * 1204024827,
            object.centerY * 1465977803, 0);
         int[] x = new int[4];
         int[] y = new int[4];
         for (int corner = 0; corner < 4; ++corner) {
            x[corner] = screenX(quad.xs[corner]);
            y[corner] = screenY(quad.ys[corner]);
         }
         quad.recycle((byte) 0);
         rasterizer.drawTriangleShaded(x[0], y[0], 0, x[1], y[1], 0, x[2], y[2], 0, color, color, color);
         rasterizer.drawTriangleShaded(x[0], y[0], 0, x[2], y[2], 0, x[3], y[3], 0, color, color, color);
      }
      // Each world entity: the outline of its type's bounds in its own view, placed and turned into this one, and its type's name.
      for (Object entry : view.worldEntities) {
         WidgetLookup type = ((SpriteSet) entry).getConfig();
         int[] x = new int[4];
         int[] y = new int[4];
         for (int corner = 0; corner < 4; ++corner) {
            Image place = ItemUpdateTask.lookupSprite(((SpriteSet) entry).worldView, type.getBoundsX() + (corner == 1 || corner == 2 ? type.getBoundsWidth() : 0),
               type.getBoundsY() + (corner < 2 ? 0 : type.getBoundsHeight()), (byte) 1);
            x[corner] = screenX((int) place.x);
            y[corner] = screenY((int) place.z);
            place.release(0);
         }
         for (int corner = 0; corner < 4; ++corner) {
            RasterOps.plotLineSegment(x[corner], y[corner], x[corner + 1 & 3], y[corner + 1 & 3], 0xc08040);
         }
         client.drawString(pixels, width, font, type.name, x[0], y[0] + 4, 0xc08040);
      }
      for (Context actor : view.playerMap.actors.values()) {
         for (int step = 0; step < actor.pathLength; ++step) {
            int x = screenX(actor.xs[step] * 128 + 64);
            int y = screenY(actor.ys[step] * 128 + 64);
            fillRect(x - 1, y - 1, x + 2, y + 2, STEP);
         }
      }
      for (Context actor : view.playerMap.actors.values()) {
         int x = screenX(actor.x * 340712311);
         int y = screenY(actor.y * -1747310679);
         drawModel(pixels, width, actor.model, x, y);
         client.fill(pixels, width, x - 3, y - 3, 7, 7, actor == local ? 0x00ff00 : 0xffffff);
         int line = y - 8 - font.height;
         for (String text : new String[] {actor.slot.overheadText, actor.slot.chatMessage}) {
            if (text != null) {
               client.drawString(pixels, width, font, text, x, line, 0xffff00);
               line -= font.height;
            }
         }
      }
      for (MapEntity npc : ConfigTable.sharedDescriptor.npcs.entries.values()) {
         int x = screenX(npc.x * 340712311);
         int y = screenY(npc.y * -1747310679);
         drawModel(pixels, width, npc.model, x, y);
         client.fill(pixels, width, x - 3, y - 3, 7, 7, 0xffff00);
         client.drawString(pixels, width, font, npc.template.name, x, y - 8 - font.height, 0x00ffff);
      }
   }

   /** Marks each vertex of a posed model, seen from above (a pixel to a model unit), about (x, y). */
   static void drawModel(int[] pixels, int width, Model2 model, int x, int y) {
      if (model != null) {
         for (int vertex = 0; vertex < model.vertexCount; ++vertex) {
            client.fill(pixels, width, x + model.verticesX[vertex] - 1, y + model.verticesZ[vertex] - 1, 3, 3, 0xff8000);
         }
      }
   }

   /** Draws a tile's terrain, walls, wall decoration and ground items, and collects its objects. */
   static void drawTile(Scene2 scene, int plane, int x, int y, List<GameObject> objects) {
      int[] tile = scene.tiles.get(Scene2.tileKey(plane, x, y));
      int left = screenX(x * 128);
      int right = screenX(x * 128 + 128);
      int top = screenY(y * 128 + 128);
      int bottom = screenY(y * 128);
      if (right < 0 || left >= width || bottom < 0 || top >= height) {
         return;
      }
      if (tile != null) {
         // Corners south-west, south-east, north-east, north-west.
         int[] cornerX = {left, right, right, left};
         int[] cornerY = {bottom, bottom, top, top};
         int shape = tile[0];
         if (shape != 1 && tile[7] >= 0) {
            drawQuad(cornerX, cornerY, tile, 7);
         }
         if (shape == 1 && tile[11] >= 0) {
            drawQuad(cornerX, cornerY, tile, 11);
         } else if (shape > 1 && tile[11] >= 0) {
            // A shaped overlay covers the half of the tile its rotation turns toward.
            int first = tile[1] & 3;
            int second = first + 1 & 3;
            int third = first + 2 & 3;
            rasterizer.drawTriangleShaded(cornerX[first], cornerY[first], 0, cornerX[second], cornerY[second], 0, cornerX[third],
               cornerY[third], 0, tile[11 + first], tile[11 + second], tile[11 + third]);
         }
      }
      TileView view = scene.getTile(plane, x, y);
      WallObject wall = view.getWallObject();
      if (wall != null) {
         int color = AbstractRasterizer.applyShade(WALL, 128 - plane * 16);
         int[] edges = wall.shape == 0 ? new int[] {wall.orientation} : wall.shape == 2 ? new int[] {wall.orientation, wall.orientation + 1 & 3} : new int[0];
         for (int edge : edges) {
            if (edge == 0) {
               fillRect(left, top, left + 2, bottom, color);
            } else if (edge == 1) {
               fillRect(left, top, right, top + 2, color);
            } else if (edge == 2) {
               fillRect(right - 2, top, right, bottom, color);
            } else {
               fillRect(left, bottom - 2, right, bottom, color);
            }
         }
         if (edges.length == 0) {
            // A corner post: north-west, north-east, south-east or south-west.
            int postX = wall.orientation == 0 || wall.orientation == 3 ? left : right - 3;
            int postY = wall.orientation < 2 ? top : bottom - 3;
            fillRect(postX, postY, postX + 3, postY + 3, color);
         }
      }
      if (view.getDecorativeObject() != null) {
         fillRect(left + 6, top + 6, right - 6, bottom - 6, DECORATION);
      }
      if (view.getGroundObject() != null) {
         objects.add(view.getGroundObject());
      }
      for (GameObject object : view.getGameObjects()) {
         if (object != null && !objects.contains(object)) {
            objects.add(object);
         }
      }
      List items = view.getGroundItems();
      if (items != null && !items.isEmpty()) {
         fillRect(left + 5, top + 5, right - 5, bottom - 5, ITEM);
      }
   }

   /** A quad in its four corner colours (packed HSL) from tile[from], as two shaded triangles. */
   static void drawQuad(int[] x, int[] y, int[] tile, int from) {
      rasterizer.drawTriangleShaded(x[0], y[0], 0, x[1], y[1], 0, x[2], y[2], 0, tile[from], tile[from + 1], tile[from + 2]);
      rasterizer.drawTriangleShaded(x[0], y[0], 0, x[2], y[2], 0, x[3], y[3], 0, tile[from], tile[from + 2], tile[from + 3]);
   }

   /** A rectangle in one packed HSL colour, as two shaded triangles. */
   static void fillRect(int x1, int y1, int x2, int y2, int color) {
      rasterizer.drawTriangleShaded(x1, y1, 0, x2, y1, 0, x2, y2, 0, color, color, color);
      rasterizer.drawTriangleShaded(x1, y1, 0, x2, y2, 0, x1, y2, 0, color, color, color);
   }

   static int screenX(int x) {
      return width / 2 + (x - cameraX) * TILE / 128;
   }

   static int screenY(int y) {
      return height / 2 - (y - cameraY) * TILE / 128;
   }

   /** The tile of the top-level world view under the pixel (x, y) of the frame. */
   static int tileX(int x) {
      return Math.floorDiv(cameraX + (x - width / 2) * 128 / TILE, 128);
   }

   static int tileY(int y) {
      return Math.floorDiv(cameraY - (y - height / 2) * 128 / TILE, 128);
   }
}
