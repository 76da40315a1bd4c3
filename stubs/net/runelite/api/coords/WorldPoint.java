/*
 * Stand-in for the plug-in host's API (net.runelite.api), which no registry serves: only the
 * members that the client's files call or implement.
 */
package net.runelite.api.coords;

import net.runelite.api.WorldView;

/** A tile of the world: its x, y and plane. */
public class WorldPoint {
	/**
	 * Compares by identity, unlike the host API's WorldPoint, which compares by value.
	 */
	private final int x;
	private final int y;
	private final int plane;

	public WorldPoint(int x, int y, int plane) {
		this.x = x;
		this.y = y;
		this.plane = plane;
	}

	/** The world tile of a scene tile of the view. */
	public static WorldPoint fromScene(WorldView view, int x, int y, int plane) {
		return new WorldPoint(view.getBaseX() + x, view.getBaseY() + y, plane);
	}

	public int getX() {
		return x;
	}

	public int getY() {
		return y;
	}

	public int getPlane() {
		return plane;
	}
}
