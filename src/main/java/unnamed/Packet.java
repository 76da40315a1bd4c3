/*
 * Pools reusable packet objects and builds outgoing ones. A static array of 300 slots and one
 * shared counter back release, releaseAlt, releaseWithCode, recycle and obtain. Four factory
 * methods attach a type to a packet, size a ScratchBuffer from the type's priority code, bind a
 * cipher from the listener and write the type id as the first value. Two standalone helpers are
 * also here: one applies one or two skeletal animation frames to a model under a group mask, the
 * other tests whether a point projects onto a segment.
 */
package unnamed;

public class Packet extends ArrayBase {

	public static final int TINY_SIZE = 48;

	public static final int SMALL_SIZE = 20;

	public static final int MEDIUM_SIZE = 76;

	public static final int LARGE_SIZE = 10000;

	public static final int MAX_SMALL_SIZE = 260;

	/**
	 * Byte buffer each factory method allocates for this packet; its capacity is chosen from the
	 * type's priority code.
	 */
	public ScratchBuffer model;

	/**
	 * Shared free list of packets; a release into a full pool stores nothing, and releaseWithCode
	 * may throw instead.
	 */
	static Packet[] pool = new Packet[300];
	/**
	 * Scaled copy of the type's priority, set by the factories and read back through the
	 * 2022752529 product when the buffer size is chosen.
	 */
	public int typeCode;

	/**
	 * Packet type this packet was built for; its id is the first value written to the buffer.
	 */
	public TextureLoader animationType;

	/**
	 * Set to 0 by every factory method.
	 */
	public int frame;

	/**
	 * Shared pool counter; the release paths and obtain's indexing read it through the -2135827649
	 * product, while obtain's emptiness test uses its own product.
	 */
	static int poolCount = 0;

	// Puts this packet back into the pool when there is room left.
	public void release() {
		// With the pool full, this packet is simply not stored.
		if (poolCount * -2135827649 >= pool.length) {
			return;
		}
		// The counter is updated first, then the slot one below the updated count receives this
		// packet.
		pool[(poolCount -= 986475329) * -2135827649 - 1] = this;
	}

	/**
	 * Same effect as release: subtracting 986475329 and adding -986475329 change the counter
	 * identically.
	 */
	public void releaseAlt() {
		if (poolCount * -2135827649 >= pool.length) {
			return;
		}
		pool[(poolCount += -986475329) * -2135827649 - 1] = this;
	}

	public static void applyTransform(Model2 model, SkeletalAnimation primary, int frameIndex, SkeletalAnimation secondary, int otherFrameIndex, int[] mask) {
		if (model == null) {
			model.animateMergedWith(primary, frameIndex, primary, frameIndex, mask);
		}

		// A frame index of -1 returns without touching the model.
		if (frameIndex == -1) {
			return;
		}
		// With no mask or no second frame, the whole primary frame is applied through animate.
		if (mask != null && otherFrameIndex != -1) {
			AnimationFrame firstFrame = primary.frames[frameIndex];
			AnimationFrame secondFrame = secondary.frames[otherFrameIndex];
			// Both passes index this skeleton from the first frame, so the second frame's groups
			// are looked up in it too.
			Skeleton skeleton = firstFrame.skeleton;
			Model2.transformOriginX = 0;
			Model2.transformOriginY = 0;
			Model2.transformOriginZ = 0;
			int maskIndex = 0;
			int maskValue = mask[maskIndex++];

			int i;
			for (i = 0; i < firstFrame.groupCount; ++i) {
				int group = firstFrame.groupIndices[i];
				// The mask must be ascending and end with a value at least as large as every
				// group. For example, with mask [2, 5, 99] and groups 1, 2, 3: group 1 stays on 2
				// and is applied, group 2 matches and is skipped unless its type is 0, group 3
				// advances to 5 and is applied. Without such a final value this loop reads past
				// the mask's end.
				while (group > maskValue) {
					maskValue = mask[maskIndex++];
				}

				// Groups outside the mask, and type-0 bones, come from the first frame.
				if (group != maskValue || skeleton.transformTypes[group] == 0) {
					model.addFace(skeleton.transformTypes[group], skeleton.labels[group], firstFrame.groupTypes[i], firstFrame.offsetsX[i], firstFrame.offsetsY[i]);
				}
			}

			Model2.transformOriginX = 0;
			Model2.transformOriginY = 0;
			Model2.transformOriginZ = 0;
			maskIndex = 0;
			maskValue = mask[maskIndex++];

			for (i = 0; i < secondFrame.groupCount; ++i) {
				int otherGroup = secondFrame.groupIndices[i];
				while (otherGroup > maskValue) {
					maskValue = mask[maskIndex++];
				}

				// Masked groups, and type-0 bones, come from the second frame.
				if (otherGroup == maskValue || skeleton.transformTypes[otherGroup] == 0) {
					model.addFace(skeleton.transformTypes[otherGroup], skeleton.labels[otherGroup], secondFrame.groupTypes[i], secondFrame.offsetsX[i], secondFrame.offsetsY[i]);
				}
			}

			// Runs once, after both passes have added their transforms.
			model.reset();
		} else {
			model.animate(primary, frameIndex);
		}
	}

	/**
	 * Returns a fresh packet when the counter's product is zero. Otherwise the counter is moved
	 * first and the entry at the new count is returned.
	 */
	public static Packet obtain() {
		if (poolCount * -955637529 == 0) {
			return new Packet();
		} else {
			return pool[(poolCount -= -986475329) * -2135827649];
		}
	}

	/**
	 * Takes a packet from ChainReader.acquire rather than obtain. It then picks the buffer size
	 * from the read-back code: for example, a code of 10 skips the first two tests and gets 20
	 * bytes, 50 gets 100, and 150 gets MAX_SMALL_SIZE.
	 */
	public static Packet create(TextureLoader type, Listener listener) {
		Packet packet = ChainReader.acquire((byte) 0);
		packet.animationType = type;
		packet.typeCode = type.priority * 422186151;
		if (-1 == packet.typeCode * 2022752529) {
			packet.model = new ScratchBuffer(MAX_SMALL_SIZE);
		} else if (packet.typeCode * 2022752529 == -2) {
			packet.model = new ScratchBuffer(LARGE_SIZE);
		} else if (packet.typeCode * 2022752529 <= 18) {
			packet.model = new ScratchBuffer(20);
		} else if (packet.typeCode * 2022752529 <= 98) {
			packet.model = new ScratchBuffer(100);
		} else {
			packet.model = new ScratchBuffer(MAX_SMALL_SIZE);
		}

		// The cipher is bound before the first write, so the id byte goes through the
		// listener-bound buffer.
		packet.model.assignCipher(listener, 2058608975);
		packet.model.writeByteChecked(packet.animationType.id * 922007241, (short) 326);
		packet.frame = 0;
		return packet;
	}

	public static void recycle(Packet packet, short check) {
		if (packet == null) {
			packet.releaseWithCode(check);
		}

		try {
			if (poolCount * -2135827649 >= pool.length) {
				if (check != 148) {
					throw new IllegalStateException();
				}
			} else {
				pool[(poolCount -= 986475329) * -2135827649 - 1] = packet;
			}
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, new StringBuilder().append("mj.ag(").append(')').toString());
		}
	}

	/**
	 * Same as create except for the value passed to assignCipher.
	 */
	public static Packet createSeeded(TextureLoader type, Listener listener) {
		Packet packet = ChainReader.acquire((byte) 0);
		packet.animationType = type;
		packet.typeCode = type.priority * 422186151;
		if (-1 == packet.typeCode * 2022752529) {
			packet.model = new ScratchBuffer(MAX_SMALL_SIZE);
		} else if (packet.typeCode * 2022752529 == -2) {
			packet.model = new ScratchBuffer(LARGE_SIZE);
		} else if (packet.typeCode * 2022752529 <= 18) {
			packet.model = new ScratchBuffer(20);
		} else if (packet.typeCode * 2022752529 <= 98) {
			packet.model = new ScratchBuffer(100);
		} else {
			packet.model = new ScratchBuffer(MAX_SMALL_SIZE);
		}

		packet.model.assignCipher(listener, 2036839694);
		packet.model.writeByteChecked(packet.animationType.id * 922007241, (short) 326);
		packet.frame = 0;
		return packet;
	}

	/**
	 * Same as create except for the value passed to assignCipher.
	 */
	public static Packet createWithFlag(TextureLoader type, Listener listener) {
		Packet packet = ChainReader.acquire((byte) 0);
		packet.animationType = type;
		packet.typeCode = type.priority * 422186151;
		if (-1 == packet.typeCode * 2022752529) {
			packet.model = new ScratchBuffer(MAX_SMALL_SIZE);
		} else if (packet.typeCode * 2022752529 == -2) {
			packet.model = new ScratchBuffer(LARGE_SIZE);
		} else if (packet.typeCode * 2022752529 <= 18) {
			packet.model = new ScratchBuffer(20);
		} else if (packet.typeCode * 2022752529 <= 98) {
			packet.model = new ScratchBuffer(100);
		} else {
			packet.model = new ScratchBuffer(MAX_SMALL_SIZE);
		}

		packet.model.assignCipher(listener, 2131068087);
		packet.model.writeByteChecked(packet.animationType.id * 922007241, (short) 326);
		packet.frame = 0;
		return packet;
	}

	/**
	 * Same as create except for the value passed to assignCipher.
	 */
	public static Packet createWithOffset(TextureLoader type, Listener listener) {
		Packet packet = ChainReader.acquire((byte) 0);
		packet.animationType = type;
		packet.typeCode = type.priority * 422186151;
		if (-1 == packet.typeCode * 2022752529) {
			packet.model = new ScratchBuffer(MAX_SMALL_SIZE);
		} else if (packet.typeCode * 2022752529 == -2) {
			packet.model = new ScratchBuffer(LARGE_SIZE);
		} else if (packet.typeCode * 2022752529 <= 18) {
			packet.model = new ScratchBuffer(20);
		} else if (packet.typeCode * 2022752529 <= 98) {
			packet.model = new ScratchBuffer(100);
		} else {
			packet.model = new ScratchBuffer(MAX_SMALL_SIZE);
		}

		packet.model.assignCipher(listener, 2003831590);
		packet.model.writeByteChecked(packet.animationType.id * 922007241, (short) 326);
		packet.frame = 0;
		return packet;
	}

	/**
	 * Not public, so code outside the package cannot construct packets directly.
	 */
	Packet() {
	}

	// Whether the projection of (x, y) onto the segment (x1, y1)-(x2, y2) falls within it.
	static boolean isWithinSegment(int x, int y, int x1, int y1, int x2, int y2, int check) {
		try {
			int dx = x2 - x1;
			int dy = y2 - y1;
			// The dot product of (P - A) with (B - A) lies in [0, |AB|²] exactly when the
			// projection falls on the segment. For example, with A = (0,0) and B = (10,0), P =
			// (5,3) gives 50 ≤ 100 and returns true, while P = (12,0) gives 120 and returns false.
			int dot = dy * (y - y1) + dx * (x - x1);
			return dot >= 0 && dot <= dx * dx + dy * dy;
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, new StringBuilder().append("mj.an(").append(')').toString());
		}
	}

	/**
	 * Like release, but a full pool throws IllegalStateException unless check is 148. Any runtime
	 * exception leaves wrapped by ExceptionWrapper with a method label; recycle applies the same
	 * rule to a given packet.
	 */
	public void releaseWithCode(short check) {
		try {
			if (poolCount * -2135827649 >= pool.length) {
				if (check != 148) {
					throw new IllegalStateException();
				}
			} else {
				pool[(poolCount -= 986475329) * -2135827649 - 1] = this;
			}
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, new StringBuilder().append("mj.ag(").append(')').toString());
		}
	}
}
