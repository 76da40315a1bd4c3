/*
 * Stand-in for the plug-in host's API (net.runelite.api), which no registry serves: only the
 * members that the client's files call or implement.
 */
package net.runelite.api;

/** A point of two ints. */
public class Point {
	/**
	 * This Point compares by identity, unlike the host API's Point, which compares by value.
	 */
	private final int x;
	private final int y;

	public Point(int x, int y) {
		this.x = x;
		this.y = y;
	}

	public int getX() {
		return x;
	}

	public int getY() {
		return y;
	}
}
