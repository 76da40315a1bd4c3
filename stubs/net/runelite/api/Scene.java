/*
 * Stand-in for the plug-in host's API (net.runelite.api), which no registry serves: only the
 * members that the client's files call or implement.
 */
package net.runelite.api;

/** A world view's 3D scene, as the plug-in host sees it. */
public interface Scene {
	/** The id of the world view the scene belongs to. */
	int getWorldViewId();
}
