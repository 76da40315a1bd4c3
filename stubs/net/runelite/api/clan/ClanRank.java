/*
 * Stand-in for the plug-in host's API (net.runelite.api), which no registry serves: only the
 * members that the client's files call or implement.
 */
package net.runelite.api.clan;

/** A rank in a clan, by its number; ranks of one number are equal. */
public final class ClanRank {
	private final int rank;

	public ClanRank(int rank) {
		this.rank = rank;
	}

	public int getRank() {
		return this.rank;
	}

	@Override
	public boolean equals(Object other) {
		return other instanceof ClanRank && ((ClanRank) other).rank == this.rank;
	}

	@Override
	public int hashCode() {
		return this.rank;
	}
}
