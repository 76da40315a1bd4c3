/*
 * Stand-in for the plug-in host's API (net.runelite.api), which no registry serves: only the
 * members that the client's files call or implement.
 */
package net.runelite.api;

/** A packet's buffer, as the plug-in host sees it. */
public interface PacketBuffer {
	int bytesLeftFrom(int target);
}
