/*
 * Stand-in for the plug-in host's API (net.runelite.api), which no registry serves: only the
 * members that the client's files call or implement.
 */
package net.runelite.api;

import net.runelite.api.kit.KitType;

/** A player's look (its kits, worn items, colours and gender), as the plug-in host sees it. */
public interface PlayerComposition {
	int getGender();

	int getTransformedNpcId();

	boolean isFemale();

	int[] getColors();

	int[] getEquipmentIds();

	ColorTextureOverride[] getColorTextureOverrides();

	int getKitId(KitType kitType);

	int getEquipmentId(KitType slot);

	void setHash();

	void setTransformedNpcId(int npcId);
}
