/*
 * Static helpers with no instances, since the constructor throws Error. They read parameter tables
 * from a buffer into a NodeTable and look up string parameters with a fallback. They also load
 * StoreAccess definitions by id through a cache backed by archive group 4, test ASCII letters and
 * digits, switch GroundItem.enabled while clearing three caches, and detach a splitter's sound
 * from the mixer.
 */
package unnamed;

import java.awt.event.WindowEvent;

public class ScriptUtils {

    static AssertionFlags textureCache;
    static SceneLoader sceneLoader;
    static final int HASH_SEED = 1076101507;

    /**
     * The format is a count byte, then for each entry a type byte, a three-byte key and either a
     * string (type 1) or an int. A new table is created only when none is passed in, and its size
     * comes from count via BitUtil.nextPowerOfTwo.
     */
    static final NodeTable readParamMap(ByteBuffer buffer, NodeTable params) {
        int count = buffer.readUnsignedByte(-14740327);
        if (null == params) {
            params = new NodeTable(BitUtil.nextPowerOfTwo(count, (byte) 0));
        }
        for (int index = 0; index < count; index++) {
            // Any type byte other than 1 is treated as an int entry.
            int type = buffer.readUnsignedByte(-587624086) == 1 ? 1 : 0;
            int key = buffer.readMediumAlt(-1644495785);
            Node value;
            if (type != 0) {
                value = new ObjectNode(buffer.readString(1933180433));
            } else {
                value = new IntNode(ByteBuffer.readIntStatic(buffer, 1055079583));
            }
            params.put(value, key);
        }
        return params;
    }

    /**
     * Reads the same format as readParamMap; entries go into the given table when one is passed,
     * so several streams can be merged into one table.
     */
    static final NodeTable readParamMapInto(ByteBuffer buffer, NodeTable params) {
        int count = buffer.readUnsignedByte(1686543284);
        if (null == params) {
            int size = BitUtil.nextPowerOfTwo(count, (byte) 0);
            params = new NodeTable(size);
        }
        for (int index = 0; index < count; index++) {
            int type = buffer.readUnsignedByte(1224084240) == 1 ? 1 : 0;
            int key = buffer.readMediumAlt(-1073852589);
            Node value;
            if (type != 0) {
                value = new ObjectNode(buffer.readString(-861325130));
            } else {
                value = new IntNode(ByteBuffer.readIntStatic(buffer, 925209844));
            }
            params.put(value, key);
        }
        return params;
    }

    /**
     * The field is cleared after removal, so a second call finds null and does nothing.
     */
    public static void releaseHandle(BezierSplitter splitter) {
        if (splitter.primarySound != null) {
            SoundPlayer.mixer.remove(splitter.primarySound);
            splitter.primarySound = null;
        }
    }

    /**
     * Returns the fallback when the table is null or has no entry for the key. If the key holds an
     * IntNode, the cast to ObjectNode throws ClassCastException.
     */
    static String getStringParam(NodeTable params, int key, String fallback) {
        if (null == params) {
            return fallback;
        }
        ObjectNode entry = (ObjectNode) params.get(key);
        if (entry == null) {
            return fallback;
        }
        return (String) entry.value;
    }

    static String getStringParamAlt(NodeTable params, int key, String fallback) {
        if (null == params) {
            return fallback;
        }
        ObjectNode entry = (ObjectNode) params.get(key);
        if (entry == null) {
            return fallback;
        }
        return (String) entry.value;
    }

    ScriptUtils() throws Throwable {
        throw new Error();
    }

    static String getStringParamOrDefault(NodeTable params, int key, String fallback) {
        if (null == params) {
            return fallback;
        }
        ObjectNode entry = (ObjectNode) params.get(key);
        if (entry == null) {
            return fallback;
        }
        return (String) entry.value;
    }

    /**
     * Acts only when the flag really changes. All three BezierSubdivider caches are cleared before
     * the new value is stored, so nothing cached under the old setting is kept.
     */
    public static void setFlagAndReset(boolean flag, byte mode) {
        try {
            if (flag != GroundItem.enabled) {
                if (mode == 0) {
                    throw new IllegalStateException();
                }
                BezierSubdivider.firstCache.clear();
                BezierSubdivider.secondCache.clear();
                BezierSubdivider.thirdCache.clear();
                GroundItem.enabled = flag;
            }
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "hx.an(" + ')');
        }
    }

    /**
     * True only for ASCII '0'-'9', 'A'-'Z' and 'a'-'z'. For example '_' is at least 'A' but above
     * 'Z' and outside 'a'-'z', so it returns false.
     */
    public static boolean isAlphanumeric(char c, int salt) {
        try {
            if (c >= '0') {
                if (salt <= -1191134791) {
                    throw new IllegalStateException();
                }
                if (c <= '9') {
                    return true;
                }
                if (salt <= -1191134791) {
                    throw new IllegalStateException();
                }
            }
            if (c >= 'A') {
                if (salt <= -1191134791) {
                    throw new IllegalStateException();
                }
                if (c <= 'Z') {
                    return true;
                }
            }
            if (c < 'a' || c > 'z') {
                return false;
            }
            if (salt <= -1191134791) {
                throw new IllegalStateException();
            }
            return true;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "hx.au(" + ')');
        }
    }

    public static void handleWindowEvent(Widget widget, WindowEvent event) {
        if (widget == null) {
            widget.dispose();
            return;
        }
    }

    /**
     * A null source gives 0 rather than an exception.
     */
    static int getIntOrZero(ValueSource source, int salt) {
        try {
            if (null != source) {
                if (salt == 2108391709) {
                    throw new IllegalStateException();
                }
                return source.getValue();
            }
            return 0;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "hx.aw(" + ')');
        }
    }

    /**
     * Uses the same cache-then-archive lookup as the object definitions, but reads group 4 and
     * passes the id into decode.
     */
    public static StoreAccess getDefinitionById(int id, int salt) {
        try {
            StoreAccess cached = (StoreAccess) CacheLookup.get(StoreAccess.cache, id);
            if (cached != null) {
                if (salt <= 1841897446) {
                    throw new IllegalStateException();
                }
                return cached;
            }
            byte[] data = StoreAccess.archive.getFile(4, id, 227216922);
            StoreAccess created = new StoreAccess();
            if (null != data) {
                if (salt <= 1841897446) {
                    throw new IllegalStateException();
                }
                created.decode(new ByteBuffer(data), id, (byte) 48);
            }
            // postDecode runs even when the archive had no data, and the result is cached either
            // way, so a missing id is not read from the archive again.
            created.postDecode(423374463);
            StoreAccess.cache.put(created, id);
            return created;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "hx.av(" + ')');
        }
    }

    /** isAlphanumeric under the name TextEditor calls. */
    static boolean isAllowedChar(char c, int salt) {
        return isAlphanumeric(c, salt);
    }
}
