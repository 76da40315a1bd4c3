/*
 * Stand-in for the plug-in host's API (net.runelite.api), which no registry serves: only the
 * members that the client's files call or implement.
 */
package net.runelite.api.worldmap;

import net.runelite.api.SpritePixels;

/** A kind of world map element (an icon with its label), as the plug-in host asks about it. */
public interface MapElementConfig {
	int getCategory();

	/** Its icon: the alternate one when asked. */
	SpritePixels getMapIcon(boolean alternate);
}
