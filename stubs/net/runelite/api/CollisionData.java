/*
 * Stand-in for the plug-in host's API (net.runelite.api), which no registry serves: only the
 * members that the client's files call or implement.
 */
package net.runelite.api;

/** A collision map as the plug-in host reads it: one flag int per tile, [x][y]. */
public interface CollisionData {
	int[][] getFlags();
}
