/*
 * Stand-in for the plug-in host's API (net.runelite.api), which no registry serves: only the
 * members that the client's files call or implement.
 */
package net.runelite.api;

import java.util.List;
import net.runelite.api.coords.LocalPoint;
import net.runelite.api.coords.WorldPoint;

/** A tile of a scene, as the plug-in host sees it. */
public interface Tile {
	int getPlane();

	Point getSceneLocation();

	LocalPoint getLocalLocation();

	Tile getBridge();

	ItemLayer getItemLayer();

	DecorativeObject getDecorativeObject();

	WallObject getWallObject();

	GroundObject getGroundObject();

	int getRenderLevel();

	GameObject[] getGameObjects();

	SceneTilePaint getSceneTilePaint();

	SceneTileModel getSceneTileModel();

	List getGroundItems();

	WorldPoint getWorldLocation();

	void setSceneTileModel(SceneTileModel model);

	void setGroundObject(GroundObject object);

	void setSceneTilePaint(SceneTilePaint paint);
}
