/*
 * Stand-in for the plug-in host's API (net.runelite.api), which no registry serves: only the
 * members that the client's files call or implement.
 */
package net.runelite.api.clan;

import java.time.LocalDate;

/** A member of a clan, as the plug-in host sees it. */
public interface ClanMember {
	String getName();

	ClanRank getRank();

	LocalDate getJoinDate();
}
