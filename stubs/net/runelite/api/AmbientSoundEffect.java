/*
 * Stand-in for the plug-in host's API (net.runelite.api), which no registry serves: only the
 * members that the client's files call or implement.
 */
package net.runelite.api;

import net.runelite.api.coords.LocalPoint;

/** A sound that plays over an area, as the plug-in host sees it. */
public interface AmbientSoundEffect {
	LocalPoint getMinPosition();

	LocalPoint getMaxPosition();

	int getPlane();

	int getSoundEffectId();

	int[] getBackgroundSoundEffectIds();
}
