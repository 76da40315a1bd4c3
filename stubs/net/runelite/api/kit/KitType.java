/*
 * Stand-in for the plug-in host's API (net.runelite.api), which no registry serves: only the
 * members that the client's files call or implement.
 */
package net.runelite.api.kit;

/** An equipment slot of a player's look, by its index among the 12 slots. */
public enum KitType {
	HEAD(0), CAPE(1), AMULET(2), WEAPON(3), TORSO(4), SHIELD(5), ARMS(6), LEGS(7), HAIR(8), HANDS(9), BOOTS(10), JAW(11);

	private final int index;

	KitType(int index) {
		this.index = index;
	}

	public int getIndex() {
		return index;
	}
}
