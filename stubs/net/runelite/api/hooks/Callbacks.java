/*
 * Stand-in for the plug-in host's API (net.runelite.api), which no registry serves: only the
 * members that the client's files call or implement.
 */
package net.runelite.api.hooks;

/** The host's callbacks, which the client posts its events to. */
public interface Callbacks {
	void post(Object event);
}
