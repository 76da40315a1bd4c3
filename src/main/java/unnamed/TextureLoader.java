/*
 * Holds a fixed table of packet types, each pairing an id with a priority code. The ids run 0 to
 * 100, and commandPacket is one of these same instances. Packet's factory methods read both
 * values: the priority chooses the buffer size and the id is written first. The class also has two
 * unrelated static helpers. One copies item definition fields from two source entries into a
 * third. The other looks up a SessionCache entry by id, loading, decoding and caching it on a miss
 * and posting an event the first time each entry is returned.
 */
package unnamed;

import net.runelite.api.events.PostAnimation;

public class TextureLoader implements PacketDescriptor {

	/**
	 * Each constant's id and priority feed Packet's factories, so changing a priority changes the
	 * buffer size chosen for that type, and changing an id changes the first value written.
	 */
	public static final TextureLoader DEFAULT = new TextureLoader(0, 7);

	public static final TextureLoader TYPE_1 = new TextureLoader(1, -2);


	public static final TextureLoader TYPE_2 = new TextureLoader(2, 4);

	public static final TextureLoader TYPE_3 = new TextureLoader(3, -1);

	/** The client packet type of a named command (GraphicsBackend.sendNamedCommand). */
	static final TextureLoader commandPacket = TYPE_3;

	public static final TextureLoader TYPE_4 = new TextureLoader(4, 2);

	public static final TextureLoader TYPE_5 = new TextureLoader(5, 4);

	public static final TextureLoader TYPE_6 = new TextureLoader(6, 3);

	public static final TextureLoader TYPE_7 = new TextureLoader(7, 1);

	public static final TextureLoader TYPE_8 = new TextureLoader(8, 15);

	public static final TextureLoader TYPE_9 = new TextureLoader(9, 4);

	public static final TextureLoader TYPE_10 = new TextureLoader(10, -1);

	public static final TextureLoader TYPE_11 = new TextureLoader(11, 3);

	public static final TextureLoader TYPE_12 = new TextureLoader(12, 4);

	public static final TextureLoader TYPE_13 = new TextureLoader(13, 0);

	public static final TextureLoader TYPE_14 = new TextureLoader(14, 3);

	public static final TextureLoader TYPE_15 = new TextureLoader(15, 3);

	public static final TextureLoader TYPE_16 = new TextureLoader(16, 11);

	public static final TextureLoader TYPE_17 = new TextureLoader(17, 7);

	static final TextureLoader TYPE_18 = new TextureLoader(18, 6);

	public static final TextureLoader TYPE_19 = new TextureLoader(19, 3);

	public static final TextureLoader TYPE_20 = new TextureLoader(20, 4);

	public static final TextureLoader TYPE_21 = new TextureLoader(21, -1);

	public static final TextureLoader TYPE_22 = new TextureLoader(22, 0);

	public static final TextureLoader TYPE_23 = new TextureLoader(23, 3);

	public static final TextureLoader TYPE_24 = new TextureLoader(24, -1);

	public static final TextureLoader TYPE_25 = new TextureLoader(25, -1);

	public static final TextureLoader TYPE_26 = new TextureLoader(26, 3);

	public static final TextureLoader TYPE_27 = new TextureLoader(27, -1);

	public static final TextureLoader TYPE_28 = new TextureLoader(28, 7);

	public static final TextureLoader TYPE_29 = new TextureLoader(29, 3);

	public static final TextureLoader TYPE_30 = new TextureLoader(30, -2);

	public static final TextureLoader TYPE_31 = new TextureLoader(31, 7);

	public static final TextureLoader TYPE_32 = new TextureLoader(32, -1);

	public static final TextureLoader TYPE_33 = new TextureLoader(33, 2);

	public static final TextureLoader TYPE_34 = new TextureLoader(34, 1);

	public static final TextureLoader TYPE_35 = new TextureLoader(35, -2);

	public static final TextureLoader TYPE_36 = new TextureLoader(36, 0);

	public static final TextureLoader TYPE_37 = new TextureLoader(37, -1);

	public static final TextureLoader TYPE_38 = new TextureLoader(38, -1);

	public static final TextureLoader TYPE_39 = new TextureLoader(39, 9);

	public static final TextureLoader TYPE_40 = new TextureLoader(40, 9);

	public static final TextureLoader TYPE_41 = new TextureLoader(41, 3);

	public static final TextureLoader TYPE_42 = new TextureLoader(42, 10);

	public static final TextureLoader TYPE_43 = new TextureLoader(43, 3);

	public static final TextureLoader TYPE_44 = new TextureLoader(44, 0);

	public static final TextureLoader TYPE_45 = new TextureLoader(45, 22);

	public static final TextureLoader TYPE_46 = new TextureLoader(46, 15);

	public static final TextureLoader TYPE_47 = new TextureLoader(47, 3);

	public static final TextureLoader TYPE_48 = new TextureLoader(48, 3);

	public static final TextureLoader TYPE_49 = new TextureLoader(49, 4);

	public static final TextureLoader TYPE_50 = new TextureLoader(50, 2);

	public static final TextureLoader TYPE_51 = new TextureLoader(51, 3);

	public static final TextureLoader TYPE_52 = new TextureLoader(52, 11);

	public static final TextureLoader TYPE_53 = new TextureLoader(53, -1);

	public static final TextureLoader TYPE_54 = new TextureLoader(54, 7);

	public static final TextureLoader TYPE_55 = new TextureLoader(55, 0);

	public static final TextureLoader TYPE_56 = new TextureLoader(56, 7);

	public static final TextureLoader TYPE_57 = new TextureLoader(57, 2);

	public static final TextureLoader TYPE_58 = new TextureLoader(58, -1);

	public static final TextureLoader TYPE_59 = new TextureLoader(59, 3);

	public static final TextureLoader TYPE_60 = new TextureLoader(60, 11);

	public static final TextureLoader TYPE_61 = new TextureLoader(61, 15);

	public static final TextureLoader TYPE_62 = new TextureLoader(62, -1);

	public static final TextureLoader TYPE_63 = new TextureLoader(63, 11);

	public static final TextureLoader TYPE_64 = new TextureLoader(64, 3);

	public static final TextureLoader TYPE_65 = new TextureLoader(65, -2);

	public static final TextureLoader TYPE_66 = new TextureLoader(66, -1);

	public static final TextureLoader TYPE_67 = new TextureLoader(67, -1);

	public static final TextureLoader TYPE_68 = new TextureLoader(68, 16);

	public static final TextureLoader TYPE_69 = new TextureLoader(69, 3);

	public static final TextureLoader TYPE_70 = new TextureLoader(70, -1);

	public static final TextureLoader TYPE_71 = new TextureLoader(71, 6);

	public static final TextureLoader TYPE_72 = new TextureLoader(72, 7);

	public static final TextureLoader TYPE_73 = new TextureLoader(73, -1);

	public static final TextureLoader TYPE_74 = new TextureLoader(74, -1);

	public static final TextureLoader TYPE_75 = new TextureLoader(75, 11);

	public static final TextureLoader TYPE_76 = new TextureLoader(76, -1);

	public static final TextureLoader TYPE_77 = new TextureLoader(77, 7);

	public static final TextureLoader TYPE_78 = new TextureLoader(78, 10);

	public static final TextureLoader TYPE_79 = new TextureLoader(79, 6);

	public static final TextureLoader TYPE_80 = new TextureLoader(80, 3);

	static final TextureLoader TYPE_81 = new TextureLoader(81, -1);

	public static final TextureLoader TYPE_82 = new TextureLoader(82, 15);

	static final TextureLoader TYPE_83 = new TextureLoader(83, -1);

	public static final TextureLoader TYPE_84 = new TextureLoader(84, 1);

	public static final TextureLoader TYPE_85 = new TextureLoader(85, 16);

	public static final TextureLoader TYPE_86 = new TextureLoader(86, 26);

	public static final TextureLoader TYPE_87 = new TextureLoader(87, 3);

	public static final TextureLoader TYPE_88 = new TextureLoader(88, 1);

	static final TextureLoader TYPE_89 = new TextureLoader(89, 1);

	public static final TextureLoader TYPE_90 = new TextureLoader(90, 11);

	public static final TextureLoader TYPE_91 = new TextureLoader(91, 7);

	static final TextureLoader TYPE_92 = new TextureLoader(92, 2);

	public static final TextureLoader TYPE_93 = new TextureLoader(93, 5);

	static final TextureLoader TYPE_94 = new TextureLoader(94, 7);

	public static final TextureLoader TYPE_95 = new TextureLoader(95, -1);

	public static final TextureLoader TYPE_96 = new TextureLoader(96, 7);

	public static final TextureLoader TYPE_97 = new TextureLoader(97, -1);

	public static final TextureLoader TYPE_98 = new TextureLoader(98, 2);

	public static final TextureLoader TYPE_99 = new TextureLoader(99, 3);

	public static final TextureLoader TYPE_100 = new TextureLoader(100, 7);

	/**
	 * Stored scaled by -1559805063; Packet's factories read it through a 922007241 product.
	 */
	final int id;

	/**
	 * Stored scaled by 1941854631; Packet's factories rescale it into typeCode.
	 */
	final int priority;

	static CacheStore cacheRef;

	static ResourceLoader loaderRef;

	/**
	 * Builds the target from two sources: model, 2D view and recolor/retexture fields come from
	 * from, and name, members and price come from same. The examine text and the stackable value
	 * are fixed, whatever the inputs.
	 */
	public static void copyFields(ItemCache to, ItemCache from, ItemCache same) {
		if (to == null) {
			to.getZan2d();
		}

		// Multiplying by 1 leaves each value as it is, so these lines are plain copies.
		to.model = 1 * from.model;
		to.zoom2d = from.zoom2d * 1;
		to.xan2d = from.xan2d * 1;
		to.yan2d = 1 * from.yan2d;
		to.zan2d = from.zan2d * 1;
		to.offsetX2d = 1 * from.offsetX2d;
		to.offsetY2d = from.offsetY2d * 1;
		to.recolorFrom = from.recolorFrom;
		to.recolorTo = from.recolorTo;
		to.retextureFrom = from.retextureFrom;
		to.retextureTo = from.retextureTo;
		// Identity and trade fields come from same, not from from.
		to.name = same.name;
		// The examine text is always the shared ConfigStrings.notedExamine string.
		to.examineText = ConfigStrings.notedExamine;
		to.members = same.members;
		to.price = same.price * 1;
		// The stackable field gets a fixed stored value, not one taken from either source.
		to.stackable = -1378657165;
	}

	/**
	 * Both values are stored scaled; readers must multiply by the matching constant to use them.
	 */
	TextureLoader(int id, int priority) {
		this.id = id * -1559805063;
		this.priority = 1941854631 * priority;
	}

	public static SessionCache lookupAnimation(int id, int check) {
		SessionCache result;
		// Holding the cache's lock makes lookup, load and insert one step, so two threads cannot
		// create separate entries for the same id.
		synchronized (SessionCache.cache) {
			int key = id;
			int marker = 1651362981;
			SessionCache found;
			try {
				SessionCache cached = (SessionCache) CacheLookup.lookup(SessionCache.cache, key);
				if (cached != null) {
					if (marker == 782226465) {
						throw new IllegalStateException();
					}

					found = cached;
				} else {
					// On a miss, file key of group 12 is read from the config archive. A null
					// result leaves the new entry undecoded, with only its sessionId set.
					byte[] data = Archives.config.getFile(12, key, 1156449154);
					SessionCache created = new SessionCache();
					created.sessionId = -381832165 * key;
					if (null != data) {
						if (marker == 782226465) {
							throw new IllegalStateException();
						}

						created.decode(new ByteBuffer(data), 982817741);
					}

					// finish runs on decoded and undecoded entries alike before the entry is
					// cached, so later hits return the finished object.
					SessionCache.finish(created, -803457323);
					SessionCache.cache.put(created, key);
					found = created;
				}
			} catch (RuntimeException e) {
				// Runtime failures during lookup or loading are rethrown through ExceptionWrapper
				// with a method label.
				throw ExceptionWrapper.wrap(e, new StringBuilder().append("ml.at(").append(')').toString());
			}

			result = found;
			// Announce each entry once, the first time it is handed out.
			if (result.loadedId == -1) {
				result.loadedId = id;
				// The event is posted while the cache lock is still held, so subscribers run
				// inside it. Because loadedId is set just before, repeated lookups of the same id
				// do not post again.
				GameClient.instance.getCallbacks().post(new PostAnimation(result));
			}
		}

		return result;
	}

	/**
	 * The animation definition for id (lookupAnimation under the name ModelDefinition calls).
	 */
	public static SessionCache get(int id, int check) {
		// Passes both arguments straight through; the behaviour is the same as lookupAnimation,
		// including caching and the one-time event.
		return lookupAnimation(id, check);
	}
}
