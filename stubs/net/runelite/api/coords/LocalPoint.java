/*
 * Stand-in for the plug-in host's API (net.runelite.api), which no registry serves: only the
 * members that the client's files call or implement.
 */
package net.runelite.api.coords;

import net.runelite.api.Scene;

/** A point in a world view's local coordinates. */
public class LocalPoint {
	/**
	 * Compares by identity and has no getWorldView, unlike the host API's LocalPoint.
	 */
	private final int x;
	private final int y;
	private final int worldView;

	public LocalPoint(int x, int y, int worldView) {
		this.x = x;
		this.y = y;
		this.worldView = worldView;
	}

	public int getX() {
		return x;
	}

	public int getY() {
		return y;
	}

	/** The centre of a scene tile (128 units to the tile) in the scene's view. */

	public static LocalPoint fromScene(int x, int y, Scene scene) {
		return new LocalPoint(x * 128 + 64, y * 128 + 64, scene.getWorldViewId());
	}
}
