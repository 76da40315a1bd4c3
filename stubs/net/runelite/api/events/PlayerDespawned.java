/*
 * Stand-in for the plug-in host's API (net.runelite.api), which no registry serves: only the
 * members that the client's files call or implement.
 */
package net.runelite.api.events;

import net.runelite.api.Player;

/** Posted to the host when a player leaves the world view. */
public class PlayerDespawned {
	/**
	 * Has no getPlayer, unlike the host API's event.
	 */
	private final Player player;

	public PlayerDespawned(Player player) {
		this.player = player;
	}
}
