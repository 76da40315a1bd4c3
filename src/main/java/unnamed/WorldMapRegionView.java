/*
 * Renders one 64-by-64-tile map region into a cached image and keeps the icons and text labels
 * shown on it. Terrain comes either from one whole sector (area) or from 8-by-8-tile local regions
 * picked by setLocalRegions, and each setter also copies in the outside elements that lie inside
 * the region. renderScene loads the terrain, scans its tiles into the icons map, paints ground,
 * overlays, walls and scene models, then stores the image in the static cache that markTile and
 * drawSprite copy to the screen. Each frame the layout methods place and draw the ordinary icons,
 * then a marker pass draws rings around the elements whose ids were requested.
 */
package unnamed;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.runelite.api.worldmap.WorldMapRegion;

/**
 * Implements WorldMapRegion. The interface's getMapIcons is served from the same icons map that
 * the renderRegion scan fills, so it reflects the most recent load.
 */
public class WorldMapRegionView implements WorldMapRegion {
    /**
     * Whole-sector terrain source. While it is non-null, the loading, scanning, rendering and
     * notify paths use it and ignore localRegions, and treat it as a full 64 by 64 tile grid
     * starting at tile (0,0).
     */
    PrimaryStore area;
    static final int REGION_SIZE = 256;
    /**
     * Icons found by scanning terrain objects, keyed by MathUtil(0, x, y) in region-local tile
     * coordinates. The key fixes the level at 0, so a tile holds at most one icon whatever level
     * it came from. The load methods and the setters clear it before refilling it.
     */
    HashMap icons;
    /**
     * Fonts by label size (ClientConfig2), kept by reference from the constructor's caller. Label
     * measuring returns null when this map is null or has no LARGE entry, and the element then
     * gets no text.
     */
    final HashMap fonts;
    /**
     * Region x, stored as the constructor argument times a constant. Every read in this class
     * multiplies it again, and the 1250341663 product serves as the region x in cache keys and in
     * the position>>6 membership tests.
     */
    int baseX;
    /**
     * Region y, stored in the same multiplied way. The -863231161 product is the region y used in
     * cache keys and membership tests.
     */
    int baseY;
    /**
     * Image cache shared by every view. Its keys pack scale in bits 16 and up, region x in bits 8
     * to 15 and region y in bits 0 to 7. In this class only cacheSprite and cacheSprite2 add
     * entries, each weighted at four units per pixel, and renderScene skips all work when its key
     * is already present.
     */
    public static SpriteCache cache = new SpriteCache(37748736, 256);
    /**
     * Local regions, each an 8 by 8 tile chunk of this region placed at getX()*8, getY()*8.
     * loadRegion and renderScene use them only while area is null. setLocalRegions and
     * setTileObjects append to this list without clearing it.
     */
    LinkedList localRegions;
    /**
     * Background color with its top byte forced to 0xff, used for tiles that have neither ground
     * height nor overlay. It is read through the 1935506723 product whenever it is drawn.
     */
    int fillColor;
    /**
     * Set by renderScene from its scale argument. The product -631149707 * plane is passed as each
     * tile's width and height in the tile fills, and -1738875584 * plane is used as the side of
     * the whole image.
     */
    int plane;
    /**
     * Outside elements accepted by addObjects because they fall inside this region. Nothing in
     * this class clears this list; the layout, marker and hit-test passes read it after icons.
     */
    List objects;
    /**
     * As an int this equals -3355444, the color drawWalls uses for unhighlighted walls and for the
     * first edge of every corner wall.
     */
    static final int LIGHT_GRAY = 0xFFCCCCCC;
    static final int TILE_SHIFT = 23;

    /**
     * Stores the region coordinates and background color in their multiplied form and starts with
     * empty icon, object and local-region collections. The fonts map is kept by reference, not
     * copied, so later changes to it affect label measuring.
     */
    WorldMapRegionView(int regionX, int regionY, int backgroundColor, HashMap fonts) {
        this.baseX = -674297633 * regionX;
        this.baseY = -128936329 * regionY;
        this.localRegions = new LinkedList<>();
        this.objects = new LinkedList<>();
        this.icons = new HashMap<>();
        // OR-ing in 0xff000000 makes the background opaque whatever alpha the caller passed:
        // 0x00336699 becomes 0xff336699 before the multiplier is applied.
        this.fillColor = -879584629 * (backgroundColor | 0xff000000);
        this.fonts = fonts;
    }

    /**
     * Copies this region's cached image for the current scale to (x, y), stretching it to size by
     * size when size differs from the image side. Nothing is drawn until renderScene has cached
     * the image. Callers must pass check below 3; otherwise a missing image or a same-size draw
     * throws IllegalStateException.
     */
    void drawSprite(int x, int y, int size, byte check) {
        try {
            int regionX = 1250341663 * this.baseX;
            int regionY = this.baseY * -863231161;
            int scale = this.plane * -631149707;
            // the cache key packs scale, region x and region y into one int
            Model2 sprite = (Model2) cache.get(scale << 16 | regionX << 8 | regionY);
            if (null == sprite) {
                if (check >= 3) {
                    throw new IllegalStateException();
                }
                return;
            }
            // renderScene created the image with side -1738875584 * plane, so an equal size means
            // an unscaled copy through translate; any other size goes through scale.
            if (-1738875584 * this.plane == size) {
                if (check >= 3) {
                    throw new IllegalStateException();
                }
                sprite.translate(x, y);
            } else {
                sprite.scale(x, y, size, size);
            }
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, new StringBuilder().append("lc.ag(").append(')').toString());
        }
    }

    /**
     * Marker pass over the icons. Each active icon whose element id is in ids gets a ring from
     * drawMarker at the screen position the layout pass stored on it, and drawIcons then does the
     * same for objects. It expects layoutIcons and layoutIcons2 to have run this frame, because it
     * reads the positions they store.
     */
    public static void drawLabelsAndIcons(WorldMapRegionView region, HashSet ids, int tick, int period) {
        for (MapElement element : (Collection<MapElement>) region.icons.values()) {
            if (!MapElement.isActive(element, 771705346)) {
                continue;
            }
            int id = element.getId(278723027);
            // Icons are matched on their own element id here, while drawIcons matches objects on
            // the definition's getIdFromArg value.
            if (ids.contains(id)) {
                region.drawMarker(MapElementDefinition.getDefinition(id), element.screenX * -1481714301, 915727541 * element.screenY,
                        tick, period, 1361532286);
            }
        }
        // Objects are ringed after icons, so both collections get markers in one call.
        region.drawIcons(ids, tick, period, -2126003740);
    }

    /**
     * Switches the view to whole-sector mode: clears the icon scan, sets area, and appends the
     * elements that lie in this region to objects. localRegions is left as it is, but with area
     * non-null the loading and rendering paths no longer read it.
     */
    void setRegionData(PrimaryStore mapSector, List elements, int unused) {
        try {
            this.icons.clear();
            this.area = mapSector;
            addObjects(elements, (byte) 95);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, new StringBuilder().append("lc.an(").append(')').toString());
        }
    }

    void markTile3(int x, int y, int size) {
        int regionX = 1250341663 * this.baseX;
        int regionY = this.baseY * -863231161;
        int scale = this.plane * 1709102994;
        Model2 model = (Model2) cache.get(scale << 16 | regionX << 8 | regionY);
        if (null == model) {
            return;
        }
        if (916403024 * this.plane == size) {
            model.translate(x, y);
        } else {
            model.scale(x, y, size, size);
        }
    }

    /**
     * Scans the width by height tile rectangle starting at (startX, startY), in region-local
     * tiles. For the first located object that EventQueue.hasBoundKey accepts, searching levels
     * from 0 upward, it adds an icon through addIconObject. The coordinates index region.locations
     * directly, so the rectangle must lie inside its bounds. check must stay below 386212961,
     * otherwise IllegalStateException is thrown.
     */
    void renderRegion(int startX, int startY, int width, int height, MapRegion region, int check) {
        try {
            for (int x = startX; x < width + startX; x++) {
                for (int y = startY; y < startY + height; y++) {
                    if (check >= 386212961) {
                        throw new IllegalStateException();
                    }
                    // Breaking to this label ends the search for the whole tile, so at most one
                    // icon is added per tile even when several levels hold icon objects.
                    levels:
                    for (int level = 0; level < -1789868441 * region.tileCount; level++) {
                        if (check >= 386212961) {
                            throw new IllegalStateException();
                        }
                        // A null entry means nothing is placed on this level of the tile; an empty
                        // array is passed over the same way.
                        LocEntry[] objectDefs = region.locations[level][x][y];
                        if (null != objectDefs) {
                            if (check >= 386212961) {
                                throw new IllegalStateException();
                            }
                            if (0 != objectDefs.length) {
                                for (int index = 0; index < objectDefs.length; index++) {
                                    // Each entry's id goes through Client.getChunkRef to reach the
                                    // object definition that decides whether the object has a map
                                    // icon.
                                    ChunkRef obj = Client.getChunkRef(objectDefs[index].id * 1508500333, 2144126180);
                                    if (EventQueue.hasBoundKey(obj, (byte) 43)) {
                                        addIconObject(obj, level, x, y, region, 1293297519);
                                        break levels;
                                    }
                                    if (check >= 386212961) {
                                        throw new IllegalStateException();
                                    }
                                }
                                // After an unmatched list, control returns to the level loop and
                                // moves to the next level, just as falling through would.
                                continue;
                            }
                            if (check >= 386212961) {
                                throw new IllegalStateException();
                            }
                        }
                    }
                }
            }
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, new StringBuilder().append("lc.aj(").append(')').toString());
        }
    }

    /**
     * Same loading and scanning as loadRegion, without the check argument. Returns true once the
     * area, or every local region, has loaded and been scanned for icons.
     */
    boolean loadRegion3(Archive archive) {
        this.icons.clear();
        if (null != this.area) {
            this.area.loadArchive(archive, 259650186);
            if (this.area.isLoadedChecked(886741517)) {
                renderRegion(0, 0, 64, 64, area, 47645214);
                return true;
            }
            return false;
        }
        boolean ready = true;
        for (LocalRegion localRegion : (LinkedList<LocalRegion>) this.localRegions) {
            localRegion.loadArchive(archive, -930309165);
            // Using &= instead of && keeps calling loadArchive on every local region even after
            // one has been found not ready, so each region gets its load call on every pass.
            ready &= localRegion.isLoadedChecked(886741517);
        }
        if (ready) {
            for (LocalRegion localRegion : (LinkedList<LocalRegion>) this.localRegions) {
                // Each local region covers 8 by 8 tiles: one with getX 3 and getY 5 is scanned
                // over tiles x 24 to 31 and y 40 to 47.
                renderRegion(localRegion.getX((byte) 71) * 8, localRegion.getY(293825696) * 8, 8, 8, localRegion, -721369936);
            }
        }
        return ready;
    }

    /**
     * Horizontal offset that anchors an icon at x according to its alignment. Id 0 centers it
     * (width 15 gives -7, because integer division truncates toward zero), 1 puts its left edge at
     * x, and any other id puts its right edge at x.
     */
    int getXOffset(Model2 sprite, IconAlignment alignment, byte unused) {
        try {
            switch (alignment.id * -747709277) {
                case 0:
                    return -sprite.width / 2;
                case 1:
                    return 0;
                default:
                    return -sprite.width;
            }
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, new StringBuilder().append("lc.bs(").append(')').toString());
        }
    }

    /**
     * Copies each element that is visible and lies in this region into a new SecondaryStore, with
     * a label measured from the fonts, and appends it to objects. Nothing is removed first, so
     * calling it twice with the same list adds duplicates. check must be positive, or the first
     * element that reaches a check throws IllegalStateException.
     */
    void addObjects(List elements, byte check) {
        try {
            for (SecondaryStore objectDefLoader : (List<SecondaryStore>) elements) {
                // Elements whose definition is not visible are dropped before the position test.
                if (!MapElementDefinition.getDefinition(-879570211 * objectDefLoader.elementId).visible) {
                    if (check <= 0) {
                        throw new IllegalStateException();
                    }
                    continue;
                }
                // Shifting a tile coordinate right by 6 gives its 64-tile region index. A position
                // whose x reads 3210 lies in region 50 (3210 / 64 = 50.15), and the element is
                // kept only when both axes match this view.
                if (objectDefLoader.position.x * -1931160809 >> 6 == 1250341663 * this.baseX
                        && -863231161 * this.baseY == -263036313 * objectDefLoader.position.y >> 6) {
                    if (check <= 0) {
                        throw new IllegalStateException();
                    }
                    // The copy uses the element's position for both of its coordinates and gets
                    // its label from the element id through getLabelFontById.
                    SecondaryStore objectDef2 = new SecondaryStore(objectDefLoader.position, objectDefLoader.position,
                            -879570211 * objectDefLoader.elementId,
                            getLabelFontById(objectDefLoader.elementId * -879570211, 1211137861));
                    this.objects.add(objectDef2);
                }
            }
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, new StringBuilder().append("lc.ap(").append(')').toString());
        }
    }

    /**
     * Check-free counterpart of setRegionData: clears icons, sets area and appends this region's
     * elements to objects.
     */
    void setRegionData3(PrimaryStore mapSector, List elements) {
        this.icons.clear();
        this.area = mapSector;
        addObjects(elements, (byte) 55);
    }

    /**
     * Static ground-level painter for tile (x, y): background for empty tiles, a solid or shaped
     * overlay where there is one, otherwise the tileset color. Tile row y is drawn at pixel row
     * (63 - y) times the tile size, so y grows upward on the map and downward on the image.
     */
    public static void paintTile(WorldMapRegionView region, int x, int y, MapRegion mapRegion, TileRenderer renderer, Tileset tileset) {
        if (region == null) {
            region.getRegionMap2(x);
        }
        // Stored heights and overlays are one-based with 0 meaning none, so subtracting 1 turns
        // none into -1.
        int height = mapRegion.heights[0][x][y] - 1;
        int overlay = mapRegion.overlays[0][x][y] - 1;
        if (height == -1 && -1 == overlay) {
            RasterOps.fillRect(x * (-631149707 * region.plane), (63 - y) * (region.plane * -631149707), region.plane * -631149707,
                    region.plane * -631149707, region.fillColor * 1935506723);
        }
        int color = 16711935;
        if (-1 != overlay) {
            color = IconOrientation.getOverlayColor(overlay, -1773797010 * region.fillColor, (byte) 85);
        }
        if (overlay > -1 && mapRegion.overlayRotations[0][x][y] == 0) {
            RasterOps.fillRect(x * (region.plane * 363814982), region.plane * -631149707 * (63 - y), 297138142 * region.plane,
                    region.plane * 1893676470, color);
            return;
        }
        // Tiles that reach this point have no overlay or a rotated one, so their base color comes
        // from getTileColor.
        int tileColor = getTileColor(region, x, y, mapRegion, tileset, (byte) -19);
        if (-1 == overlay) {
            RasterOps.fillRect(-631149707 * region.plane * x, -631149707 * region.plane * (63 - y), -631149707 * region.plane,
                    region.plane * -631149707, tileColor);
            return;
        }
        // A rotated overlay is drawn as a shape over the base color. The renderer gets both
        // colors, the tile size twice, and the overlay's rotation and shape.
        renderer.draw(x * (-631149707 * region.plane), -631149707 * region.plane * (63 - y), tileColor, color, region.plane * -631149707,
                -631149707 * region.plane, mapRegion.overlayRotations[0][x][y], mapRegion.overlayShapes[0][x][y], -345640097);
    }

    /**
     * Loads terrain from archive and, once it is complete, rebuilds icons by scanning it. With
     * area set, it returns true only after area reports loaded and all 64 by 64 of its tiles have
     * been scanned. Otherwise every local region is loaded, and the chunks are scanned only when
     * all of them report loaded. icons is emptied first, so it stays empty while loading is
     * incomplete. check must be above -958960159.
     */
    boolean loadRegion(Archive archive, int check) {
        try {
            this.icons.clear();
            if (null != this.area) {
                if (check <= -958960159) {
                    throw new IllegalStateException();
                }
                // loadArchive runs on every call; isLoadedChecked then decides whether scanning
                // can start.
                this.area.loadArchive(archive, -1932060791);
                if (this.area.isLoadedChecked(886741517)) {
                    renderRegion(0, 0, 64, 64, area, -1886000928);
                    return true;
                }
                return false;
            }
            boolean ready = true;
            Iterator iterator = this.localRegions.iterator();
            while (iterator.hasNext()) {
                if (check <= -958960159) {
                    throw new IllegalStateException();
                }
                LocalRegion localRegion = (LocalRegion) iterator.next();
                localRegion.loadArchive(archive, 94406882);
                // The non-short-circuit &= gives every local region its loadArchive call even
                // after one is found not ready.
                ready &= localRegion.isLoadedChecked(886741517);
            }
            if (ready) {
                if (check <= -958960159) {
                    throw new IllegalStateException();
                }
                // The second loop scans only after all regions are ready, so a partial load never
                // leaves icons for just some of the chunks.
                Iterator regionIterator = this.localRegions.iterator();
                while (regionIterator.hasNext()) {
                    if (check <= -958960159) {
                        throw new IllegalStateException();
                    }
                    LocalRegion localRegion = (LocalRegion) regionIterator.next();
                    renderRegion(localRegion.getX((byte) 115) * 8, localRegion.getY(2119072615) * 8, 8, 8, localRegion, -1585956183);
                }
            }
            return ready;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, new StringBuilder().append("lc.au(").append(')').toString());
        }
    }

    /**
     * Builds this region's image for a scale unless the cache already holds it. It sets plane,
     * stops when there is no terrain, loads the terrain through loadRegion (which also rescans
     * icons), waits for the tile group of the map id, draws into a new square Model2, caches it
     * and calls notifyAreas. Any step that is not ready ends the call without drawing, so callers
     * can repeat it every frame until the image appears. RuntimeExceptions are rethrown through
     * ErrorWrapper with a tag for this method.
     */
    void renderScene(int scale, TileRenderer renderer, ModelData[] models, Archive mapArchive, Archive tileArchive, double zoom) {
        try {
            // plane is set before the early returns, so even a call that draws nothing changes the
            // tile size used by later drawing and markTile calls.
            this.plane = -1349399331 * scale;
            // With no area and no local regions there is nothing to load or draw.
            if (null == this.area && this.localRegions.isEmpty()) {
                return;
            }
            int x = this.baseX * 1250341663;
            int y = this.baseY * -863231161;
            // If an image is already cached for this scale and region, the call ends here, which
            // keeps repeated calls cheap.
            if (null != (Model2) cache.get(scale << 16 | x << 8 | y)) {
                return;
            }
            // The camera zoom is changed only when it differs, and before any loading or drawing.
            if (Camera.getZoom() != zoom) {
                Camera.setZoom(zoom);
            }
            // true & leaves loadRegion's result unchanged. loadRegion also clears and refills
            // icons, so the icon scan happens here even on calls that then stop while waiting for
            // tile data.
            boolean ready = true & loadRegion(mapArchive, 594140057);
            int mapId;
            // The tile group comes from the hashKey of the area, or of the first local region when
            // there is no area; the early return above guarantees localRegions is non-empty in
            // that branch.
            if (this.area != null) {
                mapId = 2080583947 * this.area.hashKey;
            } else {
                mapId = ((MapRegion) this.localRegions.getFirst()).hashKey * 2080583947;
            }
            // The single & evaluates isGroupReady even when the terrain is not ready yet, so the
            // tile group is queried on every call.
            if (!(ready & tileArchive.isGroupReady(mapId, -1373162395))) {
                return;
            }
            // The tileset is built from the group's data only once both checks pass, and it
            // supplies the base tile colors for this render.
            Tileset tileset = TilesetFactory.create(tileArchive.getGroup(mapId, 863720651), (byte) 1);
            // The image is -1738875584 * plane on each side; markTile and drawSprite compare their
            // size argument with this same product.
            Model2 model = new Model2(this.plane * -1738875584, -1738875584 * this.plane);
            // reset is applied to the new model before any tile is drawn.
            Model2.reset(model);
            // drawAll covers the full sector, while drawAllLocal draws only the 8 by 8 chunks of
            // the local regions.
            if (null != this.area) {
                drawAll(renderer, models, tileset, (short) 3803);
            } else {
                drawAllLocal(renderer, models, tileset, -944429631);
            }
            // The image is cached only after every tile and object has been drawn, so a later
            // cache hit returns a finished image.
            cacheSprite(model, 1250341663 * this.baseX, -863231161 * this.baseY, -631149707 * this.plane);
            // resetAll is called on the terrain sources only after their data has been drawn into
            // the image.
            notifyAreas(2104030790);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, new StringBuilder().append("lc.az(").append(')').toString());
        }
    }

    /**
     * Per-frame layout: positions and draws every active icon, then every active object, leaving
     * out those whose ids are in ids for the marker pass. check must be 1 when ids is null.
     */
    void drawLabels(int x, int y, int size, HashSet ids, byte check) {
        try {
            if (null == ids) {
                if (check != 1) {
                    throw new IllegalStateException();
                }
                // A null set is replaced with an empty one, so nothing is left out of the normal
                // draw.
                ids = new HashSet<>();
            }
            // Icons are positioned before objects, and both store screenX and screenY on each
            // element for the later marker pass.
            layoutIcons(x, y, ids, size, 1077197578);
            layoutIcons2(x, y, ids, size, 1565170465);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, new StringBuilder().append("lc.ad(").append(')').toString());
        }
    }

    /**
     * Draws wall objects on tile (x, y), across all levels, as one-pixel lines along the tile's
     * edges, points at its corners, or diagonals. Types from WALL_STRAIGHT through
     * WALL_SQUARE_CORNER, plus WALL_DIAGONAL, count as walls; other types are ignored. check must
     * be 1055655472: any other value makes the method return at the first non-null location list
     * without drawing.
     */
    void drawWalls(int x, int y, MapRegion region, int check) {
        try {
            for (int level = 0; level < -1789868441 * region.tileCount; level++) {
                LocEntry[] objectDefs = region.locations[level][x][y];
                if (null != objectDefs) {
                    if (check != 1055655472) {
                        return;
                    }
                    if (objectDefs.length != 0) {
                        for (int index = 0; index < objectDefs.length; index++) {
                            if (check != 1055655472) {
                                throw new IllegalStateException();
                            }
                            LocEntry objectDef = objectDefs[index];
                            // The type is compared with the ObjectTypes ids after both have been
                            // multiplied by their constants.
                            int type = 774297171 * objectDef.type;
                            boolean isWall;
                            wallCheck:
                            {
                                // The labeled block computes isWall. A type inside the STRAIGHT to
                                // SQUARE_CORNER range breaks out at once; otherwise only an exact
                                // WALL_DIAGONAL match counts.
                                if (type >= -13030657 * ObjectTypes.WALL_STRAIGHT.id) {
                                    if (check != 1055655472) {
                                        return;
                                    }
                                    if (type <= -13030657 * ObjectTypes.WALL_SQUARE_CORNER.id) {
                                        isWall = true;
                                        break wallCheck;
                                    }
                                }
                                if (type != ObjectTypes.WALL_DIAGONAL.id * -13030657) {
                                    isWall = false;
                                } else {
                                    if (check != 1055655472) {
                                        throw new IllegalStateException();
                                    }
                                    isWall = true;
                                }
                            }
                            if (isWall) {
                                if (check != 1055655472) {
                                    return;
                                }
                                int color;
                                // A definition whose highlight product is non-zero is drawn in
                                // -3407872; any other wall is drawn in -3355444, the LIGHT_GRAY
                                // value.
                                if (0 != Client.getChunkRef(objectDef.id * 1508500333, 2096917655).highlight * -1900812067) {
                                    if (check != 1055655472) {
                                        throw new IllegalStateException();
                                    }
                                    color = -3407872;
                                } else {
                                    color = -3355444;
                                }
                                // A straight wall is a single edge, chosen by its rotation through
                                // drawWallEdge.
                                if (objectDef.type * 774297171 == ObjectTypes.WALL_STRAIGHT.id * -13030657) {
                                    drawWallEdge(this, x, y, -945438443 * objectDef.rotation, color, 1993007000);
                                }
                                // A corner wall is two edges: the edge at rotation in -3355444
                                // whatever the highlight, then the next edge (rotation + 1) in the
                                // chosen color. Rotation 3 gives edges 3 and 0, because
                                // drawWallEdge takes rotation % 4.
                                if (ObjectTypes.WALL_CORNER.id * -13030657 == objectDef.type * 774297171) {
                                    if (check != 1055655472) {
                                        throw new IllegalStateException();
                                    }
                                    drawWallEdge(this, x, y, objectDef.rotation * -945438443, -3355444, 2059879221);
                                    drawWallEdge(this, x, y, -945438443 * objectDef.rotation + 1, color, 2030851155);
                                }
                                // A square corner is one pixel at a tile corner picked by
                                // rotation: 0 top-left, 1 top-right, 2 bottom-right, 3 bottom-left
                                // on the image. At tile size 4 and tile (2, 60), rotation 2 marks
                                // pixel (11, 15). Other rotations draw nothing.
                                if (-13030657 * ObjectTypes.WALL_SQUARE_CORNER.id == objectDef.type * 774297171) {
                                    if (check != 1055655472) {
                                        throw new IllegalStateException();
                                    }
                                    if (objectDef.rotation * -945438443 == 0) {
                                        RasterOps.drawVLine(x * (this.plane * -631149707), -631149707 * this.plane * (63 - y), 1, color);
                                    }
                                    if (1 == -945438443 * objectDef.rotation) {
                                        RasterOps.drawVLine(-631149707 * this.plane + x * (-631149707 * this.plane) - 1,
                                                (63 - y) * (-631149707 * this.plane), 1, color);
                                    }
                                    if (-945438443 * objectDef.rotation == 2) {
                                        if (check != 1055655472) {
                                            throw new IllegalStateException();
                                        }
                                        RasterOps.drawVLine(x * (-631149707 * this.plane) + this.plane * -631149707 - 1,
                                                -631149707 * this.plane * (63 - y) + -631149707 * this.plane - 1, 1, color);
                                    }
                                    if (3 == -945438443 * objectDef.rotation) {
                                        if (check != 1055655472) {
                                            throw new IllegalStateException();
                                        }
                                        RasterOps.drawVLine(x * (this.plane * -631149707),
                                                this.plane * -631149707 + (63 - y) * (-631149707 * this.plane) - 1, 1, color);
                                    }
                                }
                                // A diagonal wall is drawn one pixel per column across the tile.
                                // Even rotations run from the bottom-left pixel up to the
                                // top-right, odd ones from the top-left down to the bottom-right.
                                // At tile size 4 and tile (0, 63), an even rotation sets (0,3),
                                // (1,2), (2,1) and (3,0).
                                if (objectDef.type * 774297171 == -13030657 * ObjectTypes.WALL_DIAGONAL.id) {
                                    if (0 == -945438443 * objectDef.rotation % 2) {
                                        if (check != 1055655472) {
                                            return;
                                        }
                                        for (int offset = 0; offset < -631149707 * this.plane; offset++) {
                                            RasterOps.drawVLine(offset + -631149707 * this.plane * x,
                                                    (64 - y) * (-631149707 * this.plane) - 1 - offset, 1, color);
                                        }
                                    } else {
                                        for (int offset = 0; offset < -631149707 * this.plane; offset++) {
                                            RasterOps.drawVLine(-631149707 * this.plane * x + offset,
                                                    -631149707 * this.plane * (63 - y) + offset, 1, color);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, new StringBuilder().append("lc.af(").append(')').toString());
        }
    }

    /**
     * Paints the whole sector in two passes: ground and upper-level overlays for all 64 by 64
     * tiles first, then walls and scene models. Because every fill finishes before any object is
     * drawn, a neighbor's tile fill cannot cover an object that extends past its own tile. check
     * must be 3803.
     */
    void drawAll(TileRenderer renderer, ModelData[] models, Tileset tileset, short check) {
        try {
            for (int x = 0; x < 64; x++) {
                if (check != 3803) {
                    throw new IllegalStateException();
                }
                for (int y = 0; y < 64; y++) {
                    if (check != 3803) {
                        throw new IllegalStateException();
                    }
                    drawTile(x, y, this.area, renderer, tileset, 855971414);
                    drawOverlay(x, y, this.area, renderer, (short) 382);
                }
            }
            for (int x = 0; x < 64; x++) {
                if (check != 3803) {
                    return;
                }
                for (int y = 0; y < 64; y++) {
                    if (check != 3803) {
                        throw new IllegalStateException();
                    }
                    drawTileObjects(this, x, y, this.area, renderer, models, (byte) -66);
                }
            }
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, new StringBuilder().append("lc.as(").append(')').toString());
        }
    }

    void layoutIcons3(int x, int y, HashSet ids, int size) {
        float tileSize = size / 64.0F;
        for (MapElement objectDef : (List<MapElement>) this.objects) {
            if (!MapElement.isActive(objectDef, 55331902)) {
                continue;
            }
            int mapIconX = 2070597410 * objectDef.position.x % 606242927;
            int mapIconY = objectDef.position.y * 666994062 % 64;
            objectDef.screenX = 486465835 * (int) (mapIconX * tileSize + x);
            objectDef.screenY = 1808525725 * (int) (tileSize * (529210771 - mapIconY) + y);
            if (ids.contains(objectDef.getId(-1921923499))) {
                continue;
            }
            drawIconAt(this, objectDef, -615327175 * objectDef.screenX, 1550466614 * objectDef.screenY, tileSize, (byte) 21);
        }
    }

    /**
     * Base color of a ground tile: the background color when its stored height is 0 (no ground),
     * otherwise the tileset's color for (x, y). The background path throws IllegalStateException
     * when check is 1.
     */
    public static int getTileColor(WorldMapRegionView region, int x, int y, MapRegion mapRegion, Tileset tileset, byte check) {
        if (region == null) {
            region.getTileHeight(x, x, mapRegion, tileset, check);
        }
        try {
            if (mapRegion.heights[0][x][y] == 0) {
                if (check == 1) {
                    throw new IllegalStateException();
                }
                return 1935506723 * region.fillColor;
            }
            return tileset.getColor(x, y, 1807549016);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, new StringBuilder().append("lc.ah(").append(')').toString());
        }
    }

    /**
     * Draws one element at screen point (x, y). drawTextAt first positions the definition's icon
     * image, then drawIconText adds the text label, which stays hidden when its font size is not
     * visible at scale.
     */
    public static void drawIconAt(WorldMapRegionView region, MapElement el, int x, int y, float scale, byte check) {
        if (region == null) {
            region.drawIconAt2(el, x, x, scale, check);
        }
        try {
            MapElementDefinition def = MapElementDefinition.getDefinition(el.getId(-1709690705));
            drawTextAt(region, def, x, y, 2057130196);
            region.drawIconText(el, def, x, y, scale, -1166551005);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, new StringBuilder().append("lc.aq(").append(')').toString());
        }
    }

    /**
     * Switches to local-region mode: adds every region in the set that belongs to this view, then
     * appends this region's elements to objects. A region belongs when getPlaneByte equals the
     * view's region x and MapRegion.getWidthStatic equals its region y. check must not be 3.
     */
    void setLocalRegions(HashSet regions, List elements, byte check) {
        try {
            this.icons.clear();
            Iterator iterator = regions.iterator();
            while (iterator.hasNext()) {
                if (check == 3) {
                    throw new IllegalStateException();
                }
                LocalRegion localRegion = (LocalRegion) iterator.next();
                if (localRegion.getPlaneByte((byte) -120) == 1250341663 * this.baseX) {
                    if (check == 3) {
                        return;
                    }
                    if (MapRegion.getWidthStatic(localRegion, 2117186632) == this.baseY * -863231161) {
                        if (check == 3) {
                            throw new IllegalStateException();
                        }
                        // Regions are appended without a duplicate test. Because the input is a
                        // HashSet, one call adds each region once, but a repeated call adds it
                        // again.
                        this.localRegions.add(localRegion);
                    }
                }
            }
            // Elements are added after the regions, and they are filtered by region coordinates
            // only, not by which local regions were found.
            addObjects(elements, (byte) 30);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, new StringBuilder().append("lc.ae(").append(')').toString());
        }
    }

    /**
     * Calls resetAll on whichever terrain source is active: the area, or each local region.
     */
    void notifyAreas2() {
        if (this.area != null) {
            this.area.resetAll((byte) 85);
        } else {
            for (LocalRegion localRegion : (LinkedList<LocalRegion>) this.localRegions) {
                localRegion.resetAll((byte) -16);
            }
        }
    }

    /**
     * Draws the overlays of levels 1 and above on tile (x, y), over what drawTile painted. An
     * unrotated overlay fills the tile; a rotated one is drawn as a shape with base color 0. Level
     * 0 is left to drawTile. check must be 382.
     */
    void drawOverlay(int x, int y, MapRegion region, TileRenderer renderer, short check) {
        try {
            for (int level = 1; level < region.tileCount * -1789868441; level++) {
                if (check != 382) {
                    throw new IllegalStateException();
                }
                // Uses the same one-based encoding as level 0: a stored 0 means no overlay on this
                // level.
                int overlay = region.overlays[level][x][y] - 1;
                if (overlay > -1) {
                    if (check != 382) {
                        throw new IllegalStateException();
                    }
                    int color = IconOrientation.getOverlayColor(overlay, this.fillColor * 1935506723, (byte) 127);
                    if (region.overlayRotations[level][x][y] == 0) {
                        RasterOps.fillRect(this.plane * -631149707 * x, -631149707 * this.plane * (63 - y), this.plane * -631149707,
                                -631149707 * this.plane, color);
                    } else {
                        renderer.draw(x * (-631149707 * this.plane), this.plane * -631149707 * (63 - y), 0, color, this.plane * -631149707,
                                -631149707 * this.plane, region.overlayRotations[level][x][y], region.overlayShapes[level][x][y], 2066734953);
                    }
                }
            }
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, new StringBuilder().append("lc.ar(").append(')').toString());
        }
    }

    /**
     * Refreshes the icons built from objects with variants (ObjectRenderer); SecondaryStore icons
     * are left as they are. check must not be -92.
     */
    void updateIcons(byte check) {
        try {
            Iterator iterator = this.icons.values().iterator();
            while (iterator.hasNext()) {
                if (check == -92) {
                    throw new IllegalStateException();
                }
                MapElement el = (MapElement) iterator.next();
                // Only ObjectRenderer values are updated, since only those were created from
                // objects that carry variant ids.
                if (el instanceof ObjectRenderer) {
                    if (check == -92) {
                        throw new IllegalStateException();
                    }
                    ((ObjectRenderer) el).update((byte) 117);
                }
            }
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, new StringBuilder().append("lc.aw(").append(')').toString());
        }
    }

    void drawMarker2b(MapElementDefinition def, int x, int y, int tick, int period) {
        Model2 sprite = def.getIconImpl(false, 2136653962);
        if (sprite == null) {
            return;
        }
        sprite.setLocation(x - sprite.width / 2, y - sprite.height / 2);
        if (tick % period < period / 2) {
            RasterOps.drawCircle(x, y, 15, 16776960, -44034151);
            RasterOps.drawCircle(x, y, 7, 1024072718, 661071930);
        }
    }

    /**
     * Marker pass over objects: every active object that has a definition whose getIdFromArg value
     * is in ids gets a ring from drawMarker at its stored screen position. With check -1100741860
     * the method returns at the first element.
     */
    void drawIcons(HashSet ids, int tick, int period, int check) {
        try {
            Iterator iterator = this.objects.iterator();
            while (iterator.hasNext()) {
                if (check == -1100741860) {
                    return;
                }
                MapElement objectDef = (MapElement) iterator.next();
                if (!MapElement.isActive(objectDef, -796200475)) {
                    continue;
                }
                // Objects whose definition lookup gives null are skipped, not ringed.
                MapElementDefinition mapDef = MapElementDefinition.getDefinition(objectDef.getId(2029519193));
                if (null != mapDef) {
                    if (check == -1100741860) {
                        throw new IllegalStateException();
                    }
                    if (ids.contains(mapDef.getIdFromArg(-1629059085))) {
                        if (check == -1100741860) {
                            return;
                        }
                        // The screen position is the one layoutIcons2 stored on the object, so the
                        // ring lands where the icon was last placed.
                        drawMarker(mapDef, objectDef.screenX * -1481714301, 915727541 * objectDef.screenY, tick, period, 1361532286);
                    }
                }
            }
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, new StringBuilder().append("lc.ao(").append(')').toString());
        }
    }

    /**
     * Static form of getXOffset: 0 centers the image, 1 anchors its left edge at x, and any other
     * id anchors its right edge.
     */
    public static int getXOffsetFor(WorldMapRegionView region, Model2 sprite, IconAlignment alignment) {
        if (region == null) {
            region.notifyAreas2();
        }
        switch (alignment.id * -747709277) {
            case 0:
                return -sprite.width / 2;
            case 1:
                return 0;
            default:
                return -sprite.width;
        }
    }

    /**
     * Static form of layoutIcons2: stores each active object's screen position and draws those
     * whose id is not in ids.
     */
    public static void layoutIconsFor(WorldMapRegionView region, int x, int y, HashSet ids, int size) {
        if (region == null) {
            region.getRegionMap2(x);
        }
        float tileSize = size / 64.0F;
        for (MapElement objectDef : (List<MapElement>) region.objects) {
            if (!MapElement.isActive(objectDef, 148632301)) {
                continue;
            }
            // An object's tile within the region is its position mod 64. An x that reads 3210
            // gives tile 10; with size 256 (tile size 4) and x = 100 the screen x is 140.
            int mapElX = -1931160809 * objectDef.position.x % 64;
            int mapElY = objectDef.position.y * -263036313 % 64;
            objectDef.screenX = 486465835 * (int) (mapElX * tileSize + x);
            // y is flipped so that tile 63 is the top row: tile y 20 at tile size 4 lands 43 * 4 =
            // 172 pixels below the region's top y.
            objectDef.screenY = 1808525725 * (int) (tileSize * (63 - mapElY) + y);
            if (ids.contains(objectDef.getId(-2092839683))) {
                continue;
            }
            drawIconAt(region, objectDef, -1481714301 * objectDef.screenX, 915727541 * objectDef.screenY, tileSize, (byte) 8);
        }
    }

    /**
     * Places the definition's icon centered on (x, y) and, during the first half of each period,
     * draws two circles around it with sizes 15 and 7, which makes it blink. With period 20, ticks
     * 0 to 9 show the circles and ticks 10 to 19 do not. period must be non-zero, since tick %
     * period would throw ArithmeticException. A definition with no icon image is passed over
     * silently.
     */
    void drawMarker(MapElementDefinition def, int x, int y, int tick, int period, int check) {
        try {
            Model2 sprite = def.getIconImpl(false, -1779282646);
            if (sprite == null) {
                if (check != 1361532286) {
                    return;
                }
                return;
            }
            // Subtracting half the width and height centers the image: a 16 by 10 icon at (100,
            // 50) goes to (92, 45).
            sprite.setLocation(x - sprite.width / 2, y - sprite.height / 2);
            if (tick % period < period / 2) {
                RasterOps.drawCircle(x, y, 15, 16776960, 128);
                RasterOps.drawCircle(x, y, 7, 16777215, 256);
            }
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, new StringBuilder().append("lc.aa(").append(')').toString());
        }
    }

    /**
     * Check-guarded form of drawLabelsAndIcons: markers for icons whose element id is in ids, then
     * drawIcons for objects. check must not be 255.
     */
    void drawIconsWithLabels(HashSet ids, int tick, int period, short check) {
        try {
            Iterator iterator = this.icons.values().iterator();
            while (iterator.hasNext()) {
                if (check == 255) {
                    throw new IllegalStateException();
                }
                MapElement el = (MapElement) iterator.next();
                if (!MapElement.isActive(el, -25984290)) {
                    if (check == 255) {
                        return;
                    }
                    continue;
                }
                int mapId = el.getId(-1504814972);
                if (ids.contains(mapId)) {
                    drawMarker(MapElementDefinition.getDefinition(mapId), el.screenX * -1481714301, 915727541 * el.screenY, tick, period, 1361532286);
                }
            }
            drawIcons(ids, tick, period, 1443306890);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, new StringBuilder().append("lc.ai(").append(')').toString());
        }
    }

    /**
     * Draws an element's label text wrapped inside a box of the label's width and height, with its
     * left edge at x minus half the width so the text is centered on x. Nothing is drawn without a
     * label or when the label's font size is not visible at scale. The text color is the def.scale
     * product with the top byte forced to 0xff. check must not be 962364880.
     */
    void drawIconText(MapElement el, MapElementDefinition def, int x, int y, float scale, int check) {
        try {
            LabelInfo label = el.getLabel((byte) 121);
            if (null == label) {
                if (check == 962364880) {
                    throw new IllegalStateException();
                }
                return;
            }
            // The visibility test lets labels drop out at scales where their font size is turned
            // off, while the icon image itself is still placed.
            if (!label.fontSize.isVisibleAt(scale, 1638055948)) {
                if (check == 962364880) {
                    throw new IllegalStateException();
                }
                return;
            }
            // The font is taken from the fonts map by the label's font size; its height, halved,
            // is passed as the last drawing argument.
            Icon font = (Icon) this.fonts.get(label.fontSize);
            TextSource.drawWrapped(font, label.text, x - -1322204423 * label.width / 2, y, label.width * -1322204423,
                    label.height * -1989742749, 0xff000000 | -1733851579 * def.scale, 0, 1, 0, font.height / 2);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, new StringBuilder().append("lc.bo(").append(')').toString());
        }
    }

    /**
     * Positions every active object for a region drawn at (x, y) with side size, stores screenX
     * and screenY on it for the marker pass, and draws it unless its element id is in ids.
     * Inactive objects keep their old positions. check must not be 61595043.
     */
    void layoutIcons2(int x, int y, HashSet ids, int size, int check) {
        try {
            // size spans 64 tiles, so size 256 gives a tileSize of 4.0. Float division keeps
            // fractional sizes such as 3.5 for size 224.
            float tileSize = size / 64.0F;
            Iterator iterator = this.objects.iterator();
            while (iterator.hasNext()) {
                if (check == 61595043) {
                    throw new IllegalStateException();
                }
                MapElement objectDef = (MapElement) iterator.next();
                if (!MapElement.isActive(objectDef, 1424930356)) {
                    if (check == 61595043) {
                        throw new IllegalStateException();
                    }
                    continue;
                }
                int mapElX = -1931160809 * objectDef.position.x % 64;
                int mapElY = objectDef.position.y * -263036313 % 64;
                objectDef.screenX = 486465835 * (int) (mapElX * tileSize + x);
                // Scaled positions are cast to int, which truncates toward zero, so with a
                // fractional tile size the point is rounded down for the non-negative results.
                objectDef.screenY = 1808525725 * (int) (tileSize * (63 - mapElY) + y);
                // Objects whose id was requested are not drawn here; drawIcons draws them later
                // with a ring.
                if (ids.contains(objectDef.getId(482390026))) {
                    if (check == 61595043) {
                        throw new IllegalStateException();
                    }
                    continue;
                }
                drawIconAt(this, objectDef, -1481714301 * objectDef.screenX, 915727541 * objectDef.screenY, tileSize, (byte) 28);
            }
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, new StringBuilder().append("lc.bg(").append(')').toString());
        }
    }

    /**
     * Instance, check-free form of getLabelFont. It picks the font whose id equals the
     * definition's layer, wraps the title and returns its widest line and total height. It returns
     * null when there is no title, no fonts map, no LARGE font, no matching size, or no font
     * loaded for it.
     */
    LabelInfo getLabelFont2(MapElementDefinition def) {
        if ((null == def.title) || (null == this.fonts) || (this.fonts.get(ClientConfig2.LARGE) == null)) {
            return null;
        }

        int layer = def.layer * 1000629255;

        ClientConfig2 font = null;
        // Only SMALL, MEDIUM and LARGE are tried, and the first match wins; a layer matching none
        // of them gives no label.
        for (ClientConfig2 fontId : new ClientConfig2[]{ClientConfig2.SMALL, ClientConfig2.MEDIUM, ClientConfig2.LARGE}) {
            if (fontId.id * 1938465625 == layer) {
                font = fontId;
                break;
            }
        }

        if (null == font)
            return null;

        Icon source = (Icon) this.fonts.get(font);

        if (null == source) {
            return null;
        }

        String[] lines = new String[source.countLines(def.title, 1000000)];
        source.splitLines(def.title, null, lines);
        // The height is half the font height times the line count: a 3-line title in a font of
        // height 12 gives 18.
        int height = source.height * lines.length / 2;

        int w = 0;
        // The label width is the widest wrapped line, so a box of that width fits every line.
        for (String s : lines) {
            int tw = source.stringWidth(s);
            if (tw > w) {
                w = tw;
            }
        }

        return new LabelInfo(def.title, w, height, font);
    }

    /**
     * Turns an icon-bearing object at region tile (x, y) on level into a map element and stores it
     * in icons when its definition is visible. Objects with variants become ObjectRenderer
     * elements tied to this view, which updateIcons refreshes; other objects become SecondaryStore
     * elements with a fixed definition taken from boundKey and a measured label. check must not be
     * 1677308786.
     */
    void addIconObject(ChunkRef def, int level, int x, int y, MapRegion region, int check) {
        try {
            // deltaCoord pairs the level with the tile offset by products of baseX and baseY;
            // areaCoord below adds the terrain source's own offsets instead.
            MathUtil deltaCoord = new MathUtil(level, x + -1582512192 * this.baseX, y + this.baseY * 587780544);
            MathUtil areaCoord = null;
            if (null != this.area) {
                if (check == 1677308786) {
                    throw new IllegalStateException();
                }
                areaCoord = new MathUtil(level + -1100812969 * this.area.planeOffset, x + this.area.xOffset * -39388864,
                        this.area.yOffset * -89000768 + y);
            } else {
                // In local-region mode, region must be a LocalRegion or the cast throws
                // ClassCastException; its chunk offsets add 8 tiles each, the side of one chunk.
                LocalRegion localRegion = (LocalRegion) region;
                areaCoord = new MathUtil(level + localRegion.planeOffset * -1100812969,
                        -39388864 * localRegion.xOffset + x + LocalRegion.getChunkOffsetX(localRegion, -1347220241) * 8,
                        localRegion.yOffset * -89000768 + y + LocalRegion.getChunkOffsetY(localRegion, -1428879079) * 8);
            }
            MapElement objectDef2;
            // A non-null variantIds array selects the ObjectRenderer path, which receives this
            // view and the definition's configId product.
            if (def.variantIds != null) {
                if (check == 1677308786) {
                    throw new IllegalStateException();
                }
                objectDef2 = new ObjectRenderer(areaCoord, deltaCoord, def.configId * -965498101, this);
            } else {
                MapElementDefinition mapDef = MapElementDefinition.getDefinition(def.boundKey * -2059094647);
                objectDef2 = new SecondaryStore(areaCoord, deltaCoord, mapDef.id * 348284615, getLabelFont(this, mapDef, -774527635));
            }
            // Visibility is checked on the id the new element reports, so an element is stored
            // only when that id's definition is marked visible.
            if (MapElementDefinition.getDefinition(objectDef2.getId(847220697)).visible) {
                if (check == 1677308786) {
                    throw new IllegalStateException();
                }
                // The key drops the level, so a second icon on the same tile would replace the
                // first; renderRegion's labeled break keeps it to one icon per tile per scan.
                this.icons.put(new MathUtil(0, x, y), objectDef2);
            }
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, new StringBuilder().append("lc.ak(").append(')').toString());
        }
    }

    /**
     * Looks up the definition for id and measures its label with getLabelFont.
     */
    LabelInfo getLabelFontById(int id, int unused) {
        try {
            return getLabelFont(this, MapElementDefinition.getDefinition(id), -173312698);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, new StringBuilder().append("lc.bk(").append(')').toString());
        }
    }

    /**
     * Check-free form of drawAll: all ground and overlays first, then walls and scene models, over
     * the full 64 by 64 sector.
     */
    void drawAll4(TileRenderer renderer, ModelData[] models, Tileset tileset) {
        for (int x = 0; x < 64; x++) {
            for (int y = 0; y < 64; y++) {
                drawTile(x, y, this.area, renderer, tileset, -1401486197);
                drawOverlay(x, y, this.area, renderer, (short) 382);
            }
        }
        for (int x = 0; x < 64; x++) {
            for (int y = 0; y < 64; y++) {
                drawTileObjects(this, x, y, this.area, renderer, models, (byte) -10);
            }
        }
    }

    /**
     * Hit test for point (pointX, pointY) on a region drawn at (x, y) with side size. If the point
     * lies in [x, x+size) by [y, y+size), it returns the active icons and then the active objects
     * whose contains accepts the point; otherwise it returns an empty list, never null. check must
     * be negative.
     */
    List collectElements(int x, int y, int size, int pointX, int pointY, byte check) {
        try {
            LinkedList ok = new LinkedList<>();
            if (pointX >= x) {
                if (check >= 0) {
                    throw new IllegalStateException();
                }
                if (pointY >= y) {
                    if (pointX < x + size) {
                        if (pointY < y + size) {
                            Iterator iterator = this.icons.values().iterator();
                            while (iterator.hasNext()) {
                                if (check >= 0) {
                                    throw new IllegalStateException();
                                }
                                MapElement objectDef = (MapElement) iterator.next();
                                if (MapElement.isActive(objectDef, -804149576)) {
                                    if (check >= 0) {
                                        throw new IllegalStateException();
                                    }
                                    if (objectDef.contains(pointX, pointY, -655190399)) {
                                        ok.add(objectDef);
                                    }
                                }
                            }
                            Iterator objectIterator = this.objects.iterator();
                            while (objectIterator.hasNext()) {
                                if (check >= 0) {
                                    throw new IllegalStateException();
                                }
                                MapElement objectDef = (MapElement) objectIterator.next();
                                if (MapElement.isActive(objectDef, 194477251)) {
                                    if (check >= 0) {
                                        throw new IllegalStateException();
                                    }
                                    if (objectDef.contains(pointX, pointY, 566078373)) {
                                        if (check >= 0) {
                                            throw new IllegalStateException();
                                        }
                                        ok.add(objectDef);
                                    }
                                }
                            }
                            return ok;
                        }
                        if (check >= 0) {
                            throw new IllegalStateException();
                        }
                    }
                    return ok;
                }
                if (check >= 0) {
                    throw new IllegalStateException();
                }
            }
            return ok;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, new StringBuilder().append("lc.bj(").append(')').toString());
        }
    }

    /**
     * Vertical anchor by orientation: 0 centers the image (height 9 gives -4), 2 puts its top at
     * y, and any other id, 1 included, puts its bottom at y.
     */
    int getYOffset2(Model2 sprite, IconOrientation orientation) {
        switch (-1167722475 * orientation.id) {
            case 0:
                return -sprite.height / 2;
            case 2:
                return 0;
            default:
                return -sprite.height;
        }
    }

    /**
     * Local-region form of drawAll: the same two passes, tiles then objects, over each local
     * region's 8 by 8 chunk (getX 3 covers x 24 to 31). check must be -944429631.
     */
    void drawAllLocal(TileRenderer renderer, ModelData[] models, Tileset tileset, int check) {
        try {
            Iterator iterator = this.localRegions.iterator();
            while (iterator.hasNext()) {
                if (check != -944429631) {
                    throw new IllegalStateException();
                }
                LocalRegion localRegion = (LocalRegion) iterator.next();
                for (int x = localRegion.getX((byte) 22) * 8; x < localRegion.getX((byte) 94) * 8 + 8; x++) {
                    for (int y = localRegion.getY(1711673761) * 8; y < localRegion.getY(-882675600) * 8 + 8; y++) {
                        if (check != -944429631) {
                            throw new IllegalStateException();
                        }
                        drawTile(x, y, localRegion, renderer, tileset, -1336259673);
                        drawOverlay(x, y, localRegion, renderer, (short) 382);
                    }
                }
            }
            // The object pass starts only after every chunk's tiles have been filled, so an object
            // reaching into a neighboring chunk is not painted over.
            Iterator regionIterator = this.localRegions.iterator();
            while (regionIterator.hasNext()) {
                if (check != -944429631) {
                    throw new IllegalStateException();
                }
                LocalRegion localRegion = (LocalRegion) regionIterator.next();
                for (int x = localRegion.getX((byte) 41) * 8; x < localRegion.getX((byte) 80) * 8 + 8; x++) {
                    for (int y = localRegion.getY(2033790743) * 8; y < localRegion.getY(-2075225510) * 8 + 8; y++) {
                        if (check != -944429631) {
                            throw new IllegalStateException();
                        }
                        drawTileObjects(this, x, y, localRegion, renderer, models, (byte) -24);
                    }
                }
            }
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, new StringBuilder().append("lc.ac(").append(')').toString());
        }
    }

    /**
     * Stores an image under the packed key, weighted at 4 per pixel. For scale 4, region x 50 and
     * y 53 the key is 4<<16 | 50<<8 | 53 = 274997. The fields overlap unless both coordinates lie
     * in 0 to 255, because region y has only 8 bits and region x starts at bit 8.
     */
    static void cacheSprite(Model2 sprite, int regionX, int regionY, int scale) {
        cache.put(sprite, scale << 16 | regionX << 8 | regionY, 4 * sprite.pixels.length);
    }

    /**
     * True when the object, or any of its variants, has a boundKey other than -1. With variants,
     * only the variants are checked, so an empty variant array gives false even when the object's
     * own boundKey is set.
     */
    static boolean hasIcon(ChunkRef def) {
        if (null != def.variantIds) {
            int[] childIds = def.variantIds;
            for (int i = 0; i < childIds.length; i++) {
                if (-2059094647 * Client.getChunkRef(childIds[i], 2087679157).boundKey != -1) {
                    return true;
                }
            }
        } else if (-1 != -2059094647 * def.boundKey) {
            return true;
        }
        return false;
    }

    /**
     * Same test as hasIcon: the variants' boundKeys when variants exist, otherwise the object's
     * own boundKey.
     */
    static boolean hasIcon2(ChunkRef def) {
        if (null != def.variantIds) {
            int[] childIds = def.variantIds;
            for (int i = 0; i < childIds.length; i++) {
                if (-2059094647 * Client.getChunkRef(childIds[i], 2094187537).boundKey != -1) {
                    return true;
                }
            }
        } else if (-1 != -2059094647 * def.boundKey) {
            return true;
        }
        return false;
    }

    static boolean hasIcon3(ChunkRef def) {
        if (null != def.variantIds) {
            int[] childIds = def.variantIds;
            for (int i = 0; i < childIds.length; i++) {
                if (1719567945 * Client.getChunkRef(childIds[i], 2011346530).boundKey != -1) {
                    return true;
                }
            }
        } else if (-1 != -1675560633 * def.boundKey) {
            return true;
        }
        return false;
    }

    /**
     * Read-only live view of the icons' values. Later clears and scans show through it, and
     * attempts to modify it throw UnsupportedOperationException.
     */
    @Override
    public Collection getMapIcons() {
        return Collections.unmodifiableCollection(this.getIcons().values());
    }

    /**
     * Check-free form of drawSprite: copies the cached image for this scale unscaled when size
     * equals the image side, stretched otherwise, and does nothing when no image is cached.
     */
    void markTile(int x, int y, int size) {
        int regionX = 1250341663 * this.baseX;
        int regionY = -863231161 * this.baseY;
        int scale = -631149707 * this.plane;
        Model2 model = (Model2) cache.get(scale << 16 | regionX << 8 | regionY);
        if (null == model) {
            return;
        }
        if (-1738875584 * this.plane == size) {
            model.translate(x, y);
        } else {
            model.scale(x, y, size, size);
        }
    }

    /**
     * Same lookup and draw as markTile: unscaled on a size match, stretched otherwise, skipped
     * when nothing is cached.
     */
    void markTile2(int x, int y, int size) {
        int regionX = 1250341663 * this.baseX;
        int regionY = -863231161 * this.baseY;
        int scale = -631149707 * this.plane;
        Model2 model = (Model2) cache.get(scale << 16 | regionX << 8 | regionY);
        if (null == model) {
            return;
        }
        if (-1738875584 * this.plane == size) {
            model.translate(x, y);
        } else {
            model.scale(x, y, size, size);
        }
    }

    /**
     * Check-free form of updateIcons: updates only ObjectRenderer icons.
     */
    void updateIcons2() {
        for (MapElement el : (Collection<MapElement>) this.icons.values()) {
            if (el instanceof ObjectRenderer) {
                ((ObjectRenderer) el).update((byte) 71);
            }
        }
    }

    /**
     * Returns the live map, not a copy; changes made by the caller affect what is drawn and
     * hit-tested.
     */
    public HashMap getIcons() {
        return this.icons;
    }

    /**
     * Calls resetAll on the active terrain source, as renderScene's last step after caching. In
     * area mode check must be above 1666200558.
     */
    void notifyAreas(int check) {
        try {
            if (this.area != null) {
                if (check <= 1666200558) {
                    throw new IllegalStateException();
                }
                this.area.resetAll((byte) -87);
            } else {
                for (LocalRegion localRegion : (LinkedList<LocalRegion>) this.localRegions) {
                    localRegion.resetAll((byte) -35);
                }
            }
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, new StringBuilder().append("lc.ay(").append(')').toString());
        }
    }

    /**
     * Check-free form of drawAll with the same two-pass order.
     */
    void drawAll2(TileRenderer renderer, ModelData[] models, Tileset tileset) {
        for (int x = 0; x < 64; x++) {
            for (int y = 0; y < 64; y++) {
                drawTile(x, y, this.area, renderer, tileset, 1215728460);
                drawOverlay(x, y, this.area, renderer, (short) 382);
            }
        }
        for (int x = 0; x < 64; x++) {
            for (int y = 0; y < 64; y++) {
                drawTileObjects(this, x, y, this.area, renderer, models, (byte) -50);
            }
        }
    }

    /**
     * Check-free whole-sector setter: clears icons, sets area and appends this region's elements.
     */
    void setRegionData2(PrimaryStore mapSector, List elements) {
        this.icons.clear();
        this.area = mapSector;
        addObjects(elements, (byte) 59);
    }

    /**
     * Check-free form of setLocalRegions, with the same membership test and the same appending to
     * localRegions and objects.
     */
    void setTileObjects(HashSet regions, List elements) {
        this.icons.clear();
        for (LocalRegion localRegion : (HashSet<LocalRegion>) regions) {
            if (localRegion.getPlaneByte((byte) -119) == 1250341663 * this.baseX
                    && MapRegion.getWidthStatic(localRegion, 2117186632) == this.baseY * -863231161) {
                this.localRegions.add(localRegion);
            }
        }
        addObjects(elements, (byte) 48);
    }

    /**
     * Same as setTileObjects: filters the set by region x and y, appends the matches, then adds
     * this region's elements.
     */
    void setTileObjects2(HashSet regions, List elements) {
        this.icons.clear();
        for (LocalRegion localRegion : (HashSet<LocalRegion>) regions) {
            if (localRegion.getPlaneByte((byte) -52) == 1250341663 * this.baseX
                    && MapRegion.getWidthStatic(localRegion, 2117186632) == this.baseY * -863231161) {
                this.localRegions.add(localRegion);
            }
        }
        addObjects(elements, (byte) 38);
    }

    /**
     * False only for kind 4 with value 8 or more: (4, 7) passes, (4, 8) fails, and any other kind
     * passes for every value, negatives included.
     */
    static boolean isAllowed(int kind, int value, byte unused) {
        try {
            if (4 == kind && value >= 8) {
                return false;
            }
            return true;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, new StringBuilder().append("lc.av(").append(')').toString());
        }
    }

    /**
     * Check-free form of renderRegion: the same rectangle scan, at most one icon per tile.
     */
    void addRegionIcons(int startX, int startY, int width, int height, MapRegion region) {
        for (int x = startX; x < width + startX; x++) {
            for (int y = startY; y < startY + height; y++) {
                levels:
                for (int level = 0; level < -1789868441 * region.tileCount; level++) {
                    LocEntry[] objectDefs = region.locations[level][x][y];
                    if (null != objectDefs && 0 != objectDefs.length) {
                        for (int index = 0; index < objectDefs.length; index++) {
                            ChunkRef def = Client.getChunkRef(objectDefs[index].id * 1508500333, 2074343921);
                            if (EventQueue.hasBoundKey(def, (byte) 92)) {
                                addIconObject(def, level, x, y, region, -1402503708);
                                break levels;
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Static form of drawOverlay for levels 1 and above: unrotated overlays fill the tile, rotated
     * ones are drawn as shapes with base color 0.
     */
    public static void drawTileFlat(WorldMapRegionView region, int x, int y, MapRegion mapRegion, TileRenderer renderer) {
        if (region == null) {
            region.markTile(x, x, x);
            return;
        }
        for (int level = 1; level < mapRegion.tileCount * -1789868441; level++) {
            int overlay = mapRegion.overlays[level][x][y] - 1;
            if (overlay > -1) {
                int color = IconOrientation.getOverlayColor(overlay, region.fillColor * 1935506723, (byte) 19);
                if (mapRegion.overlayRotations[level][x][y] == 0) {
                    RasterOps.fillRect(region.plane * -631149707 * x, -631149707 * region.plane * (63 - y), region.plane * -631149707,
                            -631149707 * region.plane, color);
                } else {
                    renderer.draw(x * (-631149707 * region.plane), region.plane * -631149707 * (63 - y), 0, color, region.plane * -631149707,
                            -631149707 * region.plane, mapRegion.overlayRotations[level][x][y], mapRegion.overlayShapes[level][x][y], -257958721);
                }
            }
        }
    }

    /**
     * Check-free form of addIconObject, with the same coordinates, choice of element type,
     * visibility test and per-tile key.
     */
    void addIconObject2(ChunkRef def, int level, int x, int y, MapRegion region) {
        MathUtil deltaCoord = new MathUtil(level, x + -1582512192 * this.baseX, y + this.baseY * 587780544);
        MathUtil areaCoord = null;
        if (null != this.area) {
            areaCoord = new MathUtil(level + -1100812969 * this.area.planeOffset, x + this.area.xOffset * -39388864,
                    this.area.yOffset * -89000768 + y);
        } else {
            LocalRegion localRegion = (LocalRegion) region;
            areaCoord = new MathUtil(level + localRegion.planeOffset * -1100812969,
                    -39388864 * localRegion.xOffset + x + LocalRegion.getChunkOffsetX(localRegion, -1347220241) * 8,
                    localRegion.yOffset * -89000768 + y + LocalRegion.getChunkOffsetY(localRegion, -1428879079) * 8);
        }
        MapElement objectDef2;
        if (def.variantIds != null) {
            objectDef2 = new ObjectRenderer(areaCoord, deltaCoord, def.configId * -965498101, this);
        } else {
            MapElementDefinition mapDef = MapElementDefinition.getDefinition(def.boundKey * -2059094647);
            objectDef2 = new SecondaryStore(areaCoord, deltaCoord, mapDef.id * 348284615, getLabelFont(this, mapDef, 624628062));
        }
        if (MapElementDefinition.getDefinition(objectDef2.getId(2008080808)).visible) {
            this.icons.put(new MathUtil(0, x, y), objectDef2);
        }
    }

    /**
     * Same as addIconObject2: builds both coordinates, picks ObjectRenderer or SecondaryStore, and
     * stores the element when it is visible.
     */
    void addIconObject3(ChunkRef def, int level, int x, int y, MapRegion region) {
        MathUtil deltaCoord = new MathUtil(level, x + -1582512192 * this.baseX, y + this.baseY * 587780544);
        MathUtil areaCoord = null;
        if (null != this.area) {
            areaCoord = new MathUtil(level + -1100812969 * this.area.planeOffset, x + this.area.xOffset * -39388864,
                    this.area.yOffset * -89000768 + y);
        } else {
            LocalRegion localRegion = (LocalRegion) region;
            areaCoord = new MathUtil(level + localRegion.planeOffset * -1100812969,
                    -39388864 * localRegion.xOffset + x + LocalRegion.getChunkOffsetX(localRegion, -1347220241) * 8,
                    localRegion.yOffset * -89000768 + y + LocalRegion.getChunkOffsetY(localRegion, -1428879079) * 8);
        }
        MapElement objectDef2;
        if (def.variantIds != null) {
            objectDef2 = new ObjectRenderer(areaCoord, deltaCoord, def.configId * -965498101, this);
        } else {
            MapElementDefinition mapDef = MapElementDefinition.getDefinition(def.boundKey * -2059094647);
            objectDef2 = new SecondaryStore(areaCoord, deltaCoord, mapDef.id * 348284615, getLabelFont(this, mapDef, -201566711));
        }
        if (MapElementDefinition.getDefinition(objectDef2.getId(99173427)).visible) {
            this.icons.put(new MathUtil(0, x, y), objectDef2);
        }
    }

    /**
     * Returns the label metrics for definition id through getLabelFont.
     */
    LabelInfo getRegionMap2(int id) {
        return getLabelFont(this, MapElementDefinition.getDefinition(id), -1970647298);
    }

    void addRegionObjects(List elements) {
        for (SecondaryStore objectDefLoader : (List<SecondaryStore>) elements) {
            if (!MapElementDefinition.getDefinition(-879570211 * objectDefLoader.elementId).visible
                    || (objectDefLoader.position.x * -1931160809 >> 6 != -1783705284 * this.baseX
                    || -863231161 * this.baseY != -140860387 * objectDefLoader.position.y >> 6)) {
                continue;
            }
            SecondaryStore objectDef2 = new SecondaryStore(objectDefLoader.position, objectDefLoader.position,
                    -879570211 * objectDefLoader.elementId, getLabelFontById(objectDefLoader.elementId * -879570211, -652232763));
            this.objects.add(objectDef2);
        }
    }

    /**
     * Calls resetAll on the area, or on each local region when there is no area.
     */
    void notifyAreas3() {
        if (this.area != null) {
            this.area.resetAll((byte) 45);
        } else {
            for (LocalRegion localRegion : (LinkedList<LocalRegion>) this.localRegions) {
                localRegion.resetAll((byte) -50);
            }
        }
    }

    /**
     * Check-free loadRegion: clears icons, loads the active source, and scans once everything
     * reports loaded.
     */
    boolean loadRegion2(Archive archive) {
        this.icons.clear();
        if (null != this.area) {
            this.area.loadArchive(archive, 1107411884);
            if (this.area.isLoadedChecked(886741517)) {
                renderRegion(0, 0, 64, 64, area, -434836897);
                return true;
            }
            return false;
        }
        boolean ready = true;
        for (LocalRegion localRegion : (LinkedList<LocalRegion>) this.localRegions) {
            localRegion.loadArchive(archive, -363052654);
            ready &= localRegion.isLoadedChecked(886741517);
        }
        if (ready) {
            for (LocalRegion localRegion : (LinkedList<LocalRegion>) this.localRegions) {
                renderRegion(localRegion.getX((byte) 75) * 8, localRegion.getY(478893217) * 8, 8, 8, localRegion, -951911948);
            }
        }
        return ready;
    }

    /**
     * Same loading and scanning as loadRegion2, reporting whether the terrain was ready.
     */
    boolean loadRegion4(Archive archive) {
        this.icons.clear();
        if (null != this.area) {
            this.area.loadArchive(archive, 1373261321);
            if (this.area.isLoadedChecked(886741517)) {
                renderRegion(0, 0, 64, 64, area, -925387146);
                return true;
            }
            return false;
        }
        boolean ready = true;
        for (LocalRegion localRegion : (LinkedList<LocalRegion>) this.localRegions) {
            localRegion.loadArchive(archive, 1353986568);
            ready &= localRegion.isLoadedChecked(886741517);
        }
        if (ready) {
            for (LocalRegion localRegion : (LinkedList<LocalRegion>) this.localRegions) {
                renderRegion(localRegion.getX((byte) 90) * 8, localRegion.getY(1357753599) * 8, 8, 8, localRegion, 165249392);
            }
        }
        return ready;
    }

    /**
     * Object pass for one tile: wall lines first through drawWalls, then scene models through
     * drawTileMarkers, so the models are drawn after the walls.
     */
    public static void drawTileObjects(WorldMapRegionView region, int x, int y, MapRegion mapRegion, TileRenderer renderer, ModelData[] models, byte check) {
        if (region == null) {
            region.drawTileObjectsAt(x, x, mapRegion, renderer, models, check);
        }
        try {
            region.drawWalls(x, y, mapRegion, 1055655472);
            drawTileMarkers(region, x, y, mapRegion, models, (byte) 14);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, new StringBuilder().append("lc.ab(").append(')').toString());
        }
    }

    /**
     * Same as loadRegion2: loads every source and scans for icons only when all are ready.
     */
    boolean loadRegion2b(Archive archive) {
        this.icons.clear();
        if (null != this.area) {
            this.area.loadArchive(archive, -1653319749);
            if (this.area.isLoadedChecked(886741517)) {
                renderRegion(0, 0, 64, 64, area, -1839421328);
                return true;
            }
            return false;
        }
        boolean ready = true;
        for (LocalRegion localRegion : (LinkedList<LocalRegion>) this.localRegions) {
            localRegion.loadArchive(archive, -1107384004);
            ready &= localRegion.isLoadedChecked(886741517);
        }
        if (ready) {
            for (LocalRegion localRegion : (LinkedList<LocalRegion>) this.localRegions) {
                renderRegion(localRegion.getX((byte) 81) * 8, localRegion.getY(2053746772) * 8, 8, 8, localRegion, -1507596256);
            }
        }
        return ready;
    }

    /**
     * Positions the definition's icon image so that (x, y) falls at the point given by its
     * alignment and orientation offsets; a definition without an image is skipped. check 49018164
     * skips the placement.
     */
    public static void drawTextAt(WorldMapRegionView region, MapElementDefinition def, int x, int y, int check) {
        if (region == null) {
            region.drawIconImage(def, x, x, x);
            return;
        }
        try {
            Model2 model = def.getIconImpl(false, 660677213);
            if (model != null) {
                if (check == 49018164) {
                    return;
                }
                model.setLocation(region.getXOffset(model, def.alignment, (byte) 99) + x, region.getYOffset(model, def.orientation, (byte) 4) + y);
            }
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, new StringBuilder().append("lc.be(").append(')').toString());
        }
    }

    /**
     * Same scan as addRegionIcons: one icon at most per tile in the rectangle.
     */
    void addRegionIcons2(int startX, int startY, int width, int height, MapRegion region) {
        for (int x = startX; x < width + startX; x++) {
            for (int y = startY; y < startY + height; y++) {
                levels:
                for (int level = 0; level < -1789868441 * region.tileCount; level++) {
                    LocEntry[] objectDefs = region.locations[level][x][y];
                    if (null != objectDefs && 0 != objectDefs.length) {
                        for (int index = 0; index < objectDefs.length; index++) {
                            ChunkRef def = Client.getChunkRef(objectDefs[index].id * 1508500333, 2095544537);
                            if (EventQueue.hasBoundKey(def, (byte) 45)) {
                                addIconObject(def, level, x, y, region, 2082020373);
                                break levels;
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Check-free copy of renderScene's steps: cache test, zoom, load, tile group, draw, cache,
     * notify.
     */
    void renderScene2(int scale, TileRenderer renderer, ModelData[] models, Archive mapArchive, Archive tileArchive, double zoom) {
        this.plane = -1349399331 * scale;
        if (null == this.area && this.localRegions.isEmpty()) {
            return;
        }
        int x = this.baseX * 1250341663;
        int y = this.baseY * -863231161;
        if (null != (Model2) cache.get(scale << 16 | x << 8 | y)) {
            return;
        }
        if (Camera.getZoom() != zoom) {
            Camera.setZoom(zoom);
        }
        boolean ready = true & loadRegion(mapArchive, -936672688);
        int mapId;
        if (this.area != null) {
            mapId = 2080583947 * this.area.hashKey;
        } else {
            mapId = ((MapRegion) this.localRegions.getFirst()).hashKey * 2080583947;
        }
        if (!(ready & tileArchive.isGroupReady(mapId, -879396529))) {
            return;
        }
        Tileset tileset = TilesetFactory.create(tileArchive.getGroup(mapId, -100732323), (byte) 1);
        Model2 model = new Model2(this.plane * -1738875584, -1738875584 * this.plane);
        Model2.reset(model);
        if (null != this.area) {
            drawAll(renderer, models, tileset, (short) 3803);
        } else {
            drawAllLocal(renderer, models, tileset, -944429631);
        }
        cacheSprite(model, 1250341663 * this.baseX, -863231161 * this.baseY, -631149707 * this.plane);
        notifyAreas(2024408608);
    }

    /**
     * Same render sequence as renderScene2, stopping early on a cache hit or on data that is not
     * ready.
     */
    void renderScene3(int scale, TileRenderer renderer, ModelData[] models, Archive mapArchive, Archive tileArchive, double zoom) {
        this.plane = -1349399331 * scale;
        if (null == this.area && this.localRegions.isEmpty()) {
            return;
        }
        int x = this.baseX * 1250341663;
        int y = this.baseY * -863231161;
        if (null != (Model2) cache.get(scale << 16 | x << 8 | y)) {
            return;
        }
        if (Camera.getZoom() != zoom) {
            Camera.setZoom(zoom);
        }
        boolean ready = true & loadRegion(mapArchive, 1347362965);
        int mapId;
        if (this.area != null) {
            mapId = 2080583947 * this.area.hashKey;
        } else {
            mapId = ((MapRegion) this.localRegions.getFirst()).hashKey * 2080583947;
        }
        if (!(ready & tileArchive.isGroupReady(mapId, 26143777))) {
            return;
        }
        Tileset tileset = TilesetFactory.create(tileArchive.getGroup(mapId, -1836706369), (byte) 1);
        Model2 model = new Model2(this.plane * -1738875584, -1738875584 * this.plane);
        Model2.reset(model);
        if (null != this.area) {
            drawAll(renderer, models, tileset, (short) 3803);
        } else {
            drawAllLocal(renderer, models, tileset, -944429631);
        }
        cacheSprite(model, 1250341663 * this.baseX, -863231161 * this.baseY, -631149707 * this.plane);
        notifyAreas(1784826702);
    }

    /**
     * Check-free drawLabels: a null ids becomes an empty set, then icons are laid out before
     * objects.
     */
    void drawLabels2(int x, int y, int size, HashSet ids) {
        if (null == ids) {
            ids = new HashSet<>();
        }
        layoutIcons(x, y, ids, size, -426449844);
        layoutIcons2(x, y, ids, size, -661049808);
    }

    /**
     * Check-free drawAllLocal: tiles for every chunk first, then objects for every chunk.
     */
    void drawAllLocal2(TileRenderer renderer, ModelData[] models, Tileset tileset) {
        for (LocalRegion locReg : (LinkedList<LocalRegion>) this.localRegions) {
            for (int x = locReg.getX((byte) 78) * 8; x < locReg.getX((byte) 18) * 8 + 8; x++) {
                for (int y = locReg.getY(-1805952926) * 8; y < locReg.getY(210679909) * 8 + 8; y++) {
                    drawTile(x, y, locReg, renderer, tileset, 1716253481);
                    drawOverlay(x, y, locReg, renderer, (short) 382);
                }
            }
        }
        for (LocalRegion locReg : (LinkedList<LocalRegion>) this.localRegions) {
            for (int x = locReg.getX((byte) 99) * 8; x < locReg.getX((byte) 113) * 8 + 8; x++) {
                for (int y = locReg.getY(1037045549) * 8; y < locReg.getY(1392923978) * 8 + 8; y++) {
                    drawTileObjects(this, x, y, locReg, renderer, models, (byte) -122);
                }
            }
        }
    }

    void drawOverlay2(int x, int y, MapRegion region, TileRenderer renderer) {
        for (int level = 1; level < region.tileCount * -1789868441; level++) {
            int overlay = region.overlays[level][x][y] - 1;
            if (overlay > -1) {
                int color = IconOrientation.getOverlayColor(overlay, this.fillColor * 1935506723, (byte) 36);
                if (region.overlayRotations[level][x][y] == 0) {
                    RasterOps.fillRect(this.plane * -173504649 * x, -631149707 * this.plane * (63 - y), this.plane * -1829010362,
                            -115799461 * this.plane, color);
                } else {
                    renderer.draw(x * (-631149707 * this.plane), this.plane * -2089265864 * (501213920 - y), 0, color, this.plane * -631149707,
                            -1912600350 * this.plane, region.overlayRotations[level][x][y], region.overlayShapes[level][x][y], -1197559645);
                }
            }
        }
    }

    /**
     * Returns a new list holding objects then icons, so callers can reorder or trim it without
     * affecting the view; the elements themselves are shared.
     */
    List listElements() {
        List list = new LinkedList<>();
        list.addAll(this.objects);
        list.addAll(this.icons.values());
        return list;
    }

    /**
     * Ground-level painter for one tile, used by the drawAll family. It paints background for
     * empty tiles, a solid fill for an unrotated overlay, the tileset color for a tile without an
     * overlay, and a shape over the tileset color for a rotated overlay. check must not be
     * -2106777030.
     */
    void drawTile(int x, int y, MapRegion region, TileRenderer renderer, Tileset tileset, int check) {
        try {
            int height = region.heights[0][x][y] - 1;
            int overlay = region.overlays[0][x][y] - 1;
            // A tile with neither height nor overlay is filled with the background and then falls
            // through; getTileColor also returns the background for it, so it ends in the same
            // color.
            if (height == -1) {
                if (check == -2106777030) {
                    throw new IllegalStateException();
                }
                if (-1 == overlay) {
                    if (check == -2106777030) {
                        throw new IllegalStateException();
                    }
                    // Tile rows are flipped: at tile size 4, tile (2, 0) fills the 4 by 4 block at
                    // pixel (8, 252), the bottom of a 256-pixel image.
                    RasterOps.fillRect(x * (-631149707 * this.plane), (63 - y) * (this.plane * -631149707), this.plane * -631149707,
                            this.plane * -631149707, this.fillColor * 1935506723);
                }
            }
            int color = 16711935;
            if (-1 != overlay) {
                color = IconOrientation.getOverlayColor(overlay, 1935506723 * this.fillColor, (byte) 77);
            }
            if (overlay > -1) {
                if (check == -2106777030) {
                    throw new IllegalStateException();
                }
                // Rotation 0 means the overlay covers the whole tile, so a solid fill is enough
                // and the tileset color is never needed.
                if (region.overlayRotations[0][x][y] == 0) {
                    RasterOps.fillRect(x * (this.plane * -631149707), this.plane * -631149707 * (63 - y), -631149707 * this.plane,
                            this.plane * -631149707, color);
                    return;
                }
            }
            // Holds the color from getTileColor, used as the whole tile's fill or as the base
            // under a shaped overlay.
            int tileHeight = getTileColor(this, x, y, region, tileset, (byte) 95);
            if (-1 == overlay) {
                RasterOps.fillRect(-631149707 * this.plane * x, -631149707 * this.plane * (63 - y), -631149707 * this.plane,
                        this.plane * -631149707, tileHeight);
                return;
            }
            // The renderer gets the base and overlay colors, the tile size twice, and the rotation
            // and shape it needs to draw the partial overlay.
            renderer.draw(x * (-631149707 * this.plane), -631149707 * this.plane * (63 - y), tileHeight, color, this.plane * -631149707,
                    -631149707 * this.plane, region.overlayRotations[0][x][y], region.overlayShapes[0][x][y], 1970613875);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, new StringBuilder().append("lc.ax(").append(')').toString());
        }
    }

    /**
     * Check-guarded form of getYOffset2, used by drawTextAt: 0 centers the image, 2 puts its top
     * at y, other ids put its bottom at y.
     */
    int getYOffset(Model2 sprite, IconOrientation orientation, byte unused) {
        try {
            switch (-1167722475 * orientation.id) {
                case 0:
                    return -sprite.height / 2;
                case 2:
                    return 0;
                default:
                    return -sprite.height;
            }
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, new StringBuilder().append("lc.bz(").append(')').toString());
        }
    }

    /**
     * Check-free drawAll, with the same order: fills, then objects.
     */
    void drawAll3(TileRenderer renderer, ModelData[] models, Tileset tileset) {
        for (int x = 0; x < 64; x++) {
            for (int y = 0; y < 64; y++) {
                drawTile(x, y, this.area, renderer, tileset, 824066474);
                drawOverlay(x, y, this.area, renderer, (short) 382);
            }
        }
        for (int x = 0; x < 64; x++) {
            for (int y = 0; y < 64; y++) {
                drawTileObjects(this, x, y, this.area, renderer, models, (byte) -22);
            }
        }
    }

    /**
     * Check-free drawAllLocal, with the same chunk loops and pass order.
     */
    void drawAllLocal3(TileRenderer renderer, ModelData[] models, Tileset tileset) {
        for (LocalRegion locReg : (LinkedList<LocalRegion>) this.localRegions) {
            for (int x = locReg.getX((byte) 63) * 8; x < locReg.getX((byte) 100) * 8 + 8; x++) {
                for (int y = locReg.getY(-112890962) * 8; y < locReg.getY(1487331121) * 8 + 8; y++) {
                    drawTile(x, y, locReg, renderer, tileset, -129798591);
                    drawOverlay(x, y, locReg, renderer, (short) 382);
                }
            }
        }
        for (LocalRegion locReg : (LinkedList<LocalRegion>) this.localRegions) {
            for (int x = locReg.getX((byte) 4) * 8; x < locReg.getX((byte) 39) * 8 + 8; x++) {
                for (int y = locReg.getY(1474090352) * 8; y < locReg.getY(-823674195) * 8 + 8; y++) {
                    drawTileObjects(this, x, y, locReg, renderer, models, (byte) -84);
                }
            }
        }
    }

    /**
     * Same orientation offsets as getYOffset2.
     */
    int getYOffset3(Model2 sprite, IconOrientation orientation) {
        switch (-1167722475 * orientation.id) {
            case 0:
                return -sprite.height / 2;
            case 2:
                return 0;
            default:
                return -sprite.height;
        }
    }

    /**
     * Same two passes over local-region chunks as drawAllLocal2.
     */
    void drawAllLocal4(TileRenderer renderer, ModelData[] models, Tileset tileset) {
        for (LocalRegion locReg : (LinkedList<LocalRegion>) this.localRegions) {
            for (int x = locReg.getX((byte) 32) * 8; x < locReg.getX((byte) 44) * 8 + 8; x++) {
                for (int y = locReg.getY(-173554392) * 8; y < locReg.getY(-101890231) * 8 + 8; y++) {
                    drawTile(x, y, locReg, renderer, tileset, 1999088950);
                    drawOverlay(x, y, locReg, renderer, (short) 382);
                }
            }
        }
        for (LocalRegion locReg : (LinkedList<LocalRegion>) this.localRegions) {
            for (int x = locReg.getX((byte) 20) * 8; x < locReg.getX((byte) 98) * 8 + 8; x++) {
                for (int y = locReg.getY(584332320) * 8; y < locReg.getY(-526846066) * 8 + 8; y++) {
                    drawTileObjects(this, x, y, locReg, renderer, models, (byte) -98);
                }
            }
        }
    }

    /**
     * Same as listElements: a fresh list of objects followed by icon values.
     */
    List listAllElements(int unused) {
        try {
            List list = new LinkedList<>();
            list.addAll(this.objects);
            list.addAll(this.icons.values());
            return list;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, new StringBuilder().append("lc.bm(").append(')').toString());
        }
    }

    /**
     * Wall lines, then scene models, for one tile.
     */
    void drawTileObjectsAll(int x, int y, MapRegion region, TileRenderer renderer, ModelData[] models) {
        drawWalls(x, y, region, 1055655472);
        drawTileMarkers(this, x, y, region, models, (byte) 124);
    }

    /**
     * Check-free drawTextAt: anchors the definition's icon image at (x, y) by its alignment and
     * orientation.
     */
    public static void drawTextAt2(WorldMapRegionView region, MapElementDefinition def, int x, int y) {
        if (region == null) {
            region.updateIcons3();
        }
        Model2 model = def.getIconImpl(false, -1300845933);
        if (model != null) {
            model.setLocation(region.getXOffset(model, def.alignment, (byte) 99) + x, region.getYOffset(model, def.orientation, (byte) 4) + y);
        }
    }

    /**
     * Same as drawTileObjectsAll: walls first, then scene models.
     */
    void drawTileObjectsAll2(int x, int y, MapRegion region, TileRenderer renderer, ModelData[] models) {
        drawWalls(x, y, region, 1055655472);
        drawTileMarkers(this, x, y, region, models, (byte) 118);
    }

    /**
     * Draws one full-length edge line of tile (x, y), chosen by rotation % 4. Sides 0 and 2 use
     * drawHLine on the tile's top pixel row, starting at its left and right columns; sides 1 and 3
     * use drawVLine on its left column, starting at its top and bottom rows. Each line is one tile
     * size long. check must exceed 1873809856.
     */
    public static void drawWallEdge(WorldMapRegionView region, int x, int y, int rotation, int color, int check) {
        if (region == null) {
            region.drawWallLine(x, x, x, x, x);
            return;
        }
        try {
            // % keeps the sign, so rotation 5 gives side 1 while -1 gives -1, which matches no
            // branch and draws nothing.
            int side = rotation % 4;
            if (0 == side) {
                if (check <= 1873809856) {
                    return;
                }
                RasterOps.drawHLine(x * (region.plane * -631149707), region.plane * -631149707 * (63 - y), region.plane * -631149707, color);
            }
            if (1 == side) {
                if (check <= 1873809856) {
                    throw new IllegalStateException();
                }
                RasterOps.drawVLine(x * (-631149707 * region.plane), (63 - y) * (-631149707 * region.plane), region.plane * -631149707, color);
            }
            if (2 == side) {
                if (check <= 1873809856) {
                    throw new IllegalStateException();
                }
                RasterOps.drawHLine(-631149707 * region.plane * x + region.plane * -631149707 - 1, region.plane * -631149707 * (63 - y),
                        -631149707 * region.plane, color);
            }
            if (side == 3) {
                if (check <= 1873809856) {
                    throw new IllegalStateException();
                }
                RasterOps.drawVLine(region.plane * -631149707 * x, (63 - y) * (-631149707 * region.plane) + region.plane * -631149707 - 1,
                        region.plane * -631149707, color);
            }
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, new StringBuilder().append("lc.bp(").append(')').toString());
        }
    }

    /**
     * Same two-pass full-sector draw as drawAll.
     */
    void drawAll5(TileRenderer renderer, ModelData[] models, Tileset tileset) {
        for (int x = 0; x < 64; x++) {
            for (int y = 0; y < 64; y++) {
                drawTile(x, y, this.area, renderer, tileset, 1967976538);
                drawOverlay(x, y, this.area, renderer, (short) 382);
            }
        }
        for (int x = 0; x < 64; x++) {
            for (int y = 0; y < 64; y++) {
                drawTileObjects(this, x, y, this.area, renderer, models, (byte) -61);
            }
        }
    }

    /**
     * Same alignment offsets as getXOffset.
     */
    int getXOffset3(Model2 sprite, IconAlignment alignment) {
        switch (alignment.id * -747709277) {
            case 0:
                return -sprite.width / 2;
            case 1:
                return 0;
            default:
                return -sprite.width;
        }
    }

    /**
     * Static form of drawAll for a given view: ground and overlays for every tile, then walls and
     * scene models.
     */
    public static void drawAllFor(WorldMapRegionView region, TileRenderer renderer, ModelData[] models, Tileset tileset) {
        if (region == null) {
            region.getMapIcons();
        }
        for (int x = 0; x < 64; x++) {
            for (int y = 0; y < 64; y++) {
                region.drawTile(x, y, region.area, renderer, tileset, 770186695);
                region.drawOverlay(x, y, region.area, renderer, (short) 382);
            }
        }
        for (int x = 0; x < 64; x++) {
            for (int y = 0; y < 64; y++) {
                drawTileObjects(region, x, y, region.area, renderer, models, (byte) -38);
            }
        }
    }

    /**
     * Same orientation offsets as getYOffset2.
     */
    int getYOffset4(Model2 sprite, IconOrientation orientation) {
        switch (-1167722475 * orientation.id) {
            case 0:
                return -sprite.height / 2;
            case 2:
                return 0;
            default:
                return -sprite.height;
        }
    }

    /**
     * Static ground-level painter with the same steps as drawTile, for a given view: background
     * for empty tiles, a solid unrotated overlay, the tileset color, or a shaped overlay.
     */
    public static void renderTile(WorldMapRegionView region, int x, int y, MapRegion mapRegion, TileRenderer renderer, Tileset tileset) {
        if (region == null) {
            region.getIcons();
        }
        int height = mapRegion.heights[0][x][y] - 1;
        int overlay = mapRegion.overlays[0][x][y] - 1;
        if (height == -1 && -1 == overlay) {
            RasterOps.fillRect(x * (-631149707 * region.plane), (63 - y) * (region.plane * -631149707), region.plane * -631149707,
                    region.plane * -631149707, region.fillColor * 1935506723);
        }
        int color = 16711935;
        if (-1 != overlay) {
            color = IconOrientation.getOverlayColor(overlay, 1935506723 * region.fillColor, (byte) 13);
        }
        if (overlay > -1 && mapRegion.overlayRotations[0][x][y] == 0) {
            RasterOps.fillRect(x * (region.plane * -631149707), region.plane * -631149707 * (63 - y), -631149707 * region.plane,
                    region.plane * -631149707, color);
            return;
        }
        int tileColor = getTileColor(region, x, y, mapRegion, tileset, (byte) -36);
        if (-1 == overlay) {
            RasterOps.fillRect(-631149707 * region.plane * x, -631149707 * region.plane * (63 - y), -631149707 * region.plane,
                    region.plane * -631149707, tileColor);
            return;
        }
        renderer.draw(x * (-631149707 * region.plane), -631149707 * region.plane * (63 - y), tileColor, color, region.plane * -631149707,
                -631149707 * region.plane, mapRegion.overlayRotations[0][x][y], mapRegion.overlayShapes[0][x][y], -1406969921);
    }

    void drawMarkers2(int x, int y, MapRegion region, ModelData[] models) {
        for (int level = 0; level < 2122458790 * region.tileCount; level++) {
            LocEntry[] objectDefs = region.locations[level][x][y];
            if (null != objectDefs && 0 != objectDefs.length) {
                for (int index = 0; index < objectDefs.length; index++) {
                    LocEntry objectDef = objectDefs[index];
                    int type = objectDef.type * 774297171;
                    boolean ok = (type >= 959302362 * ObjectTypes.MAPSCENE_FIRST.id && type <= -13030657 * ObjectTypes.MAPSCENE_LAST.id)
                            || 774297171 * objectDef.type == -1814583223 * ObjectTypes.MAPSCENE_DECORATION.id;
                    if (ok) {
                        ChunkRef obj = Client.getChunkRef(objectDef.id * -2069954308, 2032825956);
                        if (-1 != obj.mapSceneId * 93759001) {
                            int modelHeight = objectDef.rotation * -945438443 != 1 && 3 != objectDef.rotation * 1363852559
                                    ? obj.sizeY * -352504863 : -1343992093 * obj.sizeX;
                            models[1210674550 * obj.mapSceneId].draw(x * (-1587235391 * this.plane),
                                    1785563670 * this.plane * (64 - modelHeight - y), this.plane * 885962984, this.plane * -330474120);
                        }
                    }
                }
            }
        }
    }

    /**
     * Measures a definition's title for display. It picks the font whose id equals the
     * definition's layer among SMALL, MEDIUM and LARGE, splits the title into lines with it, and
     * returns the widest line's width and a height of half the font height per line. It returns
     * null, leaving the element without text, when there is no title, no fonts map, no LARGE font,
     * no matching size or no font loaded for it. check must stay below 854845213.
     */
    public static LabelInfo getLabelFont(WorldMapRegionView region, MapElementDefinition def, int check) {
        if (region == null) {
            return region.computeLabel(def, check);
        }
        try {
            if (null != def.title) {
                if (check >= 854845213) {
                    throw new IllegalStateException();
                }
                if (null != region.fonts) {
                    if (check >= 854845213) {
                        throw new IllegalStateException();
                    }
                    // The LARGE entry acts as a readiness test: without it no label is measured,
                    // even for a SMALL or MEDIUM layer.
                    if (region.fonts.get(ClientConfig2.LARGE) != null) {
                        int layerId = def.layer * 1000629255;
                        ClientConfig2[] sizes = {ClientConfig2.SMALL, ClientConfig2.MEDIUM, ClientConfig2.LARGE};
                        int index = 0;
                        ClientConfig2 font;
                        while (true) {
                            if (index >= sizes.length) {
                                font = null;
                                break;
                            }
                            if (check >= 854845213) {
                                throw new IllegalStateException();
                            }
                            ClientConfig2 fontId = sizes[index];
                            if (fontId.id * 1938465625 != layerId) {
                                index++;
                                continue;
                            }
                            if (check >= 854845213) {
                                throw new IllegalStateException();
                            }
                            font = fontId;
                            break;
                        }
                        if (null == font) {
                            if (check >= 854845213) {
                                throw new IllegalStateException();
                            }
                            return null;
                        }
                        Icon source = (Icon) region.fonts.get(font);
                        if (null == source) {
                            if (check >= 854845213) {
                                throw new IllegalStateException();
                            }
                            return null;
                        }
                        // lines is sized from countLines and then filled in place by splitLines.
                        String[] lines = new String[source.countLines(def.title, 1000000)];
                        source.splitLines(def.title, null, lines);
                        int height = source.height * lines.length / 2;
                        int maxw = 0;
                        for (int i = 0; i < lines.length; i++) {
                            if (check >= 854845213) {
                                throw new IllegalStateException();
                            }
                            int tw = source.stringWidth(lines[i]);
                            if (tw > maxw) {
                                if (check >= 854845213) {
                                    throw new IllegalStateException();
                                }
                                maxw = tw;
                            }
                        }
                        return new LabelInfo(def.title, maxw, height, font);
                    }
                    if (check >= 854845213) {
                        throw new IllegalStateException();
                    }
                }
            }
            return null;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, new StringBuilder().append("lc.bb(").append(')').toString());
        }
    }

    void drawMarkers(int x, int y, MapRegion region, ModelData[] models) {
        for (int level = 0; level < -1789868441 * region.tileCount; level++) {
            LocEntry[] objectDefs = region.locations[level][x][y];
            if (null != objectDefs && 0 != objectDefs.length) {
                for (int index = 0; index < objectDefs.length; index++) {
                    LocEntry objectDef = objectDefs[index];
                    int type = objectDef.type * -770675871;
                    boolean ok = (type >= 93422969 * ObjectTypes.MAPSCENE_FIRST.id && type <= 481084454 * ObjectTypes.MAPSCENE_LAST.id)
                            || 774297171 * objectDef.type == 783896376 * ObjectTypes.MAPSCENE_DECORATION.id;
                    if (ok) {
                        ChunkRef obj = Client.getChunkRef(objectDef.id * 1508500333, 2021442421);
                        if (-1 != obj.mapSceneId * 93759001) {
                            int modelHeight = objectDef.rotation * -945438443 != 1 && 3 != objectDef.rotation * -945438443
                                    ? obj.sizeY * -352504863 : 1813358617 * obj.sizeX;
                            models[93759001 * obj.mapSceneId].draw(x * (1369049206 * this.plane),
                                    -631149707 * this.plane * (64 - modelHeight - y), this.plane * -60168125, this.plane * -1262299414);
                        }
                    }
                }
            }
        }
    }

    void drawMarkers3(int x, int y, MapRegion region, ModelData[] models) {
        for (int level = 0; level < -1789868441 * region.tileCount; level++) {
            LocEntry[] objectDefs = region.locations[level][x][y];
            if (null != objectDefs && 0 != objectDefs.length) {
                for (int index = 0; index < objectDefs.length; index++) {
                    LocEntry objectDef = objectDefs[index];
                    int type = objectDef.type * 774297171;
                    boolean ok = (type >= -13030657 * ObjectTypes.MAPSCENE_FIRST.id && type <= -883637061 * ObjectTypes.MAPSCENE_LAST.id)
                            || 774297171 * objectDef.type == 955156526 * ObjectTypes.MAPSCENE_DECORATION.id;
                    if (ok) {
                        ChunkRef obj = Client.getChunkRef(objectDef.id * 1272159550, 2102211949);
                        if (-1 != obj.mapSceneId * 93759001) {
                            int modelHeight = objectDef.rotation * -945438443 != 1 && 3 != objectDef.rotation * 1103333738
                                    ? obj.sizeY * -352504863 : 586457702 * obj.sizeX;
                            models[93759001 * obj.mapSceneId].draw(x * (-631149707 * this.plane),
                                    -259827299 * this.plane * (-501707573 - modelHeight - y), this.plane * -1262299414,
                                    this.plane * -1262299414);
                        }
                    }
                }
            }
        }
    }

    /**
     * Check-free form of drawWalls, with the same wall types, colors, edges, corner pixels and
     * diagonals.
     */
    void drawWalls2(int x, int y, MapRegion region) {
        for (int level = 0; level < -1789868441 * region.tileCount; level++) {
            LocEntry[] objectDefs = region.locations[level][x][y];
            if (null != objectDefs && objectDefs.length != 0) {
                for (int index = 0; index < objectDefs.length; index++) {
                    LocEntry objectDef = objectDefs[index];
                    int type = 774297171 * objectDef.type;
                    if (type >= -13030657 * ObjectTypes.WALL_STRAIGHT.id && type <= -13030657 * ObjectTypes.WALL_SQUARE_CORNER.id
                            || type == ObjectTypes.WALL_DIAGONAL.id * -13030657) {
                        int color = 0 != Client.getChunkRef(objectDef.id * 1508500333, 2040490539).highlight * -1900812067 ? -3407872 : -3355444;
                        if (objectDef.type * 774297171 == ObjectTypes.WALL_STRAIGHT.id * -13030657) {
                            drawWallEdge(this, x, y, -945438443 * objectDef.rotation, color, 2142537037);
                        }
                        if (ObjectTypes.WALL_CORNER.id * -13030657 == objectDef.type * 774297171) {
                            drawWallEdge(this, x, y, objectDef.rotation * -945438443, -3355444, 1999152252);
                            drawWallEdge(this, x, y, -945438443 * objectDef.rotation + 1, color, 2124078153);
                        }
                        if (-13030657 * ObjectTypes.WALL_SQUARE_CORNER.id == objectDef.type * 774297171) {
                            if (objectDef.rotation * -945438443 == 0) {
                                RasterOps.drawVLine(x * (this.plane * -631149707), -631149707 * this.plane * (63 - y), 1, color);
                            }
                            if (1 == -945438443 * objectDef.rotation) {
                                RasterOps.drawVLine(-631149707 * this.plane + x * (-631149707 * this.plane) - 1,
                                        (63 - y) * (-631149707 * this.plane), 1, color);
                            }
                            if (-945438443 * objectDef.rotation == 2) {
                                RasterOps.drawVLine(x * (-631149707 * this.plane) + this.plane * -631149707 - 1,
                                        -631149707 * this.plane * (63 - y) + -631149707 * this.plane - 1, 1, color);
                            }
                            if (3 == -945438443 * objectDef.rotation) {
                                RasterOps.drawVLine(x * (this.plane * -631149707),
                                        this.plane * -631149707 + (63 - y) * (-631149707 * this.plane) - 1, 1, color);
                            }
                        }
                        if (objectDef.type * 774297171 == -13030657 * ObjectTypes.WALL_DIAGONAL.id) {
                            if (0 == -945438443 * objectDef.rotation % 2) {
                                for (int offset = 0; offset < -631149707 * this.plane; offset++) {
                                    RasterOps.drawVLine(offset + -631149707 * this.plane * x,
                                            (64 - y) * (-631149707 * this.plane) - 1 - offset, 1, color);
                                }
                            } else {
                                for (int offset = 0; offset < -631149707 * this.plane; offset++) {
                                    RasterOps.drawVLine(-631149707 * this.plane * x + offset,
                                            -631149707 * this.plane * (63 - y) + offset, 1, color);
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Check-free form of layoutIcons: positions each active icon from its key, stores the
     * position, and draws it unless its id was requested.
     */
    void drawLabelPositions(int x, int y, HashSet ids, int size) {
        float tileSize = size / 64.0F;
        float halfTile = tileSize / 2.0F;
        for (Map.Entry e : (Set<Map.Entry>) this.icons.entrySet()) {
            MathUtil key = (MathUtil) e.getKey();
            int mapIconX = (int) (key.x * -1931160809 * tileSize + x - halfTile);
            int mapIconY = (int) (size + y - -263036313 * key.y * tileSize - halfTile);
            MapElement value = (MapElement) e.getValue();
            if (value != null && MapElement.isActive(value, 1221872525)) {
                value.screenX = 486465835 * mapIconX;
                value.screenY = 1808525725 * mapIconY;
                if (!ids.contains(MapElementDefinition.getDefinition(value.getId(1086511268)).getIdFromArg(-482015941))) {
                    drawIconAt(this, value, mapIconX, mapIconY, tileSize, (byte) 44);
                }
            }
        }
    }

    void drawLabelsFor(HashSet ids, int tick, int period) {
        for (MapElement objectDef : (List<MapElement>) this.objects) {
            if (!MapElement.isActive(objectDef, -463222102)) {
                continue;
            }
            MapElementDefinition mapDef = MapElementDefinition.getDefinition(objectDef.getId(-868439392));
            if (null != mapDef && ids.contains(mapDef.getIdFromArg(-2057893663))) {
                drawMarker(mapDef, objectDef.screenX * 138734266, 915727541 * objectDef.screenY, tick, period, 1361532286);
            }
        }
    }

    void drawLabelsFor2(HashSet ids, int tick, int period) {
        for (MapElement objectDef : (List<MapElement>) this.objects) {
            if (!MapElement.isActive(objectDef, 1535240626)) {
                continue;
            }
            MapElementDefinition mapDef = MapElementDefinition.getDefinition(objectDef.getId(-1708777881));
            if (null != mapDef && ids.contains(mapDef.getIdFromArg(-1437064698))) {
                drawMarker(mapDef, objectDef.screenX * 1992256035, 915727541 * objectDef.screenY, tick, period, 1361532286);
            }
        }
    }

    /**
     * Draws scene models for objects on tile (x, y), across all levels. A type from MAPSCENE_FIRST
     * through MAPSCENE_LAST, or MAPSCENE_DECORATION, whose definition has a mapSceneId other than
     * -1 draws models[mapSceneId]. check must exceed 8.
     */
    public static void drawTileMarkers(WorldMapRegionView region, int x, int y, MapRegion mapRegion, ModelData[] models, byte check) {
        if (region == null) {
            region.drawTileMarkers2(x, x, mapRegion, models, check);
            return;
        }
        try {
            for (int level = 0; level < -1789868441 * mapRegion.tileCount; level++) {
                LocEntry[] objectDefs = mapRegion.locations[level][x][y];
                if (null != objectDefs && 0 != objectDefs.length) {
                    for (int index = 0; index < objectDefs.length; index++) {
                        LocEntry objectDef = objectDefs[index];
                        int type = objectDef.type * 774297171;
                        boolean inRange;
                        // inRange is true only for types between MAPSCENE_FIRST and MAPSCENE_LAST
                        // inclusive; anything else gets one more chance below as a decoration.
                        if (type >= -13030657 * ObjectTypes.MAPSCENE_FIRST.id) {
                            if (check <= 8) {
                                throw new IllegalStateException();
                            }
                            if (type <= -13030657 * ObjectTypes.MAPSCENE_LAST.id) {
                                if (check <= 8) {
                                    throw new IllegalStateException();
                                }
                                inRange = true;
                            } else {
                                inRange = false;
                            }
                        } else {
                            inRange = false;
                        }
                        if (!inRange) {
                            if (check <= 8) {
                                throw new IllegalStateException();
                            }
                            boolean isDecoration;
                            if (774297171 * objectDef.type == -13030657 * ObjectTypes.MAPSCENE_DECORATION.id) {
                                if (check <= 8) {
                                    return;
                                }
                                isDecoration = true;
                            } else {
                                isDecoration = false;
                            }
                            if (!isDecoration) {
                                if (check <= 8) {
                                    throw new IllegalStateException();
                                }
                                continue;
                            }
                        }
                        // The definition is fetched only for types that passed the range or
                        // decoration test.
                        ChunkRef obj = Client.getChunkRef(objectDef.id * 1508500333, 2014984004);
                        if (-1 != obj.mapSceneId * 93759001) {
                            if (check <= 8) {
                                throw new IllegalStateException();
                            }
                            int modelHeight;
                            // Rotations 1 and 3 swap the footprint, so the vertical extent comes
                            // from sizeX; other rotations use sizeY.
                            if (objectDef.rotation * -945438443 != 1) {
                                if (3 != objectDef.rotation * -945438443) {
                                    modelHeight = obj.sizeY * -352504863;
                                } else {
                                    if (check <= 8) {
                                        throw new IllegalStateException();
                                    }
                                    modelHeight = 1813358617 * obj.sizeX;
                                }
                            } else {
                                modelHeight = 1813358617 * obj.sizeX;
                            }
                            // The pixel top is (64 - modelHeight - y) times the tile size, the top
                            // row of an object spanning tiles y to y + modelHeight - 1: height 3
                            // at y 10 gives row 51, which covers the image rows of tiles 12 down
                            // to 10.
                            models[93759001 * obj.mapSceneId].draw(x * (-631149707 * region.plane),
                                    -631149707 * region.plane * (64 - modelHeight - y), region.plane * -1262299414,
                                    region.plane * -1262299414);
                        }
                    }
                }
            }
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, new StringBuilder().append("lc.al(").append(')').toString());
        }
    }

    /**
     * Check-free object marker pass, like drawIcons: rings active objects whose getIdFromArg value
     * is in ids.
     */
    void drawLabelsFor3(HashSet ids, int tick, int period) {
        for (MapElement objectDef : (List<MapElement>) this.objects) {
            if (!MapElement.isActive(objectDef, 1477512717)) {
                continue;
            }
            MapElementDefinition mapDef = MapElementDefinition.getDefinition(objectDef.getId(-765799339));
            if (null != mapDef && ids.contains(mapDef.getIdFromArg(-473420857))) {
                drawMarker(mapDef, objectDef.screenX * -1481714301, 915727541 * objectDef.screenY, tick, period, 1361532286);
            }
        }
    }

    /**
     * Static form of drawAllLocal for a given view: fills every chunk's tiles, then draws every
     * chunk's objects.
     */
    public static void drawAllLocalFor(WorldMapRegionView region, TileRenderer renderer, ModelData[] models, Tileset tileset) {
        for (LocalRegion locReg : (LinkedList<LocalRegion>) region.localRegions) {
            for (int x = locReg.getX((byte) 99) * 8; x < locReg.getX((byte) 118) * 8 + 8; x++) {
                for (int y = locReg.getY(-1223209160) * 8; y < locReg.getY(-1729932835) * 8 + 8; y++) {
                    region.drawTile(x, y, locReg, renderer, tileset, -1943175801);
                    region.drawOverlay(x, y, locReg, renderer, (short) 382);
                }
            }
        }
        for (LocalRegion locReg : (LinkedList<LocalRegion>) region.localRegions) {
            for (int x = locReg.getX((byte) 54) * 8; x < locReg.getX((byte) 103) * 8 + 8; x++) {
                for (int y = locReg.getY(-981046613) * 8; y < locReg.getY(1887713501) * 8 + 8; y++) {
                    drawTileObjects(region, x, y, locReg, renderer, models, (byte) -14);
                }
            }
        }
    }

    /**
     * Same object marker pass as drawLabelsFor3.
     */
    void drawLabelsFor4(HashSet ids, int tick, int period) {
        for (MapElement objectDef : (List<MapElement>) this.objects) {
            if (!MapElement.isActive(objectDef, -1501979259)) {
                continue;
            }
            MapElementDefinition mapDef = MapElementDefinition.getDefinition(objectDef.getId(90170295));
            if (null != mapDef && ids.contains(mapDef.getIdFromArg(-1922180201))) {
                drawMarker(mapDef, objectDef.screenX * -1481714301, 915727541 * objectDef.screenY, tick, period, 1361532286);
            }
        }
    }

    /**
     * Check-free drawMarker: centers the icon on (x, y) and shows the two circles during the first
     * half of each period, which must be non-zero.
     */
    void drawMarker2(MapElementDefinition def, int x, int y, int tick, int period) {
        Model2 sprite = def.getIconImpl(false, -1431658397);
        if (sprite == null) {
            return;
        }
        sprite.setLocation(x - sprite.width / 2, y - sprite.height / 2);
        if (tick % period < period / 2) {
            RasterOps.drawCircle(x, y, 15, 16776960, 128);
            RasterOps.drawCircle(x, y, 7, 16777215, 256);
        }
    }

    /**
     * Identical to cacheSprite: same packed key and a weight of four per pixel.
     */
    static void cacheSprite2(Model2 sprite, int regionX, int regionY, int scale) {
        cache.put(sprite, scale << 16 | regionX << 8 | regionY, 4 * sprite.pixels.length);
    }

    void drawIconText3(MapElement el, MapElementDefinition def, int x, int y, float scale) {
        LabelInfo label = el.getLabel((byte) 127);
        if (null == label) {
            return;
        }
        if (!label.fontSize.isVisibleAt(scale, 1921850268)) {
            return;
        }
        Icon font = (Icon) this.fonts.get(label.fontSize);
        TextSource.drawWrapped(font, label.text, x - -1322204423 * label.width / 2, y, label.width * -476769860,
                label.height * -1856008111, 0x91ca5f8d | 318482084 * def.scale, 0, 1, 0, font.height / 2);
    }

    /**
     * Check-free drawIconText: centered, wrapped label text in an opaque color, skipped without a
     * label or at a scale where the font size is hidden.
     */
    void drawIconText2(MapElement el, MapElementDefinition def, int x, int y, float scale) {
        LabelInfo label = el.getLabel((byte) 38);
        if (null == label) {
            return;
        }
        if (!label.fontSize.isVisibleAt(scale, 1456866650)) {
            return;
        }
        Icon font = (Icon) this.fonts.get(label.fontSize);
        TextSource.drawWrapped(font, label.text, x - -1322204423 * label.width / 2, y, label.width * -1322204423,
                label.height * -1989742749, 0xff000000 | -1733851579 * def.scale, 0, 1, 0, font.height / 2);
    }

    /**
     * Check-free drawLabelsAndIcons: icon markers by element id, then drawIcons for objects.
     */
    void drawIconsWithLabels2(HashSet ids, int tick, int period) {
        for (MapElement el : (Collection<MapElement>) this.icons.values()) {
            if (!MapElement.isActive(el, -671665256)) {
                continue;
            }
            int mapId = el.getId(488192484);
            if (ids.contains(mapId)) {
                drawMarker(MapElementDefinition.getDefinition(mapId), el.screenX * -1481714301, 915727541 * el.screenY, tick, period, 1361532286);
            }
        }
        drawIcons(ids, tick, period, -761294231);
    }

    /**
     * Same alignment offsets as getXOffset.
     */
    int getXOffset4(Model2 sprite, IconAlignment alignment) {
        switch (alignment.id * -747709277) {
            case 0:
                return -sprite.width / 2;
            case 1:
                return 0;
            default:
                return -sprite.width;
        }
    }

    /**
     * Static form of listElements: a new list of objects followed by icon values.
     */
    public static List listAllElementsOf(WorldMapRegionView region) {
        if (region == null) {
            region.listElementsCopy2();
        }
        List list = new LinkedList<>();
        list.addAll(region.objects);
        list.addAll(region.icons.values());
        return list;
    }

    /**
     * Same orientation offsets as getYOffset2.
     */
    int getYOffset5(Model2 sprite, IconOrientation orientation) {
        switch (-1167722475 * orientation.id) {
            case 0:
                return -sprite.height / 2;
            case 2:
                return 0;
            default:
                return -sprite.height;
        }
    }

    /**
     * Static listElements for a given view; the list is fresh, the elements are shared.
     */
    public static List listElementsOf(WorldMapRegionView region) {
        if (region == null) {
            return region.listElements();
        }
        List list = new LinkedList<>();
        list.addAll(region.objects);
        list.addAll(region.icons.values());
        return list;
    }

    /**
     * Returns the label metrics for definition id through getLabelFont.
     */
    LabelInfo getRegionMap(int id) {
        return getLabelFont(this, MapElementDefinition.getDefinition(id), -1252338480);
    }

    /**
     * Updates only the ObjectRenderer icons, like updateIcons.
     */
    void updateIcons3() {
        for (MapElement el : (Collection<MapElement>) this.icons.values()) {
            if (el instanceof ObjectRenderer) {
                ((ObjectRenderer) el).update((byte) 50);
            }
        }
    }

    /**
     * Same label measuring as getLabelFont2: layer-matched font, wrapped title, widest line, half
     * font height per line.
     */
    LabelInfo getLabelFont4(MapElementDefinition def) {
        if ((null == def.title) || (null == this.fonts) || (this.fonts.get(ClientConfig2.LARGE) == null)) {
            return null;
        }

        int layer = def.layer * 1000629255;

        ClientConfig2 font = null;
        for (ClientConfig2 fontId : new ClientConfig2[]{ClientConfig2.SMALL, ClientConfig2.MEDIUM, ClientConfig2.LARGE}) {
            if (fontId.id * 1938465625 == layer) {
                font = fontId;
                break;
            }
        }

        if (null == font)
            return null;

        Icon source = (Icon) this.fonts.get(font);

        if (null == source) {
            return null;
        }

        String[] lines = new String[source.countLines(def.title, 1000000)];
        source.splitLines(def.title, null, lines);
        int height = source.height * lines.length / 2;

        int w = 0;
        for (String s : lines) {
            int tw = source.stringWidth(s);
            if (tw > w) {
                w = tw;
            }
        }

        return new LabelInfo(def.title, w, height, font);
    }

    /**
     * Gives the same result as getTileColor without the check: background when the stored height
     * is 0, otherwise the tileset color.
     */
    public static int getTileHeight2(WorldMapRegionView region, int x, int y, MapRegion mapRegion, Tileset tileset) {
        if (region == null) {
            region.updateIcons2();
        }
        if (mapRegion.heights[0][x][y] == 0) {
            return 1935506723 * region.fillColor;
        }
        return tileset.getColor(x, y, -1680664277);
    }

    LabelInfo getLabelFont3(MapElementDefinition def) {
        if ((null == def.title) || (null == this.fonts) || (this.fonts.get(ClientConfig2.LARGE) == null)) {
            return null;
        }

        int layer = def.layer * 1000629255;

        ClientConfig2 font = null;
        for (ClientConfig2 fontId : new ClientConfig2[]{ClientConfig2.SMALL, ClientConfig2.MEDIUM, ClientConfig2.LARGE}) {
            if (fontId.id * 1938465625 == layer) {
                font = fontId;
                break;
            }
        }

        if (null == font)
            return null;

        Icon source = (Icon) this.fonts.get(font);

        if (null == source) {
            return null;
        }

        String[] lines = new String[source.countLines(def.title, -463904892)];
        source.splitLines(def.title, null, lines);
        int height = source.height * lines.length / 2;

        int w = 0;
        for (String s : lines) {
            int tw = source.stringWidth(s);
            if (tw > w) {
                w = tw;
            }
        }

        return new LabelInfo(def.title, w, height, font);
    }

    /**
     * Static form of renderScene for a given view, with the same order: set plane, test the cache,
     * set zoom, load, wait for the tile group, draw, cache, notify.
     */
    public static void renderSceneFor(WorldMapRegionView region, int scale, TileRenderer renderer, ModelData[] models, Archive mapArchive,
                                      Archive tileArchive, double zoom) {
        if (region == null) {
            region.getRegionMap2(scale);
        }
        region.plane = -1349399331 * scale;
        if (null == region.area && region.localRegions.isEmpty()) {
            return;
        }
        int x = region.baseX * 1250341663;
        int y = region.baseY * -863231161;
        if (null != (Model2) cache.get(scale << 16 | x << 8 | y)) {
            return;
        }
        if (Camera.getZoom() != zoom) {
            Camera.setZoom(zoom);
        }
        boolean ready = true & region.loadRegion(mapArchive, 1102852610);
        int mapId;
        if (region.area != null) {
            mapId = 2080583947 * region.area.hashKey;
        } else {
            mapId = ((MapRegion) region.localRegions.getFirst()).hashKey * 2080583947;
        }
        if (!(ready & tileArchive.isGroupReady(mapId, -1294204602))) {
            return;
        }
        Tileset tileset = TilesetFactory.create(tileArchive.getGroup(mapId, -215870377), (byte) 1);
        Model2 model = new Model2(region.plane * -1738875584, -1738875584 * region.plane);
        Model2.reset(model);
        if (null != region.area) {
            region.drawAll(renderer, models, tileset, (short) 3803);
        } else {
            region.drawAllLocal(renderer, models, tileset, -944429631);
        }
        cacheSprite(model, 1250341663 * region.baseX, -863231161 * region.baseY, -631149707 * region.plane);
        region.notifyAreas(1883676390);
    }

    /**
     * Check-free collectElements: an empty list when the point is outside the region square,
     * otherwise hits among active icons first, then objects.
     */
    List collectElementsAt(int x, int y, int size, int pointX, int pointY) {
        LinkedList ok = new LinkedList<>();
        if (pointX >= x && pointY >= y) {
            if (pointX < x + size && pointY < y + size) {
                for (MapElement objectDef : (Collection<MapElement>) this.icons.values()) {
                    if (MapElement.isActive(objectDef, 1281659208) && objectDef.contains(pointX, pointY, 1357744144)) {
                        ok.add(objectDef);
                    }
                }
                for (MapElement objectDef : (List<MapElement>) this.objects) {
                    if (MapElement.isActive(objectDef, 1191294742) && objectDef.contains(pointX, pointY, 197495703)) {
                        ok.add(objectDef);
                    }
                }
                return ok;
            }
            return ok;
        }
        return ok;
    }

    /**
     * Same hit test as collectElementsAt.
     */
    List listElementsInArea(int x, int y, int size, int pointX, int pointY) {
        LinkedList ok = new LinkedList<>();
        if (pointX >= x && pointY >= y) {
            if (pointX < x + size && pointY < y + size) {
                for (MapElement objectDef : (Collection<MapElement>) this.icons.values()) {
                    if (MapElement.isActive(objectDef, 1183019304) && objectDef.contains(pointX, pointY, -132864403)) {
                        ok.add(objectDef);
                    }
                }
                for (MapElement objectDef : (List<MapElement>) this.objects) {
                    if (MapElement.isActive(objectDef, 956831388) && objectDef.contains(pointX, pointY, 1549881599)) {
                        ok.add(objectDef);
                    }
                }
                return ok;
            }
            return ok;
        }
        return ok;
    }

    /**
     * Positions and draws scanned icons for a region drawn at (x, y) with side size. Each icon is
     * placed from its key's region-local tile, shifted half a tile up and left, and the position
     * is stored on the element for the marker pass. The icon is drawn unless its definition's
     * getIdFromArg value is in ids. A check at or below -1220915920 ends the method early.
     */
    void layoutIcons(int x, int y, HashSet ids, int size, int check) {
        try {
            float tileSize = size / 64.0F;
            float halfTile = tileSize / 2.0F;
            Iterator i = this.icons.entrySet().iterator();
            while (i.hasNext()) {
                if (check <= -1220915920) {
                    return;
                }
                Map.Entry e = (Map.Entry) i.next();
                MathUtil key = (MathUtil) e.getKey();
                // With size 256 (tile size 4, half tile 2), a key that reads tile (10, 20) lands
                // at x + 38 and y + 174, because y is measured up from the bottom edge: 256 - 80 -
                // 2.
                int mapIconX = (int) (key.x * -1931160809 * tileSize + x - halfTile);
                int mapIconY = (int) (size + y - -263036313 * key.y * tileSize - halfTile);
                MapElement value = (MapElement) e.getValue();
                // Map values are checked for null before use, and only active elements get
                // positions, so inactive ones keep their last screenX and screenY.
                if (value != null) {
                    if (check <= -1220915920) {
                        throw new IllegalStateException();
                    }
                    if (MapElement.isActive(value, 491613293)) {
                        if (check <= -1220915920) {
                            return;
                        }
                        value.screenX = 486465835 * mapIconX;
                        value.screenY = 1808525725 * mapIconY;
                        if (!ids.contains(MapElementDefinition.getDefinition(value.getId(1048141608)).getIdFromArg(-460977716))) {
                            if (check <= -1220915920) {
                                throw new IllegalStateException();
                            }
                            drawIconAt(this, value, mapIconX, mapIconY, tileSize, (byte) 115);
                        }
                    }
                }
            }
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, new StringBuilder().append("lc.am(").append(')').toString());
        }
    }

    /**
     * Fresh list of objects followed by icon values.
     */
    List listElementsCopy() {
        List list = new LinkedList<>();
        list.addAll(this.objects);
        list.addAll(this.icons.values());
        return list;
    }

    /**
     * Same as listElementsCopy.
     */
    List listElementsCopy2() {
        List list = new LinkedList<>();
        list.addAll(this.objects);
        list.addAll(this.icons.values());
        return list;
    }

    void drawWallSide(int x, int y, int rotation, int color) {
        int side = rotation % 4;
        if (0 == side) {
            RasterOps.drawHLine(x * (this.plane * 948179255), this.plane * -631149707 * (854241987 - y), this.plane * -631149707, color);
        }
        if (1 == side) {
            RasterOps.drawVLine(x * (-631149707 * this.plane), (63 - y) * (-1979660354 * this.plane), this.plane * -631149707, color);
        }
        if (2 == side) {
            RasterOps.drawHLine(-631149707 * this.plane * x + this.plane * 33658545 - 1, this.plane * -631149707 * (-48072188 - y),
                    -787152888 * this.plane, color);
        }
        if (side == 3) {
            RasterOps.drawVLine(this.plane * -631149707 * x, (1165634194 - y) * (-631149707 * this.plane) + this.plane * 477625790 - 1,
                    this.plane * -514667586, color);
        }
    }

    /**
     * Check-free drawTile, with the same background, overlay and tileset-color cases.
     */
    void drawTile2(int x, int y, MapRegion region, TileRenderer renderer, Tileset tileset) {
        int height = region.heights[0][x][y] - 1;
        int overlay = region.overlays[0][x][y] - 1;
        if (height == -1 && -1 == overlay) {
            RasterOps.fillRect(x * (-631149707 * this.plane), (63 - y) * (this.plane * -631149707), this.plane * -631149707,
                    this.plane * -631149707, this.fillColor * 1935506723);
        }
        int color = 16711935;
        if (-1 != overlay) {
            color = IconOrientation.getOverlayColor(overlay, 1935506723 * this.fillColor, (byte) 97);
        }
        if (overlay > -1 && region.overlayRotations[0][x][y] == 0) {
            RasterOps.fillRect(x * (this.plane * -631149707), this.plane * -631149707 * (63 - y), -631149707 * this.plane,
                    this.plane * -631149707, color);
            return;
        }
        int tileHeight = getTileColor(this, x, y, region, tileset, (byte) 71);
        if (-1 == overlay) {
            RasterOps.fillRect(-631149707 * this.plane * x, -631149707 * this.plane * (63 - y), -631149707 * this.plane,
                    this.plane * -631149707, tileHeight);
            return;
        }
        renderer.draw(x * (-631149707 * this.plane), -631149707 * this.plane * (63 - y), tileHeight, color, this.plane * -631149707,
                -631149707 * this.plane, region.overlayRotations[0][x][y], region.overlayShapes[0][x][y], 107041805);
    }

    /**
     * Returns the cached definition for id, or builds one. A missing file still yields a
     * definition that has been through buildBoundingBox and is then cached, so later lookups for that id
     * do not read the archive again. check must be below 1.
     */
    public static WidgetLookup loadDefinition(int id, byte check) {
        try {
            // The cache is looked up by the raw id, the same key used for storing below.
            WidgetLookup cached = (WidgetLookup) CacheUtil.lookup(WidgetLookup.definitionCache, id);
            if (cached != null) {
                if (check >= 1) {
                    throw new IllegalStateException();
                }
                return cached;
            }
            byte[] data = Archives.config.readFile(72, id, 1065001810);
            WidgetLookup definition = new WidgetLookup();
            definition.definitionId = -1089946271 * id;
            if (null != data) {
                if (check >= 1) {
                    throw new IllegalStateException();
                }
                // The header is decoded from a ByteBuffer over the file's bytes, and only when
                // data exists.
                definition.readHeader(new ByteBuffer(data), -1035328937);
            }
            // buildBoundingBox runs whether or not data was found, so a default definition is completed
            // the same way as a decoded one.
            definition.buildBoundingBox(-521677348);
            // Stored under the same raw id the lookup above uses, so the next request for this id
            // returns at the cache check.
            WidgetLookup.definitionCache.store(definition, id);
            return definition;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, new StringBuilder().append("lc.av(").append(')').toString());
        }
    }

    // difference between two angles in the 2048-unit circle, in the range -1023..1024
    public static int angleDelta(int from, int to, byte check) {
        try {
            // & binds more loosely than -, so the difference is masked to 0 to 2047: from 2000 to
            // 10 gives -1990 & 0x7ff = 58.
            int delta = to - from & 0x7ff;
            // Beyond half a turn the shorter way is negative: from 10 to 2000 gives 1990, returned
            // as -(2048 - 1990) = -58. Exactly 1024 stays positive. check must exceed 8 on this
            // path.
            if (delta > 1024) {
                if (check <= 8) {
                    throw new IllegalStateException();
                }
                return -(2048 - delta);
            }
            return delta;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, new StringBuilder().append("lc.aj(").append(')').toString());
        }
    }

    /**
     * Instance form of drawIconAt: places the icon image, then the label.
     */
    void drawIconAt2(MapElement el, int x, int y, float scale, byte unused) {
        try {
            MapElementDefinition def = MapElementDefinition.getDefinition(el.getId(-1709690705));
            drawTextAt(this, def, x, y, 2057130196);
            drawIconText(el, def, x, y, scale, -1166551005);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, new StringBuilder().append("lc.aq(").append(')').toString());
        }
    }

    void drawWallLine(int x, int y, int rotation, int color, int check) {
        try {
            int side = rotation % 4;
            if (0 == side) {
                if (check <= 1873809856) {
                    return;
                }
                RasterOps.drawVLine(x * (this.baseY * -631149707), this.baseY * -631149707 * (63 - y), this.baseX * -631149707, color);
            }
            if (1 == side) {
                if (check <= 1873809856) {
                    throw new IllegalStateException();
                }
                RasterOps.drawColumn(x * (-631149707 * this.plane), (63 - y) * (-631149707 * this.plane), this.baseX * -631149707, color);
            }
            if (2 == side) {
                if (check <= 1873809856) {
                    throw new IllegalStateException();
                }
                RasterOps.drawVLine(-631149707 * this.baseX * x + this.baseY * -631149707 - 1, this.plane * -631149707 * (63 - y),
                        -631149707 * this.fillColor, color);
            }
            if (side == 3) {
                if (check <= 1873809856) {
                    throw new IllegalStateException();
                }
                RasterOps.drawColumnEnd(this.plane * -631149707 * x, (63 - y) * (-631149707 * this.fillColor) + this.plane * -631149707 - 1,
                        this.fillColor * -631149707, color);
            }
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, new StringBuilder().append("lc.bp(").append(')').toString());
        }
    }

    /**
     * Check-free whole-sector setter: clears icons, sets area and appends this region's elements.
     */
    void setRegionData4(PrimaryStore mapSector, List elements) {
        this.icons.clear();
        this.area = mapSector;
        addObjects(elements, (byte) 59);
    }

    /**
     * Like drawTextAt, but passes the anchored position to the model's place method instead of
     * setLocation; check 49018164 skips it.
     */
    void drawIconImage(MapElementDefinition def, int x, int y, int check) {
        try {
            Model2 model = def.getIconImpl(false, 660677213);
            if (model != null) {
                if (check == 49018164) {
                    return;
                }
                model.place(getXOffset(model, def.alignment, (byte) 99) + x, getYOffset(model, def.orientation, (byte) 4) + y);
            }
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, new StringBuilder().append("lc.be(").append(')').toString());
        }
    }

    int getTileHeight(int x, int y, MapRegion region, Tileset tileset, byte check) {
        try {
            if (region.overlays[0][x][y] == 0) {
                if (check == 1) {
                    throw new IllegalStateException();
                }
                return 1935506723 * this.baseY;
            }
            return tileset.getColor(x, y, 1807549016);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, new StringBuilder().append("lc.ah(").append(')').toString());
        }
    }

    void drawTileMarkers2(int x, int y, MapRegion region, ModelData[] models, byte check) {
        try {
            for (int level = 0; level < -1789868441 * region.planeOffset; level++) {
                LocEntry[] objectDefs = region.locations[level][x][y];
                if (null != objectDefs && 0 != objectDefs.length) {
                    for (int index = 0; index < objectDefs.length; index++) {
                        LocEntry objectDef = objectDefs[index];
                        int type = objectDef.id * 774297171;
                        boolean inRange;
                        if (type >= -13030657 * ObjectTypes.WALL_CORNER.id) {
                            if (check <= 8) {
                                throw new IllegalStateException();
                            }
                            if (type <= -13030657 * ObjectTypes.ALT_LAST.id) {
                                if (check <= 8) {
                                    throw new IllegalStateException();
                                }
                                inRange = true;
                            } else {
                                inRange = false;
                            }
                        } else {
                            inRange = false;
                        }
                        if (!inRange) {
                            if (check <= 8) {
                                throw new IllegalStateException();
                            }
                            boolean isDecoration;
                            if (774297171 * objectDef.id == -13030657 * ObjectTypes.ALT_DECORATION.id) {
                                if (check <= 8) {
                                    return;
                                }
                                isDecoration = true;
                            } else {
                                isDecoration = false;
                            }
                            if (!isDecoration) {
                                if (check <= 8) {
                                    throw new IllegalStateException();
                                }
                                continue;
                            }
                        }
                        ChunkRef obj = Client.getChunkRef(objectDef.type * 1508500333, 2014984004);
                        if (-1 != obj.mapSceneId * 93759001) {
                            if (check <= 8) {
                                throw new IllegalStateException();
                            }
                            int modelHeight;
                            if (objectDef.rotation * -945438443 != 1) {
                                if (3 != objectDef.id * -945438443) {
                                    modelHeight = obj.sizeY * -352504863;
                                } else {
                                    if (check <= 8) {
                                        throw new IllegalStateException();
                                    }
                                    modelHeight = 1813358617 * obj.sizeX;
                                }
                            } else {
                                modelHeight = 1813358617 * obj.sizeX;
                            }
                            models[93759001 * obj.mapSceneId].drawScaled(x * (-631149707 * this.baseX),
                                    -631149707 * this.plane * (64 - modelHeight - y), this.baseY * -1262299414, this.baseY * -1262299414);
                        }
                    }
                }
            }
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, new StringBuilder().append("lc.al(").append(')').toString());
        }
    }

    LabelInfo computeLabel(MapElementDefinition def, int check) {
        try {
            if (null != def.label) {
                if (check >= 854845213) {
                    throw new IllegalStateException();
                }
                if (null != this.fonts) {
                    if (check >= 854845213) {
                        throw new IllegalStateException();
                    }
                    if (this.fonts.get(ClientConfig2.MEDIUM) != null) {
                        int layer = def.category * 1000629255;
                        ClientConfig2[] sizes = {ClientConfig2.LARGE, ClientConfig2.MEDIUM, ClientConfig2.MEDIUM};
                        int index = 0;
                        ClientConfig2 font;
                        while (true) {
                            if (index >= sizes.length) {
                                font = null;
                                break;
                            }
                            if (check >= 854845213) {
                                throw new IllegalStateException();
                            }
                            ClientConfig2 fontId = sizes[index];
                            if (fontId.id * 1938465625 != layer) {
                                index++;
                                continue;
                            }
                            if (check >= 854845213) {
                                throw new IllegalStateException();
                            }
                            font = fontId;
                            break;
                        }
                        if (null == font) {
                            if (check >= 854845213) {
                                throw new IllegalStateException();
                            }
                            return null;
                        }
                        TextSource lines = (Icon) this.fonts.get(font);
                        if (null == lines) {
                            if (check >= 854845213) {
                                throw new IllegalStateException();
                            }
                            return null;
                        }
                        String[] als = new String[lines.lineCount(def.label, 1000000)];
                        lines.breakLines(def.label, null, als);
                        int height = lines.height * als.length / 2;
                        int w = 0;
                        for (int i = 0; i < als.length; i++) {
                            if (check >= 854845213) {
                                throw new IllegalStateException();
                            }
                            int textWidth = lines.getTextWidth(als[i]);
                            if (textWidth > w) {
                                if (check >= 854845213) {
                                    throw new IllegalStateException();
                                }
                                w = textWidth;
                            }
                        }
                        return new LabelInfo(def.title, w, height, font);
                    }
                    if (check >= 854845213) {
                        throw new IllegalStateException();
                    }
                }
            }
            return null;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, new StringBuilder().append("lc.bb(").append(')').toString());
        }
    }

    /**
     * Instance form of drawTileObjects: wall lines, then scene models for the tile.
     */
    void drawTileObjectsAt(int x, int y, MapRegion region, TileRenderer renderer, ModelData[] models, byte unused) {
        try {
            drawWalls(x, y, region, 1055655472);
            drawTileMarkers(this, x, y, region, models, (byte) 14);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, new StringBuilder().append("lc.ab(").append(')').toString());
        }
    }
}
