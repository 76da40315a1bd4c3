/*
 * Holds one curve point, filled from a ByteBuffer by four read methods that all take the same six
 * fields in the same order. The static helpers beside it are separate: a quicksort that keeps a
 * second int array paired with its keys, a builder for the full list of Section constants, and a
 * per-tick update that renders a Painter, steps its tracks, drops its finished entries and
 * refreshes its action state before committing the renderer.
 */
package unnamed;

/**
 * A keyframe holds a time, a value, its in and out tangents (their value steps, inDy and outDy) and
 * weights (their time lengths, inDx and outDx), and can be chained through next. Every read method
 * takes the same fixed order: one short for the time, then five floats.
 */
public class Keyframe {

	static boolean debug;
	int time;
	float inDx;
	float inDy;
	static int sequence;
	float value;
	Keyframe next;
	float outDx;
	float outDy;
	static final int LIMIT = 90;

	/**
	 * Reads the six fields in stream order: time, value, inDy, outDy, inDx,
	 * outDx. Changing this order shifts every later field. A runtime failure is rethrown
	 * wrapped with a label.
	 */
	void readFull(ByteBuffer buffer, int token, int unused) {
		try {
			// time is read as a short and multiplied by a fixed constant; read, readInto and
			// decodeAlt use that same constant, so every path stores time alike.
			this.time = buffer.readShortH((byte)-118) * -915709583;
			this.value = buffer.readFloatChecked(148945505);
			this.inDy = buffer.readFloatChecked(-835072064);
			this.outDy = buffer.readFloatChecked(585657854);
			this.inDx = buffer.readFloatChecked(109203057);
			this.outDx = buffer.readFloatChecked(287223291);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "fl.av(" + ')');
		}
	}

	// readFull under the name CurveSegment calls
	void decode(ByteBuffer buffer, int version, int guard) {
		// Both ints pass straight through, so a failure carries readFull's label.
		this.readFull(buffer, version, guard);
	}

	/**
	 * Same order as readFull but with no try, so buffer failures reach the caller unwrapped;
	 * readInto and decodeAlt behave the same way.
	 */
	void read(ByteBuffer buffer, int token) {
		this.time = buffer.readShortH((byte)-78) * -915709583;
		this.value = buffer.readFloatChecked(291581055);
		this.inDy = buffer.readFloatChecked(184394887);
		this.outDy = buffer.readFloatChecked(458966844);
		this.inDx = buffer.readFloatChecked(-1623977784);
		this.outDx = buffer.readFloatChecked(491512327);
	}

	/**
	 * Until a read runs, the tangent steps and lengths hold Float.MAX_VALUE while time and value
	 * stay zero.
	 */
	Keyframe() {
		this.inDx = Float.MAX_VALUE;
		this.inDy = Float.MAX_VALUE;
		this.outDx = Float.MAX_VALUE;
		this.outDy = Float.MAX_VALUE;
	}

	// Quicksorts the keys in place, moving the paired values along with them
	public static void sort(final int[] array, final int[] values, final int left, int right, final int token) {
		try {
			// right is inclusive and keys sort ascending, with values[i] moving in step with
			// array[i]; a range of one element or none returns at once.
			if(left < right) {
				if(token != -817675254)
					throw new IllegalStateException();
				final int mid = (right + left) / 2;
				int storeIndex = left;
				// The middle element and its paired value are swapped to right as pivot, so the
				// partition loop scans left up to right - 1.
				int pivot = array[mid];
				int swap = array[right];
				array[mid] = swap;
				array[right] = pivot;
				final int pivotValue = values[mid];
				values[mid] = values[right];
				values[right] = pivotValue;
				// For odd i the bound is pivot + 1, so keys equal to the pivot move left at odd
				// indices and stay right at even ones, splitting runs of equal keys across both
				// sides; tie is zero at Integer.MAX_VALUE so pivot + 1 cannot overflow.
				final int tie = (pivot != Integer.MAX_VALUE) ? 1 : 0;
				swap = pivot;
				for(int i = left; i < right; ++i) {
					if(array[i] < (swap = pivot + (i & tie))) {
						if(token != -817675254)
							throw new IllegalStateException();
						final int swapKey = array[i];
						array[i] = array[storeIndex];
						array[storeIndex] = swapKey;
						final int swapValue = values[i];
						values[i] = values[storeIndex];
						values[storeIndex++] = swapValue;
					}
				}
				// The pivot lands at storeIndex, its final place, and each side recurses. Example
				// [3,1,2] with values [30,10,20]: pivot 1 moves right giving [3,2,1]; neither 3
				// nor 2 is below its bound, so storeIndex stays 0 and the result is [1,2,3] with
				// [10,20,30].
				array[right] = array[storeIndex];
				array[storeIndex] = pivot;
				values[right] = values[storeIndex];
				values[storeIndex] = pivotValue;
				sort(array, values, left, storeIndex + -1, -817675254);
				sort(array, values, storeIndex + 1, right, -817675254);
			}
		} catch (RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, new StringBuilder().append("fl.ak(").append(')').toString());
		}
	}

	public static void readInto(Keyframe keyframe, ByteBuffer buffer, int token) {
		if(keyframe == null)
			keyframe.decodeAlt(buffer, token);
		keyframe.time = buffer.readShortH((byte)-66) * -915709583;
		keyframe.value = buffer.readFloatChecked(-871110845);
		keyframe.inDy = buffer.readFloatChecked(257819034);
		keyframe.outDy = buffer.readFloatChecked(-713108687);
		keyframe.inDx = buffer.readFloatChecked(288081257);
		keyframe.outDx = buffer.readFloatChecked(-1978627313);
	}

	public static Section[] allSections(byte token) {
		try {
			// Returns a new array on each call holding SECTION_0 through SECTION_134, 135 entries
			// in index order, so a caller can change it without affecting others.
			return new Section[]{Section.SECTION_0, Section.SECTION_1, Section.SECTION_2, Section.SECTION_3, Section.SECTION_4, Section.SECTION_5, Section.SECTION_6, Section.SECTION_7, Section.SECTION_8, Section.SECTION_9, Section.SECTION_10, Section.SECTION_11, Section.SECTION_12, Section.SECTION_13, Section.SECTION_14, Section.SECTION_15, Section.SECTION_16, Section.SECTION_17, Section.SECTION_18, Section.SECTION_19, Section.SECTION_20, Section.SECTION_21, Section.SECTION_22, Section.SECTION_23, Section.SECTION_24, Section.SECTION_25, Section.SECTION_26, Section.SECTION_27, Section.SECTION_28, Section.SECTION_29, Section.SECTION_30, Section.SECTION_31, Section.SECTION_32, Section.SECTION_33, Section.SECTION_34, Section.SECTION_35, Section.SECTION_36, Section.SECTION_37, Section.SECTION_38, Section.SECTION_39, Section.SECTION_40, Section.SECTION_41, Section.SECTION_42, Section.SECTION_43, Section.SECTION_44, Section.SECTION_45, Section.SECTION_46, Section.SECTION_47, Section.SECTION_48, Section.SECTION_49, Section.SECTION_50, Section.SECTION_51, Section.SECTION_52, Section.SECTION_53, Section.SECTION_54, Section.SECTION_55, Section.SECTION_56, Section.SECTION_57, Section.SECTION_58, Section.SECTION_59, Section.SECTION_60, Section.SECTION_61, Section.SECTION_62, Section.SECTION_63, Section.SECTION_64, Section.SECTION_65, Section.SECTION_66, Section.SECTION_67, Section.SECTION_68, Section.SECTION_69, Section.SECTION_70, Section.SECTION_71, Section.SECTION_72, Section.SECTION_73, Section.SECTION_74, Section.SECTION_75, Section.SECTION_76, Section.SECTION_77, Section.SECTION_78, Section.SECTION_79, Section.SECTION_80, Section.SECTION_81, Section.SECTION_82, Section.SECTION_83, Section.SECTION_84, Section.SECTION_85, Section.SECTION_86, Section.SECTION_87, Section.SECTION_88, Section.SECTION_89, Section.SECTION_90, Section.SECTION_91, Section.SECTION_92, Section.SECTION_93, Section.SECTION_94, Section.SECTION_95, Section.SECTION_96, Section.SECTION_97, Section.SECTION_98, Section.SECTION_99, Section.SECTION_100, Section.SECTION_101, Section.SECTION_102, Section.SECTION_103, Section.SECTION_104, Section.SECTION_105, Section.SECTION_106, Section.SECTION_107, Section.SECTION_108, Section.SECTION_109, Section.SECTION_110, Section.SECTION_111, Section.SECTION_112, Section.SECTION_113, Section.SECTION_114, Section.SECTION_115, Section.SECTION_116, Section.SECTION_117, Section.SECTION_118, Section.SECTION_119, Section.SECTION_120, Section.SECTION_121, Section.SECTION_122, Section.SECTION_123, Section.SECTION_124, Section.SECTION_125, Section.SECTION_126, Section.SECTION_127, Section.SECTION_128, Section.SECTION_129, Section.SECTION_130, Section.SECTION_131, Section.SECTION_132, Section.SECTION_133, Section.SECTION_134};
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "fl.av(" + ')');
		}
	}

	/**
	 * Most guarded branches throw or return when token is not above one fixed value, so the work
	 * below runs only for tokens larger than it.
	 */
	static final void updatePainter(Scene scene, Painter painter, int token) {
		try {
			Renderer renderer = client.renderer;
			int x = painter.x * 340712311;
			int y = -1747310679 * painter.y;
			boolean isLocal = false;
			if(painter == LocalState.player) {
				if(token <= 1790199378)
					throw new IllegalStateException();
				isLocal = true;
			}
			// isLocal is true only for LocalState.player.
			renderer.render(scene, x, y, isLocal, 133741999);
			// When bit 2 of the primary track's query is set the track is reset; the secondary
			// track then advances by the painter's frameOffset.
			if(0 != (2 & StateQuery.query(painter.primaryTrack, 1, client.renderer, (byte)2))) {
				if(token <= 1790199378)
					throw new IllegalStateException();
				painter.primaryTrack.reset((byte)4);
			}
			Track.update(painter.secondaryTrack, 1683244579 * painter.frameOffset, 87349211);
			// The secondary track is only touched while the primary has items and the secondary
			// holds fewer than 30: matching keys copy the primary into it, otherwise bit 2 of its
			// own query, asked with a null renderer, resets it.
			if(painter.primaryTrack.size(1958668357) > 0 && painter.secondaryTrack.size(1958668357) < 30) {
				if(token <= 1790199378)
					throw new IllegalStateException();
				if(painter.primaryTrack.key(101022773) == painter.secondaryTrack.key(168862208)) {
					if(token <= 1790199378)
						throw new IllegalStateException();
					painter.secondaryTrack.copyFrom(painter.primaryTrack, 2052308201);
				} else if(0 != (StateQuery.query(painter.secondaryTrack, 1, null, (byte)58) & 2)) {
					if(token <= 1790199378)
						throw new IllegalStateException();
					painter.secondaryTrack.reset((byte)107);
				}
			}
			// Drop entries whose track has ended or been flagged as finished
			EntryIterator iterator = new EntryIterator(Painter.getEntries(painter, -1495999345));
			PacketCache entry;
			for(entry = (PacketCache)iterator.first(); null != entry; entry = (PacketCache)iterator.next()) {
				if(token <= 1790199378)
					throw new IllegalStateException();
				// Entries with id -1, or whose startCycle is still ahead of gameCycle, are left
				// alone; the rest are unlinked when their track is inactive or its query sets bit
				// 1, and entryCount drops with each unlink.
				if(-1 != -1003297275 * entry.id) {
					if(token <= 1790199378)
						throw new IllegalStateException();
					if(client.gameCycle * 1759706017 < entry.startCycle * -1097832863) {
						if(token <= 1790199378)
							return;
					} else {
						Track track = entry.track;
						if(!Track.isActive(track, -831296794)) {
							if(token <= 1790199378)
								return;
							entry.unlink();
							painter.entryCount -= 75728729;
						} else if(0 != (StateQuery.query(track, 1, client.renderer, (byte)41) & 1)) {
							entry.unlink();
							painter.entryCount -= 75728729;
						}
					}
				}
			}
			boolean active;
			// When the action track is active, actionDelay is at most 1, the definition's type is
			// 1, actionRepeat is positive, actionStart has been reached and actionEnd has passed,
			// actionDelay is set and the method returns early, skipping the actionActive update
			// and Renderer.commit.
			if(Track.isActive(painter.actionTrack, -831296794) && 1 >= painter.actionDelay * -1580752043 && 1 == Track.definition(painter.actionTrack, 1346253047).type * 1930490603 && painter.actionRepeat * -114856975 > 0) {
				if(token <= 1790199378)
					throw new IllegalStateException();
				if(painter.actionStart * 108069351 <= 1759706017 * client.gameCycle) {
					if(token <= 1790199378)
						throw new IllegalStateException();
					if(69976937 * painter.actionEnd < 1759706017 * client.gameCycle) {
						if(token <= 1790199378)
							return;
						painter.actionDelay = -296795651;
						return;
					}
				}
			}
			// A delay of 1 or more is decremented instead; only below 1 can bit 2 of the action
			// track's query advance it.
			if(1 <= painter.actionDelay * -1580752043) {
				painter.actionDelay -= -296795651;
			} else if(0 != (2 & StateQuery.query(painter.actionTrack, 1, client.renderer, (byte)24))) {
				painter.actionTrack.advance(-2013038974);
			}
			// actionActive is true only when the action track is active and its definition is
			// enabled; Renderer.commit then runs last.
			if(Track.isActive(painter.actionTrack, -831296794)) {
				if(token <= 1790199378)
					return;
				active = Track.definition(painter.actionTrack, -890884171).enabled;
				if(active) {
					if(token <= 1790199378)
						return;
					active = true;
				} else {
					active = false;
				}
			} else {
				active = false;
			}
			painter.actionActive = active;
			Renderer.commit(client.renderer, (byte)-127);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, new StringBuilder().append("fl.ih(").append(')').toString());
		}
	}

	void decodeAlt(ByteBuffer buffer, int token) {
		this.time = buffer.readShortH((byte)-105) * -915709583;
		this.value = buffer.readFloatChecked(12947393);
		this.inDy = buffer.readFloatChecked(-1037094234);
		this.outDy = buffer.readFloatChecked(243588613);
		this.inDx = buffer.readFloatChecked(420473235);
		this.outDx = buffer.readFloatChecked(-1381518596);
	}

}
