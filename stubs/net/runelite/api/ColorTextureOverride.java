/*
 * Stand-in for the plug-in host's API (net.runelite.api), which no registry serves: only the
 * members that the client's files call or implement.
 */
package net.runelite.api;

/** A worn item's colour and texture replacements, as the plug-in host sees them. */
public interface ColorTextureOverride {
}
