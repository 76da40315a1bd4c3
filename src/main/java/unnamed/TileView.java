/*
 * Tile view over one slot of a Scene2, identified only by packedIndex. Plane, x and y are unpacked
 * from that index using the scene's shifts and masks. Each getter and setter reads or writes the
 * scene's per-tile arrays at that index, so apart from bridge the view holds no tile data. Scene
 * coordinates are the unpacked values minus sceneOffset.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import net.runelite.api.GroundObject;
import net.runelite.api.Point;
import net.runelite.api.SceneTileModel;
import net.runelite.api.SceneTilePaint;
import net.runelite.api.Tile;
import net.runelite.api.coords.LocalPoint;
import net.runelite.api.coords.WorldPoint;

public class TileView implements Tile {
	public final int packedIndex;
	public final Scene2 scene;

	public TileView bridge;

	public TileView(Scene2 scene2, int rawPosition) {
		this.scene = scene2;
		this.packedIndex = rawPosition;
	}

	@Override
	public int getPlane() {
		// Masking with 3 limits the result to planes 0 through 3, whatever the higher bits hold.
		return packedIndex >> scene.planeShift & 3;
	}

	@Override
	public Point getSceneLocation() {
		return new Point(this.getSceneX(), this.getSceneY());
	}

	@Override
	public LocalPoint getLocalLocation() {
		int rawX = packedIndex >> scene.xShift & scene.xMask;
		int rawY = packedIndex & scene.yMask;
		// Raw coordinates include sceneOffset, so a raw x of 40 with an offset of 8 gives scene x
		// 32.
		return LocalPoint.fromScene(rawX - scene.sceneOffset, rawY - scene.sceneOffset, scene);
	}

	@Override
	public TileView getBridge() {
		return bridge;
	}

	@Override
	public ClickHandler getItemLayer() {
		return scene.itemLayers[this.packedIndex];
	}

	@Override
	public DecorativeObject getDecorativeObject() {
		return scene.decorativeObjects[this.packedIndex];
	}

	@Override
	public WallObject getWallObject() {
		return scene.wallObjects[this.packedIndex];
	}

	@Override
	public GroundObjectEntity getGroundObject() {
		return scene.groundObjects[this.packedIndex];
	}

	@Override
	public int getRenderLevel() {
		return scene.renderLevelAt(this.packedIndex);
	}

	@Override
	public GameObject[] getGameObjects() {
		// Each tile has five object slots, so packedIndex 10 reads slots 50 to 54; a fresh array
		// is returned, and writing into it leaves the scene unchanged.
		return new GameObject[]{scene.gameObjects[this.packedIndex * 5 + 0], scene.gameObjects[this.packedIndex * 5 + 1], scene.gameObjects[this.packedIndex * 5 + 2], scene.gameObjects[this.packedIndex * 5 + 3], scene.gameObjects[this.packedIndex * 5 + 4]};
	}

	@Override
	public TilePaint getSceneTilePaint() {
		return scene.tilePaints[this.packedIndex];
	}

	@Override
	public TileModel getSceneTileModel() {
		return scene.tileModels[this.packedIndex];
	}

	@Override
	public List getGroundItems() {
		ClickHandler itemLayer = this.getItemLayer();
		if (itemLayer == null) {
			// Returns null, not an empty list, when the tile has no item layer.
			return null;
		} else {
			List list = new ArrayList();

			// Stops at the first node that is not a GroundItem, including a null end, since
			// instanceof is false for null.
			for (ArrayBase top = itemLayer.getTop(); top instanceof GroundItem; top = top.getNext()) {
				list.add((GroundItem) top);
			}

			return list;
		}
	}

	@Override
	public WorldPoint getWorldLocation() {
		// Decodes the same fields as getPlane, getSceneX and getSceneY, but inline rather than by
		// calling them.
		int plane = packedIndex >> scene.planeShift & 3;
		int rawX = packedIndex >> scene.xShift & scene.xMask;
		int rawY = packedIndex & scene.yMask;
		int sceneX = rawX - scene.sceneOffset;
		int sceneY = rawY - scene.sceneOffset;
		return WorldPoint.fromScene(scene.owner, sceneX, sceneY, plane);
	}

	public int getSceneX() {
		int rawX = packedIndex >> scene.xShift & scene.xMask;
		return rawX - scene.sceneOffset;
	}

	public int getSceneY() {
		int rawY = packedIndex & scene.yMask;
		return rawY - scene.sceneOffset;
	}

	public int getLevelFlags() {
		return scene.levelFlagsAt(packedIndex);
	}

	public int getRenderFlags() {
		return scene.renderFlags[this.packedIndex];
	}

	@Override
	public void setSceneTileModel(SceneTileModel sceneTileModel) {
		// The cast throws ClassCastException for a SceneTileModel that is not a TileModel; null is
		// stored as it is.
		scene.tileModels[this.packedIndex] = (TileModel) sceneTileModel;
	}

	// Bit 0x800 of the tile flags marks that a ground object is present
	@Override
	public void setGroundObject(GroundObject groundObject) {
		scene.groundObjects[this.packedIndex] = (GroundObjectEntity) groundObject;
		// Keeps that bit in step with the slot: null clears it, and any other value sets it.
		if (groundObject == null) {
			scene.tileFlags[this.packedIndex] &= ~2048;
		} else {
			scene.tileFlags[this.packedIndex] |= 2048;
		}


	}

	@Override
	public void setSceneTilePaint(SceneTilePaint sceneTilePaint) {
		scene.tilePaints[this.packedIndex] = (TilePaint) sceneTilePaint;
	}


}
