/*
 * Stand-in for the plug-in host's API (net.runelite.api), which no registry serves: only the
 * members that the client's files call or implement.
 */
package net.runelite.api;

/** A world view (the top-level world's or a world entity's), as the plug-in host sees it. */
public interface WorldView {
	int getBaseX();

	int getBaseY();

	/** The world views of the world entities it holds, by their ids. */
	IndexedObjectSet<? extends WorldView> worldViews();
}
