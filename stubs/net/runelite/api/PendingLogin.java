/*
 * Stand-in for the plug-in host's API (net.runelite.api), which no registry serves: only the
 * members that the client's files call or implement.
 */
package net.runelite.api;

/** A friend logging in, as the plug-in host sees it: the name and the world. */
public interface PendingLogin {
	String getName();

	short getWorld();
}
