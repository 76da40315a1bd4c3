/*
 * Stand-in for the plug-in host's API (net.runelite.api), which no registry serves: only the
 * members that the client's files call or implement.
 */
package net.runelite.api.events;

import net.runelite.api.Animation;

/** Posted to the host when an animation definition is first loaded. */
public class PostAnimation {
	private final Animation animation;

	public PostAnimation(Animation animation) {
		this.animation = animation;
	}
}
