/*
 * Callback that places one object into a Scene2 at a given plane and tile.
 */
package unnamed;

public interface ObjectPlacer {
	void placeObject(Scene2 scene2, int plane, int x, int y, int hash, int priority, int renderFlags, int metadata);
}
