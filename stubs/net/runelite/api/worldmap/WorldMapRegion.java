/*
 * Stand-in for the plug-in host's API (net.runelite.api), which no registry serves: only the
 * members that the client's files call or implement.
 */
package net.runelite.api.worldmap;

import java.util.Collection;

/** One square of the world map, as the plug-in host asks about it. */
public interface WorldMapRegion {
	/** The icons on the square. */
	Collection getMapIcons();
}
