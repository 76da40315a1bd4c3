/*
 * Loads object definitions by id from group 16 of a static archive, keeping them in a shared
 * cache, and fills each one by decoding a stream of one-byte opcodes. Every decode loop reads
 * opcodes until a zero byte, hands each one to readOpcode, which acts only on opcode 5 by reading
 * a short into variant, and then calls finish. setArchive has to run before getDefinition or
 * loadDefinition, because both read from the static archive. The file also has two static helpers.
 * One rotates a buffer's typed array with three reversals. The other turns a model's vertices a
 * quarter turn in the X-Z plane.
 */
package unnamed;

public class ObjectDefinition extends Animable {

    public int variant;
    static final int DEFAULT_VALUE = 0;
    /**
     * Shared by getDefinition and loadDefinition, both of which check it first and fill it on a
     * miss, keyed by definition id.
     */
    public static LruCache cache = new LruCache(64);
    /**
     * Set only by setArchive; both lookup methods read group 16 from it.
     */
    static Archive archive;
    public static int archiveIndex;
    static final int OPCODE_VARIANT = 5;
    public static final int CACHE_CAPACITY = 11;
    static int lastLoadedId;

    /**
     * Each byte read is an opcode and zero ends the stream: for bytes 5, hi, lo, 0 the loop reads
     * the short after opcode 5 into variant and then stops at the 0.
     */
    void decodeBody(ByteBuffer buffer) {
        while (true) {
            int opcode = buffer.readUnsignedByte(-1192270141);
            if (opcode == 0) {
                break;
            }
            this.readOpcode(buffer, opcode, -1778326048);
        }
        finish(this, (byte) 65);
    }

    void decodeChecked(ByteBuffer buffer, short mode) {
        try {
            while (true) {
                int opcode = buffer.readUnsignedByte(-582432189);
                if (opcode == 0) {
                    break;
                }
                this.readOpcode(buffer, opcode, -1778326048);
            }
            if (mode == 177) {
                throw new IllegalStateException();
            }
            finish(this, (byte) 65);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "hw.ag(" + ')');
        }
    }

    /**
     * A cache hit returns the same instance; on a miss the file is read, and if the archive has no
     * data a default definition (variant 0) is still built.
     */
    public static ObjectDefinition getDefinition(int id) {
        ObjectDefinition cached = (ObjectDefinition) CacheLookup.get(cache, id);
        if (null != cached) {
            return cached;
        }
        byte[] data = archive.getFile(16, id, 78616468);
        ObjectDefinition created = new ObjectDefinition();
        if (null != data) {
            created.decodeChecked(new ByteBuffer(data), (short) -7801);
        }
        // Even an empty definition is cached, so a later lookup of the same id returns it without
        // reading the archive again.
        cache.put(created, id);
        return created;
    }

    public static void decodeInto(ObjectDefinition def, ByteBuffer buffer) {
        if (def == null) {
            def.finishDecode();
            return;
        }
        while (true) {
            int opcode = buffer.readUnsignedByte(1217398463);
            if (opcode == 0) {
                break;
            }
            def.readOpcode(buffer, opcode, -1778326048);
        }
        finish(def, (byte) 65);
    }

    /**
     * Only opcode 5 changes variant; any other opcode leaves the object and the buffer untouched.
     */
    void readVariant(ByteBuffer buffer, int opcode) {
        if (opcode == OPCODE_VARIANT) {
            this.variant = ByteBuffer.readShortStaticD(buffer, (byte) 5) * -802477767;
        }
    }

    public static void setArchive(Archive archive) {
        ObjectDefinition.archive = archive;
        // Stores the group-16 file count scaled by a fixed multiplier, not the raw count.
        archiveIndex = Archive.getFileCount(ObjectDefinition.archive, 16, (byte) -44) * -881101544;
    }

    public static ObjectDefinition loadDefinition(int id) {
        ObjectDefinition cached = (ObjectDefinition) CacheLookup.get(cache, id);
        if (null != cached) {
            return cached;
        }
        byte[] data = archive.getFile(16, id, -1133392267);
        ObjectDefinition created = new ObjectDefinition();
        if (null != data) {
            created.decodeChecked(new ByteBuffer(data), (short) 1714);
        }
        cache.put(created, id);
        return created;
    }

    /**
     * Only opcode 5 reads from the buffer; any other opcode is passed over without consuming
     * bytes, so the byte after it is read as the next opcode.
     */
    void readOpcode(ByteBuffer buffer, int opcode, int marker) {
        try {
            if (opcode == OPCODE_VARIANT) {
                if (marker != -1778326048) {
                    return;
                }
                this.variant = ByteBuffer.readShortStaticD(buffer, (byte) 5) * -802477767;
            }
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "hw.an(" + ')');
        }
    }

    void decodeTail(ByteBuffer buffer) {
        while (true) {
            int opcode = buffer.readUnsignedByte(258740171);
            if (opcode == 0) {
                break;
            }
            this.readOpcode(buffer, opcode, -1778326048);
        }
        finish(this, (byte) 65);
    }

    void decodeOpcodes(ByteBuffer buffer) {
        while (true) {
            int opcode = buffer.readUnsignedByte(118953247);
            if (opcode == 0) {
                break;
            }
            this.readOpcode(buffer, opcode, -1778326048);
        }
        finish(this, (byte) 65);
    }

    /**
     * Variant starts at DEFAULT_VALUE, which is what a definition keeps when its file has no data
     * or no opcode 5.
     */
    ObjectDefinition() {
        this.variant = DEFAULT_VALUE;
    }

    void decodeLoop(ByteBuffer buffer) {
        while (true) {
            int opcode = buffer.readUnsignedByte(-404544343);
            if (opcode == 0) {
                break;
            }
            this.readOpcode(buffer, opcode, -1778326048);
        }
        finish(this, (byte) 65);
    }

    void postDecode() {
    }

    void finishDecode() {
    }

    // Rotates the stored array by reversing the whole range and then both parts.
    public static void rotateArray(ByteBuffer2 buffer, int offset, byte mode) {
        try {
            PointPool.prepare(buffer, null, true, -928498657);
            int length = buffer.size((byte) 34);
            // An empty or one-element array looks the same after any rotation.
            if (length <= 1) {
                return;
            }
            // The offset is reduced modulo the length and a negative remainder is wrapped up, e.g.
            // length 5 and offset -2 give -2 then 3.
            int rotation = offset % length;
            if (rotation == 0) {
                if (mode <= 1) {
                    throw new IllegalStateException();
                }
                return;
            }
            if (rotation < 0) {
                rotation += length;
            }
            // The array kind follows buffer.type: int, then long, otherwise Object. Each kind gets
            // the same reversals.
            if (SlotMode.INT == buffer.type) {
                if (mode <= 1) {
                    return;
                }
                int[] ints = buffer.getIntArray(2053374425);
                // Reversing the whole range and then both parts rotates right by rotation, e.g. [a
                // b c d e] with rotation 2 becomes [e d c b a], then [d e c b a], then [d e a b
                // c].
                IntArrayUtil.reverse(ints, 0, length - 1, (byte) -40);
                IntArrayUtil.reverse(ints, 0, rotation - 1, (byte) 46);
                IntArrayUtil.reverse(ints, rotation, length - 1, (byte) -25);
            } else if (SlotMode.LONG == buffer.type) {
                if (mode <= 1) {
                    throw new IllegalStateException();
                }
                long[] longs = ByteBuffer2.getLongArray(buffer, (byte) 114);
                ArrayUtil.reverse(longs, 0, length - 1, 917351200);
                ArrayUtil.reverse(longs, 0, rotation - 1, -1139737807);
                ArrayUtil.reverse(longs, rotation, length - 1, 1470091641);
            } else {
                Object[] objects = buffer.getObjectArray((byte) 45);
                ObjectArrayUtil.reverse(objects, 0, length - 1, 2108391709);
                ObjectArrayUtil.reverse(objects, 0, rotation - 1, 2108391709);
                ObjectArrayUtil.reverse(objects, rotation, length - 1, 2108391709);
            }
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "hw.ay(" + ')');
        }
    }

    /**
     * For each vertex the new X is the old Z and the new Z is the negated old X, so (3, 5) becomes
     * (5, -3). Y is left unchanged.
     */
    public static void swapAndNegate(Model model) {
        if (model == null) {
            model.reset();
        }
        for (int i = 0; i < model.vertexCount; i++) {
            int temp = (int) model.verticesX[i];
            model.verticesX[i] = model.verticesZ[i];
            model.verticesZ[i] = -temp;
        }
        // Runs once after every vertex has moved.
        model.resetBounds();
    }

    public static void finish(ObjectDefinition def, byte mode) {
        if (def == null) {
            def.onFinish(mode);
        }
        try {
            return;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "hw.ae(" + ')');
        }
    }

    void onFinish(byte mode) {
        try {
            return;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "hw.ae(" + ')');
        }
    }
}
