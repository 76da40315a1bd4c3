/*
 * Loads the map square from the cache into a SceneView and checks terrain heights and colours,
 * collision flags, pathfinding and walking. It also checks a placed ground item, a world entity's
 * view and the software rasterizer. loadSquare sets the static archives that MapLoader and
 * UnderlayDefinition read from, so it has to run before any lookup into the scene.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.util.List;
import org.junit.jupiter.api.Test;

/** The map square of stubs/cache: terrain x and y 40 to 59, a wall west of x 47 (y 46 to 54), a closed room (x 53 to 55, y 45 to 47), an object at (52, 52). */
class SceneTest {
   static SceneView loadSquare() {
      File cache = new File("stubs/cache");
      // The archives are static and must be set before loadMap reads from them.
      MapLoader.archive = Archive.open(cache, "maps");
      UnderlayDefinition.archive = Archive.open(cache, "config");
      SceneView view = new SceneView(0, 104, 104);
      MapLoader.loadMap(view, 0, 0, new int[][] {{0, 0}});
      return view;
   }

   @Test
   void terrainGivesTheSquaresHeightsAndColours() {
      SceneView view = loadSquare();
      // Six steps of -8 give -48, because height goes negative as the ground rises.
      assertEquals(-48, view.heights[0][44][56], "the hill top, 6 steps of 8 up");
      int[] grass = view.scene.tiles.get(Scene2.tileKey(0, 42, 42));
      int[] sand = view.scene.tiles.get(Scene2.tileKey(0, 58, 41));
      int[] path = view.scene.tiles.get(Scene2.tileKey(0, 50, 50));
      // Hue (bits 10 to 15) of the underlay: grass green, and sand blended with the grass near it.
      int grassHue = ColorUtil.rgbToHsl(0x4a8c3c)[0] >> 2;
      int sandHue = ColorUtil.rgbToHsl(0xc8b478)[0] >> 2;
      assertEquals(grassHue, grass[7] >> 10);
      // Blending with nearby grass pulls the sand's hue strictly between the two hues.
      assertTrue(sandHue < sand[7] >> 10 && sand[7] >> 10 < grassHue);
      assertEquals(1, path[0], "the path's overlay covers the whole tile");
      // Shifting right by 7 leaves the hue and saturation bits, and both are zero for grey.
      assertEquals(0, path[11] >> 7, "grey: no hue or saturation");
      assertNull(view.scene.tiles.get(Scene2.tileKey(0, 30, 30)), "no terrain there");
   }

   @Test
   void wallsAndObjectsSetTheCollisionFlags() {
      int[][] flags = loadSquare().collisionMaps[0].getFlags();
      // Scene (x, y) is cell (x + 1, y + 1).
      assertEquals(0x80, flags[48][51] & 0x80, "west wall of (47, 50)");
      assertEquals(0x8, flags[47][51] & 0x8, "and the east side of (46, 50)");
      // Scene tile (54, 48) is flag cell [55][49].
      assertEquals(0x20, flags[55][49] & 0x20, "the room's north wall is the south side of (54, 48)");
      assertEquals(0x100, flags[53][53] & 0x100, "the object on (52, 52)");
      assertEquals(0, flags[51][51] & 0xffffff, "an open tile");
   }

   @Test
   void aPathGoesAroundTheWallAndNoneIntoTheClosedRoom() {
      SceneView view = loadSquare();
      Context actor = new Context();
      SortableBuffer.resetPoint(actor, 50, 50);
      // Traces a path from (50, 50) to (44, 50). The wall at x 47 lies in between across y 46 to
      // 54.
      PacketWriter.traceSpan(view, actor, 44, 50, Options.NONE, (byte) 0);
      assertTrue(actor.pathLength > 1);
      assertEquals(44, actor.xs[0], "the destination is walked last");
      assertEquals(50, actor.ys[0]);
      boolean around = false;
      for (int step = 0; step < actor.pathLength; ++step) {
         // A step at y 45 or below, or at y 55 or above, passes beyond an end of the wall.
         around |= actor.ys[step] <= 45 || actor.ys[step] >= 55;
      }
      assertTrue(around, "a step passes an end of the wall");
      // The steps walk on, each moving at most one tile on each axis a tile.
      for (int cycle = 0; cycle < 2000 && actor.pathLength > 0; ++cycle) {
         actor.walk();
      }
      assertEquals(0, actor.pathLength);
      // 44 * 128 + 64 = 5696 is the centre of tile 44.
      assertEquals(44 * 128 + 64, actor.x * 340712311);

      SortableBuffer.resetPoint(actor, 50, 50);
      PacketWriter.traceSpan(view, actor, 54, 46, Options.NONE, (byte) 0);
      // No path reaches (54, 46) inside the closed room, so the path length stays 0.
      assertEquals(0, actor.pathLength, "the room can't be reached");
   }

   @Test
   void aGroundItemIsPlacedAndFoundOnItsTile() {
      ByteBuffer packet = new ByteBuffer(new byte[] {0, 51, 52, 0, 7, 0, 0, 0, 3});
      client.readGroundItem(packet);
      Scene2 scene = ConfigTable.sharedDescriptor.scene;
      List items = new TileView(scene, scene.tileIndex(0, 51, 52)).getGroundItems();
      assertEquals(1, items.size());
      assertEquals(7, ((GroundItem) items.get(0)).id * 782226465);
      assertEquals(3, ((GroundItem) items.get(0)).info);
      // A tile with no items returns null, not an empty list.
      assertNull(new TileView(scene, scene.tileIndex(0, 51, 51)).getGroundItems());
   }

   @Test
   void aWorldEntityPacketAddsItToTheViewsSet() throws Exception {
      CacheStore.configs = Archive.open(new File("stubs/cache"), "config");
      ScratchBuffer in = PlayerSyncTest.packet("06-12");
      client.handlePacket(Section.SECTION_12, in, in.data.length);
      RenderRequest own = (RenderRequest) ConfigTable.sharedDescriptor.worldViews().byIndex(0);
      WidgetLookup type = ConfigTable.sharedDescriptor.getSpriteSet(own.id * 577964535, 0).getConfig();
      assertEquals("Boat", type.name);
      assertEquals(256, type.getBoundsWidth());
      assertEquals(256, type.getBoundsHeight());
      // Its own view's far corner (256, 0), turned an eighth of a turn from its place (42, 44) in the top-level view.
      Image corner = ItemUpdateTask.lookupSprite(own, 256, 0, (byte) 1);
      // An eighth of a turn moves (256, 0) to about (181, -181), since 256 * sin 45° is about
      // 181.02.
      assertEquals(42 * 128 + 181, Math.round(corner.x));
      assertEquals(44 * 128 - 181, Math.round(corner.z));
   }

   @Test
   void theRasterizerFillsATriangleAndFadesIt() {
      int[] pixels = new int[64];
      RasterOps.setTarget(pixels, 8, 8);
      SoftwareRasterizer rasterizer = new SoftwareRasterizer();
      // Hue 20 sits in bits 10 and up, saturation 5 in bits 7 to 9, and lightness 100 in the low 7
      // bits.
      int color = 20 << 10 | 5 << 7 | 100;
      rasterizer.drawTriangleShaded(0, 0, 0, 8, 0, 0, 0, 8, 0, color, color, color);
      // Pixel (1, 1) lies inside the triangle and takes the palette colour unshaded.
      assertEquals(Rasterizer.palette[color], pixels[1 * 8 + 1]);
      assertEquals(0, pixels[7 * 8 + 7], "outside the triangle");
      // Halfway (64 of 128) toward lightness 0, hue and saturation kept.
      rasterizer.viewport.bounds = new StateSlots((byte) -1, (byte) -1, (byte) 0, (byte) 64);
      rasterizer.drawTriangleShaded(0, 0, 0, 8, 0, 0, 0, 8, 0, color, color, color);
      // Lightness 100 faded halfway toward 0 gives 50, while hue and saturation stay the same.
      assertEquals(Rasterizer.palette[20 << 10 | 5 << 7 | 50], pixels[1 * 8 + 1]);
   }
}
