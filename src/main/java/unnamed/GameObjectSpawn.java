/*
 * Mutable record of one spawned object's flags, renderable, plane, scene coordinates and tile
 * object.
 */
package unnamed;

import net.runelite.api.TileObject;

class GameObjectSpawn extends ArrayBase {
    public int flags;
    public Renderable renderable;
    public int plane;
    public int sceneX;
    public int sceneY;
    public TileObject tileObject;

    public GameObjectSpawn() {}
}
