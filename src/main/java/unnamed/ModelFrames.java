/*
 * Loads a list of per-index transform buffers from a byte stream and derives cached poses and flat
 * float arrays from them. The constructor reads the frames and then calls rebuild, which fills
 * per-frame rotation, translation and normal rows. poseCache holds each frame multiplied up its
 * parent chain, and lazyFrames holds the inverse of that product; both are filled on first
 * request. rootPose and derivedPose are recomputed only while dirty or auDirty is set, and the
 * base-pose setters set both flags. World poses live in the scene tile at tableIndex, each guarded
 * by that tile's own flag.
 */
package unnamed;

public class ModelFrames {

    float[][] normals;
    public final int dataKey;
    public ModelFrames parent;
    /**
     * Inverse of the combined pose for each index, built on first request; invalidateFrame does
     * not clear it.
     */
    RenderBuffer[] lazyFrames;
    /**
     * When true, the next root-pose read recomputes rootPose from the scene tile and the parent
     * chain; the constructor and the base-pose setters set it.
     */
    boolean dirty;
    /**
     * When true, the next derived-pose read recomputes derivedPose; it starts true, so the first
     * read always computes.
     */
    boolean auDirty = true;
    /**
     * Combined pose per index, sized to frames.length and shared by every cached-pose getter
     * below.
     */
    RenderBuffer[] poseCache;
    static AssertionFlags sharedPool;
    RenderBuffer basePose = new RenderBuffer(RenderBuffer.identity);
    RenderBuffer rootPose = new RenderBuffer(RenderBuffer.identity);
    RenderBuffer derivedPose = new RenderBuffer(RenderBuffer.identity);
    static final int sizeLimit = 91;
    float[][] tmpMatrices;
    float[][] matrices;
    /**
     * Selects this model's holder in the scene tile table used by the rest-pose and world-pose
     * getters.
     */
    public int tableIndex;
    static final int FRAME_STRIDE = 32;
    float[][] translations;
    final RenderBuffer[] frames;
    static int instanceCount;

    /**
     * Reuses the poseCache entry through getCombinedPose, then copies and inverts it; later calls
     * return the same object until the slot is replaced.
     */
    RenderBuffer getLazyBaseFrame(int i) {
        if (this.lazyFrames[i] == null) {
            this.lazyFrames[i] = new RenderBuffer(this.getCombinedPose(i, -1426724401));
            this.lazyFrames[i].invert(1602147043);
        }
        return this.lazyFrames[i];
    }

    public void rebuild() {
        fillFrameData(this, 1263041541);
    }

    /**
     * Copies frame i and multiplies it by the parent's combined pose, or by identity at the root,
     * storing the result in the poseCache slot that getCombinedPose also reads.
     */
    public static RenderBuffer getCachedFrame(ModelFrames model, int i) {
        if (model == null) {
            model.getFrameDirect(i);
        }
        if (model.poseCache[i] == null) {
            model.poseCache[i] = new RenderBuffer(model.getFrameAt(i, (byte) -10));
            if (null != model.parent) {
                RenderBuffer.multiply(model.poseCache[i], model.parent.getCombinedPose(i, 1900336257), (byte) -35);
            } else {
                RenderBuffer.multiply(model.poseCache[i], RenderBuffer.identity, (byte) -101);
            }
        }
        return model.poseCache[i];
    }

    /**
     * The result is cached as a whole rather than per index, so after a call with i = 2, a call
     * with i = 5 returns the slot-2 result until a base-pose setter sets auDirty again.
     */
    public RenderBuffer getDerivedPose(int i, byte guard) {
        if (this.auDirty) {
            if (guard >= 1) {
                throw new IllegalStateException();
            }
            // Starts from the inverse combined pose of slot i, then multiplies it by this model's
            // root pose.
            RenderBuffer.copy(this.derivedPose, this.getLazyWorldPose(i, 619504460), -811746768);
            RenderBuffer.multiply(this.derivedPose, getRootPoseOf(this, -2026679362), (byte) -34);
            this.auDirty = false;
        }
        return this.derivedPose;
    }

    RenderBuffer getCachedPose(int i) {
        if (this.poseCache[i] == null) {
            this.poseCache[i] = new RenderBuffer(this.getFrameAt(i, (byte) 31));
            if (null != this.parent) {
                RenderBuffer.multiply(this.poseCache[i], this.parent.getCombinedPose(i, -878805019), (byte) -48);
            } else {
                RenderBuffer.multiply(this.poseCache[i], RenderBuffer.identity, (byte) -4);
            }
        }
        return this.poseCache[i];
    }

    public float[] getMatrix(int i) {
        return this.readMatrix(i, (byte) -1);
    }

    /**
     * The root pose is the scene tile's rest pose times the parent's root pose; each ancestor
     * recomputes only if its own dirty flag is set.
     */
    RenderBuffer getRootPose() {
        if (this.dirty) {
            RenderBuffer.copy(this.rootPose, this.getRestPose(1161523175), -1716911418);
            if (null != this.parent) {
                RenderBuffer.multiply(this.rootPose, getRootPoseOf(this.parent, -2002225124), (byte) -115);
            }
            this.dirty = false;
        }
        return this.rootPose;
    }

    public RenderBuffer getBasePose() {
        return this.basePose;
    }

    /**
     * Builds the pose bottom-up: for a chain A, B, C where C's parent is B and B's parent is A,
     * C's entry is C.frame times B's combined pose, that is C.frame × B.frame × A.frame.
     */
    RenderBuffer getCombinedPose(int i, int guard) {
        if (this.poseCache[i] == null) {
            // Without a parent, the stored entry is the frames[i] object itself, not a copy.
            RenderBuffer pose = this.getFrameCopy(i);
            if (this.parent != null) {
                // Copies the frame before multiplying so that the entry in frames stays unchanged.
                pose = new RenderBuffer(pose);
                pose.multiplyBy(this.parent.getCombinedPoseAt(i));
            }
            this.poseCache[i] = pose;
        }
        return this.poseCache[i];
    }

    float[] getMatrixRow(int i) {
        return this.matrices[i];
    }

    // Caches per-frame rotation, translation and normal arrays.
    public static void fillFrameData(ModelFrames model, int depth) {
        if (model == null) {
            model.fillFrameArraysLogged(depth);
        }
        try {
            // Each array has one row per frame; rotation and normal rows are then replaced by the
            // arrays that RenderBuffer returns.
            model.matrices = new float[model.frames.length][3];
            model.translations = new float[model.frames.length][3];
            model.normals = new float[model.frames.length][3];
            // The scratch buffer comes from MatrixPool and goes back to it after the loop.
            RenderBuffer scratch = MatrixPool.obtain(500591551);
            for (int i = 0; i < model.frames.length; i++) {
                if (depth == -17021882) {
                    return;
                }
                // The rotation rows come from the inverted copy, while the translation and normal
                // rows come from the frame as stored.
                RenderBuffer source = model.getFrameAt(i, (byte) -14);
                RenderBuffer.copy(scratch, source, -451304357);
                scratch.invert(-266015735);
                model.matrices[i] = scratch.toRotationArray(-627470855);
                model.translations[i][0] = source.translateX;
                model.translations[i][1] = source.translateY;
                model.translations[i][2] = source.translateZ;
                model.normals[i] = source.toNormalArray(-1589304907);
            }
            RenderBuffer.release(scratch, (byte) 1);
        } catch (RuntimeException e) {
            // Any runtime failure, for example an index past a too-short frame list, is rethrown
            // wrapped with a tag for this method.
            throw ExceptionWrapper.wrap(e, "fs.av(" + ')');
        }
    }

    /**
     * Ignores i and reads the rest pose from the current scene's tile for this model.
     */
    public RenderBuffer getRestPose(int i) {
        return SceneState.current.tiles[this.tableIndex].secondRy;
    }

    /**
     * Performs the same fill as fillFrameData, with no early exit and no exception wrapping.
     */
    public static void fillFrameArrays(ModelFrames model) {
        model.matrices = new float[model.frames.length][3];
        model.translations = new float[model.frames.length][3];
        model.normals = new float[model.frames.length][3];
        RenderBuffer scratch = MatrixPool.obtain(246762126);
        for (int i = 0; i < model.frames.length; i++) {
            RenderBuffer source = model.getFrameAt(i, (byte) -58);
            RenderBuffer.copy(scratch, source, -1300270238);
            scratch.invert(1100442139);
            model.matrices[i] = scratch.toRotationArray(1520418806);
            model.translations[i][0] = source.translateX;
            model.translations[i][1] = source.translateY;
            model.translations[i][2] = source.translateZ;
            model.normals[i] = source.toNormalArray(-804188210);
        }
        RenderBuffer.release(scratch, (byte) 1);
    }

    /**
     * The index argument is unused; both dirty flags are set so the root and derived poses
     * recompute on their next read.
     */
    void setBasePose(RenderBuffer bup, int i) {
        try {
            RenderBuffer.copy(this.basePose, bup, -1081326446);
            this.dirty = true;
            this.auDirty = true;
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrap(e, "fs.aj(" + ')');
        }
    }

    public RenderBuffer getCombinedPoseAt(int i) {
        return this.getCombinedPose(i, -666108368);
    }

    /**
     * An index outside 0..frames.length-1, or a call before the arrays are filled, surfaces as a
     * wrapped runtime exception.
     */
    float[] readMatrix(int i, byte guard) {
        try {
            return this.matrices[i];
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrap(e, "fs.ap(" + ')');
        }
    }

    float[] readTranslation(int i, int guard) {
        try {
            return this.translations[i];
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrap(e, "fs.ay(" + ')');
        }
    }

    float[] readNormal(int i, byte guard) {
        try {
            return this.normals[i];
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrap(e, "fs.au(" + ')');
        }
    }

    public float[] getTranslation(int i) {
        return this.readTranslation(i, -1314912615);
    }

    /**
     * Cached in the scene tile under flagA: the inverse combined pose of slot i times this model's
     * world pose, after which the flag is cleared.
     */
    public RenderBuffer getThirdWorldPose(SceneState scene, int i) {
        RenderBufferHolder holder = scene.tiles[this.tableIndex];
        if (holder.flagA) {
            holder.thirdRy.setFrom(this.getWorldPoseAt(i));
            holder.thirdRy.multiplyBy(this.getWorldPose(scene));
            holder.flagA = false;
        }
        return holder.thirdRy;
    }

    /**
     * Instance form of fillFrameArrays, writing the same three arrays from this model's frames.
     */
    void fillFrameArraysSelf() {
        this.matrices = new float[this.frames.length][3];
        this.translations = new float[this.frames.length][3];
        this.normals = new float[this.frames.length][3];
        RenderBuffer scratch = MatrixPool.obtain(-1106488655);
        for (int i = 0; i < this.frames.length; i++) {
            RenderBuffer source = this.getFrameAt(i, (byte) -54);
            RenderBuffer.copy(scratch, source, -1231199357);
            scratch.invert(9600327);
            this.matrices[i] = scratch.toRotationArray(-743886859);
            this.translations[i][0] = source.translateX;
            this.translations[i][1] = source.translateY;
            this.translations[i][2] = source.translateZ;
            this.normals[i] = source.toNormalArray(-1589437319);
        }
        RenderBuffer.release(scratch, (byte) 1);
    }

    /**
     * Copies the given buffer into basePose and sets both flags, as setBasePose does, without
     * wrapping failures.
     */
    void resetBasePose(RenderBuffer bup) {
        RenderBuffer.copy(this.basePose, bup, -885796915);
        this.dirty = true;
        this.auDirty = true;
    }

    RenderBuffer getFrameRef(int i) {
        return this.frames[i];
    }

    public float[] getNormal(int i) {
        return this.readNormal(i, (byte) 29);
    }

    float[] getNormalRow(int i) {
        return this.normals[i];
    }

    /**
     * Same lazy inverse as getLazyBaseFrame; both read and write the same lazyFrames slot.
     */
    RenderBuffer getLazyFrame(int i) {
        if (this.lazyFrames[i] == null) {
            this.lazyFrames[i] = new RenderBuffer(this.getCombinedPose(i, 303162475));
            this.lazyFrames[i].invert(-693936495);
        }
        return this.lazyFrames[i];
    }

    public RenderBuffer getCurrentPose() {
        return this.basePose;
    }

    /**
     * Clears frame slot i and empties the whole pose cache, not just slot i.
     */
    public void invalidateFrame(int i) {
        // Later reads of frame i return null. Because every poseCache slot is dropped, every
        // combined pose is rebuilt on its next read, while lazyFrames and the filled arrays stay
        // as they were.
        this.frames[i] = null;
        this.poseCache = new RenderBuffer[this.frames.length];
    }

    public RenderBuffer getPose() {
        return this.basePose;
    }

    /**
     * Reads a smart value, scaled, into dataKey, then i frames, each followed by three floats that
     * are read and discarded; rebuild then fills the per-frame arrays, so the stream must hold
     * exactly this layout.
     */
    public ModelFrames(int i, ByteBuffer in, boolean flag) {
        this.dirty = true;
        this.dataKey = in.readSmartG() * -1495930121;
        this.frames = new RenderBuffer[i];
        this.poseCache = new RenderBuffer[i];
        this.lazyFrames = new RenderBuffer[i];
        for (int index = 0; index < i; index++) {
            this.frames[index] = new RenderBuffer(in, flag);
            in.readFloatB();
            in.readFloatB();
            in.readFloatB();
        }
        this.rebuild();
    }

    /**
     * Walks the ground-item list at itemLists[plane][x][y], unlinks the first entry whose scaled
     * id and variant both match, and stops there. The tile is refreshed through updateTile even if
     * nothing matched, and nothing happens when the tile is null.
     */
    static void removeLocEntry(RenderRequest request, int plane, int x, int y, int itemId, int itemVariant, int guard) {
        try {
            RenderTile tile = request.itemLists[plane][x][y];
            if (tile != null) {
                if (guard <= -341728243) {
                    throw new IllegalStateException();
                }
                for (GroundItem locEntry = (GroundItem) tile.first(); locEntry != null; locEntry = (GroundItem) tile.next()) {
                    if (guard <= -341728243) {
                        throw new IllegalStateException();
                    }
                    if (locEntry.id * 782226465 == itemId) {
                        if (guard <= -341728243) {
                            return;
                        }
                        if (itemVariant == locEntry.variant * -1247866467) {
                            if (guard <= -341728243) {
                                throw new IllegalStateException();
                            }
                            locEntry.unlink(-1990983405);
                            break;
                        }
                    }
                }
                CubicRootSolver.updateTile(plane, x, y, 1933250272);
            }
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrap(e, "fs.ki(" + ')');
        }
    }

    /**
     * Uses invertInPlace on a fresh copy of the combined pose, so the cached combined entry is not
     * altered.
     */
    RenderBuffer getLazyWorldPose(int i, int guard) {
        if (this.lazyFrames[i] == null) {
            RenderBuffer pose = new RenderBuffer(this.getCombinedPoseAt(i));
            pose.invertInPlace();
            this.lazyFrames[i] = pose;
        }
        return this.lazyFrames[i];
    }

    void replaceBasePose(RenderBuffer bup) {
        RenderBuffer.copy(this.basePose, bup, -556519846);
        this.dirty = true;
        this.auDirty = true;
    }

    /**
     * Same computation and cache as getDerivedPose, without the guard check.
     */
    public RenderBuffer getDerivedPoseFor(int i) {
        if (this.auDirty) {
            RenderBuffer.copy(this.derivedPose, this.getLazyWorldPose(i, 320520989), -1834706392);
            RenderBuffer.multiply(this.derivedPose, getRootPoseOf(this, -1950689686), (byte) -30);
            this.auDirty = false;
        }
        return this.derivedPose;
    }

    /**
     * A third entry point to the same derivedPose cache, so a result computed through any of these
     * getters is returned by the others.
     */
    public RenderBuffer getDerivedPoseAt(int i) {
        if (this.auDirty) {
            RenderBuffer.copy(this.derivedPose, this.getLazyWorldPose(i, 831218699), -1964541997);
            RenderBuffer.multiply(this.derivedPose, getRootPoseOf(this, -1892258740), (byte) -43);
            this.auDirty = false;
        }
        return this.derivedPose;
    }

    float[] getMatrixSlot(int i) {
        return this.matrices[i];
    }

    RenderBuffer getFrameAt(int i, byte guard) {
        try {
            return this.frames[i];
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrap(e, "fs.at(" + ')');
        }
    }

    /**
     * firstRy is the tile's secondRy times the parent's world pose, computed recursively up the
     * chain and then cached in the tile under flagB.
     */
    public RenderBuffer getWorldPose(SceneState scene) {
        RenderBufferHolder holder = scene.tiles[this.tableIndex];
        if (holder.flagB) {
            // Copies into firstRy rather than replacing it, so a caller keeps a reference that
            // stays valid.
            holder.firstRy.setFrom(holder.secondRy);
            if (this.parent != null) {
                holder.firstRy.multiplyBy(this.parent.getWorldPose(scene));
            }
            holder.flagB = false;
        }
        return holder.firstRy;
    }

    float[] getNormalSlot(int i) {
        return this.normals[i];
    }

    RenderBuffer getCachedTransform(int i) {
        if (this.poseCache[i] == null) {
            this.poseCache[i] = new RenderBuffer(this.getFrameAt(i, (byte) -3));
            if (null != this.parent) {
                RenderBuffer.multiply(this.poseCache[i], this.parent.getCombinedPose(i, -518258654), (byte) -116);
            } else {
                RenderBuffer.multiply(this.poseCache[i], RenderBuffer.identity, (byte) -17);
            }
        }
        return this.poseCache[i];
    }

    public RenderBuffer getFrameCopy(int i) {
        return this.getFrameAt(i, (byte) -14);
    }

    /**
     * Static form of getLazyFrame, sharing the same lazyFrames slots.
     */
    public static RenderBuffer getLazyFrameOf(ModelFrames model, int i) {
        if (model.lazyFrames[i] == null) {
            model.lazyFrames[i] = new RenderBuffer(model.getCombinedPose(i, 1771691248));
            model.lazyFrames[i].invert(-138572297);
        }
        return model.lazyFrames[i];
    }

    public void setPose(RenderBuffer bup) {
        this.setBasePose(bup, -1793120611);
    }

    /**
     * Static form of getRootPose; the recursion passes its own argument to the parent, and each
     * level clears only its own dirty flag.
     */
    public static RenderBuffer getRootPoseOf(ModelFrames m, int i) {
        if (m == null) {
            return m.getSharedPose(i);
        }
        try {
            if (m.dirty) {
                if (i >= -1793120611) {
                    throw new IllegalStateException();
                }
                RenderBuffer.copy(m.rootPose, m.getRestPose(1108940004), -1462325013);
                if (null != m.parent) {
                    if (i >= -1793120611) {
                        throw new IllegalStateException();
                    }
                    RenderBuffer.multiply(m.rootPose, getRootPoseOf(m.parent, -2142531196), (byte) -67);
                }
                m.dirty = false;
            }
            return m.rootPose;
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrap(e, "fs.ak(" + ')');
        }
    }

    /**
     * Reads the scene tile's firstRy directly, without the flagB recompute that getWorldPose
     * performs.
     */
    RenderBuffer getSharedPose(int i) {
        return SceneState.current.tiles[this.tableIndex].firstRy;
    }

    RenderBuffer getFrameDirect(int i) {
        return this.frames[i];
    }

    public RenderBuffer getWorldPoseAt(int i) {
        return this.getLazyWorldPose(i, 619504460);
    }

    /**
     * Differs from fillFrameData in that rotation rows go into tmpMatrices, leaving matrices
     * untouched, and Y and Z translations are taken from altTranslateY and altTranslateZ.
     */
    void fillFrameArraysLogged(int i) {
        try {
            this.tmpMatrices = new float[this.frames.length][3];
            this.translations = new float[this.frames.length][3];
            this.normals = new float[this.frames.length][3];
            RenderBuffer scratch = MatrixPool.obtain(500591551);
            for (int index = 0; index < this.frames.length; index++) {
                if (i == -17021882) {
                    return;
                }
                RenderBuffer source = this.getFrameAt(index, (byte) -14);
                RenderBuffer.copy(scratch, source, -451304357);
                scratch.invert(-266015735);
                this.tmpMatrices[index] = scratch.toRotationArray(-627470855);
                this.translations[index][0] = source.translateX;
                this.translations[index][1] = source.altTranslateY;
                this.translations[index][2] = source.altTranslateZ;
                this.normals[index] = source.toNormalArray(-1589304907);
            }
            RenderBuffer.release(scratch, (byte) 1);
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrap(e, "fs.av(" + ')');
        }
    }
}
