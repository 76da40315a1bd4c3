/*
 * Stand-in for the plug-in host's API (net.runelite.api), which no registry serves: only the
 * members that the client's files call or implement.
 */
package net.runelite.api;

/** A sprite, as the client hands one to the plug-in host. */
public interface SpritePixels {
}
