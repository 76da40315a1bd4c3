/*
 * Stand-in for the plug-in host's API (net.runelite.api), which no registry serves: only the
 * members that the client's files call or implement.
 */
package net.runelite.api;

/** A world entity's type, as the plug-in host reads it: its id, bounds and category. */
public interface WorldEntityConfig {
	int getId();

	int getBoundsX();

	int getBoundsY();

	int getBoundsWidth();

	int getBoundsHeight();

	int getCategory();
}
