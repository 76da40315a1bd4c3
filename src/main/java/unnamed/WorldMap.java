package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The world map as the client shows it. Its data is loaded by name from the world map archive
 * through a ResourceLoader's stages: "primary/NAME" holds the areas (a count byte, then each
 * area's id as a short and its fields, WorldMapArea.readFieldsOf), the optional
 * "secondary/NAME" the elements placed on the map (a count short, then each element's
 * definition id as a short and its map tile, packed as in Bounds, as an int), and
 * "NAME/tertiary" the squares (a count byte, then for each: its map square x and y as bytes, its
 * group of the geography and ground archives as a short, the world level and square x and y it
 * shows as bytes). Each square is a WorldMapRegionView of a PrimaryStore, drawn SCALE pixels to
 * the tile around the player's place, north up.
 */
public class WorldMap {
   /**
    * Pixels per tile. A 64-tile square is drawn 64 * SCALE = 256 pixels across.
    */
   static final int SCALE = 4;
   final ResourceLoader loader;
   final HashMap<ClientConfig2, Icon> fonts = new HashMap<>();
   final List<WorldMapArea> areas = new ArrayList<>();
   final List<SecondaryStore> elements = new ArrayList<>();
   final List<WorldMapRegionView> views = new ArrayList<>();
   final TileRenderer renderer = new TileRenderer();
   /** The group of the sprites archive (ModelData.archive) whose file i is map scene i. */
   static final int MAP_SCENES = 30;
   /** The map-scene sprites by id (a loc type's mapSceneId). */
   ModelData[] mapScenes = loadMapScenes(ModelData.archive);
   boolean built;
   /** Where the last frame drew the map: the map tile at the frame's middle, and that middle. */
   int centreX;
   int centreY;
   int middleX;
   int middleY;

   WorldMap(Archive data, String name, Icon font) {
      this.loader = new ResourceLoader(data);
      // All three label sizes share the one font passed in.
      for (ClientConfig2 size : new ClientConfig2[] {ClientConfig2.SMALL, ClientConfig2.MEDIUM, ClientConfig2.LARGE}) {
         this.fonts.put(size, font);
      }
      this.loader.setNameChecked(name, -1506087453);
   }

   static ModelData[] loadMapScenes(Archive sprites) {
      ModelData[] scenes = new ModelData[Archive.getFileCount(sprites, MAP_SCENES, (byte) 0)];
      for (int i = 0; i < scenes.length; ++i) {
         scenes[i] = DefinitionLoader.buildArchive(sprites, MAP_SCENES, i, -1268219190);
      }
      return scenes;
   }

   /** Moves the loading on; once its stages are done, builds the map from the files. Whether it is built. */
   boolean load() {
      // Builds at most once, because built stays set afterwards. The build also waits until the
      // loader holds a name.
      if (!this.built && this.loader.advanceState(-1358322752) == ResourceLoader.STATE_DONE && this.loader.name != null) {
         this.build(this.loader.loader, this.loader.name);
      }
      return this.built;
   }

   void build(Archive data, String name) {
      // Areas are read first, and the squares' views later test against them when drawing.
      ByteBuffer buffer = new ByteBuffer(data.load(ArchiveGroup.PRIMARY.key, name));
      for (int count = buffer.readUnsignedByte(0); count > 0; --count) {
         WorldMapArea area = new WorldMapArea();
         WorldMapArea.readFieldsOf(area, buffer, ByteBuffer.readUnsignedShort(buffer, 0));
         this.areas.add(area);
      }
      // The secondary file may be absent, in which case the map has no elements.
      if (data.containsFile(ArchiveGroup.SECONDARY.key, name, 0)) {
         buffer = new ByteBuffer(data.load(ArchiveGroup.SECONDARY.key, name));
         for (int count = ByteBuffer.readUnsignedShort(buffer, 0); count > 0; --count) {
            int id = ByteBuffer.readUnsignedShort(buffer, 0);
            int packed = ByteBuffer.readIntStatic(buffer, 0);
            // Bits 28-29 hold the plane, 14-27 x and 0-13 y. Example: (1 << 28) | (3200 << 14) |
            // 3200 gives plane 1, x 3200, y 3200.
            MathUtil position = new MathUtil(packed >> 28 & 3, packed >> 14 & 16383, packed & 16383);
            this.elements.add(new SecondaryStore(position, position, id, null));
         }
      }
      // The tertiary file is looked up with name and key the other way round from the primary and
      // secondary files.
      buffer = new ByteBuffer(data.load(name, ArchiveGroup.TERTIARY.key));
      for (int count = buffer.readUnsignedByte(0); count > 0; --count) {
         int mapX = buffer.readUnsignedByte(0);
         int mapY = buffer.readUnsignedByte(0);
         // The arguments are the group short, 0, the square, then the world level and the square x
         // and y bytes, in stream order.
         PrimaryStore square = new PrimaryStore(ByteBuffer.readUnsignedShort(buffer, 0), 0, mapX, mapY, buffer.readUnsignedByte(0),
               buffer.readUnsignedByte(0), buffer.readUnsignedByte(0));
         WorldMapRegionView view = new WorldMapRegionView(mapX, mapY, 0, this.fonts);
         view.setRegionData(square, this.elements, 0);
         this.views.add(view);
      }
      this.built = true;
   }

   /** The area that holds the world tile, or null. */
   WorldMapArea areaAt(int plane, int x, int y) {
      for (WorldMapArea area : this.areas) {
         if (area.elementContains(plane, x, y, 2136870681)) {
            return area;
         }
      }
      return null;
   }

   /**
    * Draws the squares of the area that holds the world tile, that tile at the middle of the
    * frame, with their icons and labels; outside every area it draws nothing.
    */
   void draw(int[] pixels, int width, int height, int plane, int x, int y) {
      // load() runs every frame, so the map shows up as soon as its data is built; until then, and
      // outside every area, nothing is drawn.
      WorldMapArea area = this.load() ? this.areaAt(plane, x, y) : null;
      if (area == null) {
         return;
      }
      int[] centre = area.getElementCoords(plane, x, y);
      this.centreX = centre[0];
      this.centreY = centre[1];
      this.middleX = width / 2;
      this.middleY = height / 2;
      for (WorldMapRegionView view : this.views) {
         // Every square is rendered; only the drawing below is limited to the area.
         view.renderScene(SCALE, this.renderer, this.mapScenes, WorldMapGeographyData.archive, WorldMapGroundData.archive, Camera.getZoom());
      }
      RasterOps.setTarget(pixels, width, height);
      for (WorldMapRegionView view : this.views) {
         // Squares outside the area's bounds are skipped.
         if (area.containsWithinBounds(view.baseX * 1250341663 * 64, view.baseY * -863231161 * 64, (byte) 1)) {
            view.drawSprite(this.left(view), this.top(view), 64 * SCALE, (byte) 0);
            view.drawLabels(this.left(view), this.top(view), 64 * SCALE, null, (byte) 1);
         }
      }
   }

   int left(WorldMapRegionView view) {
      // The square's west edge on screen is the frame middle plus its tile offset from the centre,
      // times SCALE. Example: square tile 3200, centre 3210, middle 400 gives 400 + (3200 - 3210)
      // * 4 = 360.
      return this.middleX + (view.baseX * 1250341663 * 64 - this.centreX) * SCALE;
   }

   int top(WorldMapRegionView view) {
      // Screen y grows downward, so north is up: the top is the square's north edge, 64 tiles past
      // its base. Example: base 3200, centre 3210, middle 300 gives 300 - (3264 - 3210) * 4 = 84.
      return this.middleY - (view.baseY * -863231161 * 64 + 64 - this.centreY) * SCALE;
   }

   /** The elements under a point of the frame, as the last frame drew them. */
   List<MapElement> elementsAt(int x, int y) {
      // This uses the centre and middle from the last draw, which are 0 before any frame has drawn
      // the map.
      List<MapElement> found = new ArrayList<>();
      for (WorldMapRegionView view : this.views) {
         found.addAll(view.collectElements(this.left(view), this.top(view), 64 * SCALE, x, y, (byte) -1));
      }
      return found;
   }
}
