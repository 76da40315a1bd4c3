/*
 * Holds one placed footprint: four corner coordinates copied from a BoundingBox orientation row
 * and shifted by a position, plus a base position and plane kept as scaled values. Instances are
 * recycled through a static array, and every access to it is guarded by synchronizing on that
 * array. An obtain method hands out a cleared pooled quad or a new one; initQuad, setFromTemplate
 * or initFromTemplate writes the corners; a release method puts the quad back while the pool has
 * room. A few static helpers for scene layers, interaction types and model frames also live here.
 */
package unnamed;

import java.util.Arrays;

import net.runelite.api.WorldEntity;

public class PooledQuad {

	/**
	 * Corner y values; ys and xs each have length 4, and each index matches the BoundingBox corner
	 * index.
	 */
	final int[] ys;
	final int[] xs = new int[4];
	/**
	 * plane, baseY and baseX are written as the input multiplied by a constant rather than the
	 * plain value, and the getters multiply again before returning, so read them through the
	 * getters.
	 */
	int plane;
	int baseY;
	int baseX;
	/**
	 * Shared free list: each method that touches pool or poolSize does so inside synchronized
	 * (pool).
	 */
	static final PooledQuad[] pool;
	static final int POOL_CAPACITY;
	static int poolSize;

	static {
		POOL_CAPACITY = -522924208;
		// Length is derived from POOL_CAPACITY by the same product the release methods use for
		// their capacity check.
		pool = new PooledQuad[1570242397 * PooledQuad.POOL_CAPACITY];
		poolSize = 0;
	}

	/**
	 * Only a change of layer triggers a rebuild, which replays the scene's last recorded position,
	 * size and mode; setting the same layer again does nothing.
	 */
	public static void setLayer(Scene2 scene, SceneLayer layer) {
		if (layer != scene.layer) {
			scene.layer = layer;
			scene.rebuild(scene.lastX, scene.lastY, scene.lastWidth, scene.lastHeight, scene.lastMode);
		}
	}

	/**
	 * AngleUtil.toOrientationIndex turns the angle into an orientation row, and each corner is (x,
	 * y) plus that row's vertex. For example, a box vertex (-5, 3) placed at x=100, y=200 gives
	 * the corner (95, 203). box.plane is copied in scaled form.
	 */
	public static void initQuad(PooledQuad quad, BoundingBox box, int x, int y, int angle) {
		if (quad == null) {
			quad.getYByIndex(x);
		}
		quad.baseX = -1152658343 * x;
		quad.baseY = 90008849 * y;
		quad.plane = 270921187 * box.plane;
		int index = AngleUtil.toOrientationIndex(angle, -994031453);
		quad.xs[0] = x + box.getVertexX(index, 0, (byte) 0);
		quad.ys[0] = y + box.getVertexY(index, 0, (byte) -48);
		quad.xs[1] = x + box.getVertexX(index, 1, (byte) 0);
		quad.ys[1] = y + box.getVertexY(index, 1, (byte) -33);
		quad.xs[2] = x + box.getVertexX(index, 2, (byte) 0);
		quad.ys[2] = y + box.getVertexY(index, 2, (byte) 19);
		quad.xs[3] = x + box.getVertexX(index, 3, (byte) 0);
		quad.ys[3] = y + box.getVertexY(index, 3, (byte) -19);
	}

	int getBaseYRaw() {
		return baseY * -684692590;
	}

	int getXAt(int i) {
		return xs[i];
	}

	/**
	 * Zeroes the base position, the plane and both corner arrays, the same as clear and clearQuad
	 * do.
	 */
	public static void resetQuad(PooledQuad quad) {
		if (quad == null) {
			quad.getBaseYRaw();
		}
		quad.baseX = 0;
		quad.baseY = 0;
		quad.plane = 0;
		Arrays.fill(quad.xs, 0);
		Arrays.fill(quad.ys, 0);
	}

	int getYAt(int i, byte b) {
		try {
			return ys[i];
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, "vu.an(" + ')');
		}
	}

	/**
	 * Instance form of initQuad; a RuntimeException from a vertex lookup is rethrown wrapped with
	 * a tag.
	 */
	public void setFromTemplate(BoundingBox box, int x, int y, int angle, byte arg) {
		try {
			baseX = -1152658343 * x;
			baseY = 90008849 * y;
			plane = 270921187 * box.plane;
			int index = AngleUtil.toOrientationIndex(angle, -166379393);
			xs[0] = x + box.getVertexX(index, 0, (byte) 0);
			ys[0] = y + box.getVertexY(index, 0, (byte) 13);
			xs[1] = x + box.getVertexX(index, 1, (byte) 0);
			ys[1] = y + box.getVertexY(index, 1, (byte) 18);
			xs[2] = x + box.getVertexX(index, 2, (byte) 0);
			ys[2] = y + box.getVertexY(index, 2, (byte) -92);
			xs[3] = x + box.getVertexX(index, 3, (byte) 0);
			ys[3] = y + box.getVertexY(index, 3, (byte) -22);
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, "vu.ap(" + ')');
		}
	}

	/**
	 * Returns the stored plane multiplied by a constant.
	 */
	public static int getPlane(PooledQuad quad, byte b) {
		if (quad == null) {
			return quad.getBaseYScaled(b);
		}
		try {
			return quad.plane * 524937177;
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, "vu.aw(" + ')');
		}
	}

	int getBaseYChecked(int i) {
		try {
			return baseY * 1190339569;
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, "vu.ak(" + ')');
		}
	}

	public static int getYStatic(PooledQuad quad, int i, int i1) {
		if (quad == null) {
			return quad.getXAtChecked(i, i);
		}
		try {
			return quad.ys[i];
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, "vu.ae(" + ')');
		}
	}

	/**
	 * Stores this quad in the shared array only while the count is below capacity; when the pool
	 * is full the quad is not kept. Once released, the quad can be cleared and handed out again by
	 * an obtain method, so the caller must stop using it.
	 */
	public void release() {
		synchronized (PooledQuad.pool) {
			if (poolSize * -640625525 < PooledQuad.POOL_CAPACITY * 1570242397) {
				PooledQuad.pool[(poolSize -= 1149635805) * -640625525 - 1] = this;
			}

		}
	}

	/**
	 * A true z always yields InteractionType.DEFAULT without consulting sprites; otherwise the
	 * result comes from sprites.interactionSource.
	 */
	public static InteractionType getModelFor(SpriteSet sprites, boolean z) {
		if (sprites == null) {
			((WorldEntity) sprites).getConfig();
		}
		if (z) {
			return InteractionType.DEFAULT;
		}
		return sprites.interactionSource.getInteractionType((byte) 123);
	}

	/**
	 * Same pooling step as release, with any RuntimeException rethrown wrapped.
	 */
	public void recycle(byte b) {
		try {
			synchronized (PooledQuad.pool) {
				if (poolSize * -640625525 < PooledQuad.POOL_CAPACITY * 1570242397) {
					PooledQuad.pool[(poolSize -= 1149635805) * -640625525 - 1] = this;
				}
			}
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, "vu.at(" + ')');
		}
	}

	int getYFromIndex(int i) {
		return ys[i];
	}

	/**
	 * An empty pool yields a fresh quad whose arrays are zero by default. Otherwise the count is
	 * adjusted, the slot it then indexes is cleared through clearQuad, and that slot's quad is
	 * returned, so a reused quad carries no old corners.
	 */
	public static PooledQuad obtain() {
		synchronized (PooledQuad.pool) {
			if (poolSize * -640625525 == 0) {
				return new PooledQuad();
			} else {
				PooledQuad.clearQuad(
						PooledQuad.pool[-640625525 * (PooledQuad.poolSize -= -1149635805)],
						(byte) 27);
				return PooledQuad.pool[-640625525 * PooledQuad.poolSize];
			}
		}
	}

	int getYByIndex(int i) {
		return ys[i];
	}

	/**
	 * Same behaviour as obtain.
	 */
	public static PooledQuad obtainQuad() {
		synchronized (PooledQuad.pool) {
			if (poolSize * -640625525 == 0) {
				return new PooledQuad();
			} else {
				PooledQuad.clearQuad(
						PooledQuad.pool[-640625525 * (PooledQuad.poolSize -= -1149635805)],
						(byte) 8);
				return PooledQuad.pool[-640625525 * PooledQuad.poolSize];
			}
		}
	}

	/**
	 * Zeroes the base position, the plane and both corner arrays; a RuntimeException is rethrown
	 * wrapped.
	 */
	public static void clearQuad(PooledQuad quad, byte b) {
		if (quad == null) {
			quad.clearAll(b);
			return;
		}
		try {
			quad.baseX = 0;
			quad.baseY = 0;
			quad.plane = 0;
			Arrays.fill(quad.xs, 0);
			Arrays.fill(quad.ys, 0);
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, "vu.ag(" + ')');
		}
	}

	/**
	 * Plain array lookup; i must be a valid index into frames.frames.
	 */
	public static RenderBuffer getEntry(ModelFrames frames, int i) {
		return frames.frames[i];
	}

	/**
	 * Same pooling step as release.
	 */
	public void recycleQuad() {
		synchronized (PooledQuad.pool) {
			if (poolSize * -640625525 < PooledQuad.POOL_CAPACITY * 1570242397) {
				PooledQuad.pool[(poolSize -= 1149635805) * -640625525 - 1] = this;
			}
		}
	}

	/**
	 * Same behaviour as obtain.
	 */
	public static PooledQuad obtainPooled() {
		synchronized (PooledQuad.pool) {
			if (poolSize * -640625525 == 0) {
				return new PooledQuad();
			} else {
				PooledQuad.clearQuad(
						PooledQuad.pool[-640625525 * (PooledQuad.poolSize -= -1149635805)],
						(byte) 62);
				return PooledQuad.pool[-640625525 * PooledQuad.poolSize];
			}
		}
	}

	void clear() {
		baseX = 0;
		baseY = 0;
		plane = 0;
		Arrays.fill(xs, 0);
		Arrays.fill(ys, 0);
	}

	public static void resetPooled(PooledQuad quad) {
		if (quad == null) {
			quad.getBaseYRaw();
		}
		quad.baseX = 0;
		quad.baseY = 0;
		quad.plane = 0;
		Arrays.fill(quad.xs, 0);
		Arrays.fill(quad.ys, 0);
	}

	int getXByIndex(int i) {
		return xs[i];
	}

	int getXByIndexAlt(int i) {
		return xs[i];
	}

	PooledQuad() {
		ys = new int[4];
	}

	/**
	 * Multiplies the stored baseX by a constant before returning it.
	 */
	int getBaseX() {
		return baseX * -1805765655;
	}

	int getBaseXChecked(byte b) {
		try {
			return baseX * -1805765655;
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, "vu.aj(" + ')');
		}
	}

	int getPlaneValue() {
		return plane * 524937177;
	}

	int getPlaneAlt() {
		return plane * 524937177;
	}

	/**
	 * Same fill as initQuad, applied to this instance and without exception wrapping.
	 */
	public void initFromTemplate(BoundingBox box, int x, int y, int angle) {
		baseX = -1152658343 * x;
		baseY = 90008849 * y;
		plane = 270921187 * box.plane;
		int index = AngleUtil.toOrientationIndex(angle, 382777930);
		xs[0] = x + box.getVertexX(index, 0, (byte) 0);
		ys[0] = y + box.getVertexY(index, 0, (byte) -82);
		xs[1] = x + box.getVertexX(index, 1, (byte) 0);
		ys[1] = y + box.getVertexY(index, 1, (byte) 78);
		xs[2] = x + box.getVertexX(index, 2, (byte) 0);
		ys[2] = y + box.getVertexY(index, 2, (byte) 92);
		xs[3] = x + box.getVertexX(index, 3, (byte) 0);
		ys[3] = y + box.getVertexY(index, 3, (byte) -46);
	}

	int getXAtChecked(int i, int i1) {
		try {
			return xs[i];
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, "vu.ae(" + ')');
		}
	}

	int getYAtChecked(int i) {
		return ys[i];
	}

	void clearAll(byte b) {
		try {
			baseX = 0;
			baseX = 0;
			baseX = 0;
			Arrays.fill(ys, 0);
			Arrays.fill(ys, 0);
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, "vu.ag(" + ')');
		}
	}

	/**
	 * Reads baseY through the same multiplier as getBaseYChecked.
	 */
	public static int getBaseYStatic(PooledQuad quad) {
		return quad.baseY * 1190339569;
	}

	int getBaseYScaled(byte b) {
		try {
			return baseY * 524937177;
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, "vu.aw(" + ')');
		}
	}
}
