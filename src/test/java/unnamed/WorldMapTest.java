package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The world map, over the small cache in stubs/cache (its area, square and Bank element). */
class WorldMapTest {
   /**
    * A relative File resolves against the working directory, so these tests find the cache only
    * when run from the project root.
    */
   static final File CACHE = new File("stubs/cache");
   /**
    * JUnit makes a fresh empty directory for each test and deletes it afterwards, so the loader
    * test starts with no files.
    */
   @TempDir
   Path dir;

   /**
    * The square of map square (1, 1), drawn 1 pixel to the tile, with the Bank element at map tile
    * (116, 118), and its locs: a tree's map scene at tile (30, 50) and the Anvil icon at (46, 40).
    */
   static WorldMapRegionView renderSquare(int[] target) {
      Archive config = Archive.open(CACHE, "config");
      UnderlayDefinition.archive = CacheStore.configs = config;
      // Static caches outlive a single test in the same JVM, so they are cleared before each
      // render.
      ChunkRef.cache.clear();
      MapElementDefinition.loadMapElements(config, Archive.open(CACHE, "sprites"));
      HashMap<ClientConfig2, Icon> fonts = new HashMap<>();
      fonts.put(ClientConfig2.LARGE, client.blankFont());
      WorldMapRegionView view = new WorldMapRegionView(1, 1, 0, fonts);
      MathUtil bank = new MathUtil(0, 116, 118);
      view.setRegionData(new PrimaryStore(0, 0, 1, 1, 0, 0, 0), List.of(new SecondaryStore(bank, bank, 0, null)), 0);
      // Cleared again just before rendering, after the region data is set.
      WorldMapRegionView.cache.clear();
      view.renderScene(1, new TileRenderer(), WorldMap.loadMapScenes(Archive.open(CACHE, "sprites")), Archive.open(CACHE, "worldmapgeography"), Archive.open(CACHE, "worldmapground"), 1.0);
      // 64 by 64 pixels, one per tile of the square; rows run north to south, so tile (x, y) is
      // pixel (63 - y) * 64 + x.
      RasterOps.setTarget(target, 64, 64);
      view.drawSprite(0, 0, 64, (byte) 0);
      view.drawLabels(0, 0, 64, null, (byte) 1);
      return view;
   }

   /** The world map of the cache, loaded as the client loads it when it is opened. */
   static WorldMap loadWorldMap() {
      // Runs first for the static state it leaves behind: the config archive, the loaded map
      // elements and the cleared caches.
      renderSquare(new int[64 * 64]);
      ModelData.archive = Archive.open(CACHE, "sprites");
      WorldMapGeographyData.archive = Archive.open(CACHE, "worldmapgeography");
      WorldMapGroundData.archive = Archive.open(CACHE, "worldmapground");
      WorldMap map = new WorldMap(Archive.open(CACHE, "worldmap"), "main", client.blankFont());
      assertTrue(map.load());
      return map;
   }

   @Test
   void areaIsDecodedWithItsElementAndBoundsAndAnswersWhatLiesInside() {
      WorldMap map = loadWorldMap();
      WorldMapArea area = map.areaAt(0, 50, 50);
      assertNull(map.areaAt(0, 50, 70));
      assertEquals("main", area.name);
      assertEquals(1, area.elements.size());
      assertEquals(List.of(1, 1, 1, 1), List.of(area.getMinXValue(0), area.getMaxXValue(), area.getMinYRaw(), area.getMaxY()));
      assertEquals(List.of(114, 114), Arrays.asList(area.getElementCoords(0, 50, 50)[0], area.getElementCoords(0, 50, 50)[1]));
      assertTrue(area.containsWithinBounds(70, 120, (byte) 1));
      assertFalse(area.containsWithinBounds(10, 70, (byte) 1));
   }

   @Test
   void squareIsRenderedWithItsTerrainColoursWallMapSceneAndIcons() {
      int[] target = new int[64 * 64];
      renderSquare(target);
      // tile (0, 0) is the bottom-left pixel; the pond of overlay 7 at tile (20, 40); the wall on
      // the west side of tile (40, 50); the icon's middle at tile (52, 54); the tree, 2 by 2 tiles
      // over tiles x 30 to 31, y 49 to 50; the anvil's middle at tile (46, 40)
      assertEquals(0xff307030, target[63 * 64]);
      // Tile (20, 40) is pixel (63 - 40) * 64 + 20, that is 23 * 64 + 20.
      assertEquals(0xff3060c0, target[23 * 64 + 20]);
      assertEquals(0xffcccccc, target[13 * 64 + 40]);
      // Icon and map scene pixels come back without the 0xff alpha byte that the terrain pixels
      // carry.
      assertEquals(0xffd020, target[9 * 64 + 52]);
      assertEquals(0x206020, target[13 * 64 + 31]);
      assertEquals(0xa0a0b0, target[23 * 64 + 46]);
   }

   @Test
   void clickOnTheIconFindsItsElementAndNothingElsewhere() {
      WorldMapRegionView view = renderSquare(new int[64 * 64]);
      // Pixel (52, 9) is tile (52, 54), the middle of the Bank's icon.
      List<MapElement> hit = view.collectElements(0, 0, 64, 52, 9, (byte) -1);
      assertEquals(1, hit.size());
      assertEquals("Bank", MapElementDefinition.getDefinition(hit.get(0).getId(0)).title);
      // Pixel (46, 23) is tile (46, 40), the anvil's middle.
      hit = view.collectElements(0, 0, 64, 46, 23, (byte) -1);
      assertEquals("Anvil", MapElementDefinition.getDefinition(hit.get(0).getId(0)).title);
      // Pixel (10, 50) is tile (10, 13), where no element lies.
      assertTrue(view.collectElements(0, 0, 64, 10, 50, (byte) -1).isEmpty());
      // As the client clicks it: the map drawn about the player at (50, 50), the Bank's icon up
      // and right of the middle.
      WorldMap map = loadWorldMap();
      map.draw(new int[800 * 600], 800, 600, 0, 50, 50);
      // (408, 280) is 8 pixels right of and 20 above the middle (400, 300) of the 800 by 600
      // frame.
      assertEquals("Bank", MapElementDefinition.getDefinition(map.elementsAt(408, 280).get(0).getId(0)).title);
      assertTrue(map.elementsAt(300, 300).isEmpty());
   }

   @Test
   void loaderGoesThroughItsStagesWithoutTheOptionalSecondFile() throws Exception {
      Archive data = new Archive(this.dir.toFile());
      Files.createDirectories(this.dir.resolve("primary"));
      Files.write(this.dir.resolve("primary/map"), new byte[] {1});
      ResourceLoader loader = new ResourceLoader(data);
      loader.setNameChecked("map", -1506087453);
      // With only primary/map present, the state stops at 66, short of 100, so the loader is not
      // finished.
      assertEquals(66, loader.getState());
      assertFalse(loader.isFinished(0));
      Files.createDirectories(this.dir.resolve("map"));
      Files.write(this.dir.resolve("map/tertiary"), new byte[] {1});
      // Once map/tertiary exists, advancing the loader takes it to 100.
      assertEquals(100, loader.advanceState(-1358322752));
      assertTrue(loader.isFinished(0));
      ResourceLoader missing = new ResourceLoader(data);
      missing.setNameChecked("other", -1506087453);
      // With no primary file for the name, the state stays at 0.
      assertEquals(0, missing.getState());
   }

   @Test
   void leavingTheWorldClearsTheDefinitionCachesAndArchives() {
      // Fills entry 5 of the chunk cache, so the assertion below can show that connectionLost
      // clears it.
      Client.getChunkRef(5, 0);
      WorldMapData.archive = Archive.open(CACHE, "worldmap");
      WorldMapData.archive.tryLoadFile("primary", "main", 0);
      client.stateObserver = (state, guard) -> { };
      client.connectionLost();
      assertNull(CacheLookup.get(ChunkRef.cache, 5));
      assertTrue(WorldMapData.archive.loaded.isEmpty());
   }
}
