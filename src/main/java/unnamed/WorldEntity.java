/*
 * Holds a level, a position and an owner, plus two static helpers: a NodeCache lookup that adds
 * each hit to cache.recent, and a flag test that masks GameState.current's flags with a multiple
 * of entry.mask.
 */
package unnamed;

public class WorldEntity extends ArrayBase {

	public int level;

	public int posX;

	public int posY;

	public PlaceholderSource owner;

	public static final int MODE_ONE = 1;

	static final int VERSION_ID = 1076101384;

	static final float scale = 200.0F;

	static Sprite[] sprites;

	public static final int DEFAULT_LAYER = 0;

	public static CacheNode lookupCached(NodeCache cache, long key) {
		CacheNode node = (CacheNode) cache.table.get(key);
		if (node != null) {
			cache.recent.add(node);
		}
		return node;
	}

	public static boolean hasFlag(FlagEntry entry) {
		// A null entry is dereferenced on purpose so it fails right here
		if (entry == null) {
			entry.getAddress();
		}
		return (GameState.current.getFlags((byte) 111) & -607869593 * entry.mask) != 0;
	}

	/**
	 * Each value is stored multiplied by a fixed constant, not as given.
	 */
	public WorldEntity(int level, int localX, int localZ, PlaceholderSource owner) {
		this.level = -1221461653 * level;
		this.posX = localX * -1944333859;
		this.posY = -1775110421 * localZ;
		this.owner = owner;
	}
}
