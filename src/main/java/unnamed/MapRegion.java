package unnamed;

import java.util.LinkedList;

public abstract class MapRegion {

    static Loader sharedLoader;

    int loadFlags;
    int baseX;
    int plane;
    int sizeX;
    int sizeY;
    boolean loaded;
    boolean ready;
    int version;
    short[][][] heights;
    short[][][] overlays;
    byte[][][] overlayShapes;
    LocEntry[][][][] locations;
    byte[][][] overlayRotations;
    int tileCount;
    public static final int REGION_SIZE = 80;
    int hashKey = -514790051;
    /** The level of the world that level 0 of the square shows (read as planeOffset * -1100812969). */
    int planeOffset;

    boolean isLoadedChecked(int arg0) {
        try {
            if (loaded) {
                if (arg0 != 886741517) {
                    throw new IllegalStateException();
                }
                if (ready) {
                    if (arg0 != 886741517) {
                        throw new IllegalStateException();
                    }
                    return true;
                }
            }

            return false;
        } catch (RuntimeException re) {
            throw ExceptionWrapper.wrap(re, "lq.af(" + ')');
        }
    }

    public static boolean isComplete(MapRegion arg0) {
        return !arg0.loaded ? false : arg0.ready;
    }

    void loadArchive(Archive src, int marker) {
        try {
            if (isLoadedChecked(886741517)) {
                return;
            }
            byte[] data = src.getFile(hashKey * 2080583947, version * 1713870949, -1266341933);
            if (null != data) {
                if (marker == -1083217587) {
                    throw new IllegalStateException();
                }
                decodeArchive(new ByteBuffer(data), -1502866197);
                loaded = true;
                ready = true;
            }
        } catch (RuntimeException re) {
            throw ExceptionWrapper.wrap(re, "lq.am(" + ')');
        }
    }

    public static boolean isPrintable(char arg0, int arg1) {
        try {
            if (arg0 >= 32) {
                if (arg1 != -580673349) {
                    throw new IllegalStateException();
                }
                if (arg0 < 127) {
                    return true;
                }

                if (arg1 != -580673349) {
                    throw new IllegalStateException();
                }
            }
            if (arg0 > 127) {
                if (arg1 != -580673349) {
                    throw new IllegalStateException();
                }
                if (arg0 < 160) {
                    return true;
                }

                if (arg1 != -580673349) {
                    throw new IllegalStateException();
                }
            }
            if (arg0 > 160 && arg0 <= 255) {
                if (arg1 != -580673349) {
                    throw new IllegalStateException();
                }

                return true;
            }
            if ('\u0000' != arg0) {
                if (arg1 != -580673349) {
                    throw new IllegalStateException();
                }
                char[] tbl = Cp1252Table.chars;
                for (int i = 0; i < tbl.length; i++) {
                    if (arg1 != -580673349) {
                        throw new IllegalStateException();
                    }
                    char ch1 = tbl[i];
                    if (arg0 == ch1) {
                        return true;
                    }
                }
            }
            return false;
        } catch (RuntimeException re) {
            throw ExceptionWrapper.wrap(re, "lq.ag(" + ')');
        }
    }

    void clearTiles() {
        heights = (short[][][]) null;
        overlays = (short[][][]) null;
        overlayRotations = (byte[][][]) null;
        overlayShapes = (byte[][][]) null;
        locations = (LocEntry[][][][]) null;
        loaded = false;
        ready = false;
    }

    void decodeTile(int arg0, int arg1, ByteBuffer arg2, int arg3, int arg4) {
        try {
            boolean bool = false;
            boolean hasHeight = false;
            // Bits 3-4 of the flags hold the level count minus one
            int level = ((arg3 & 0x18) >> 3) + 1;

            if ((arg3 & 0x2) != 0) {

                if (arg4 != -231674939) {
                    throw new IllegalStateException();
                }
                bool = true;
            }
            if ((arg3 & 0x4) != 0) {

                if (arg4 != -231674939) {
                    throw new IllegalStateException();
                }
                hasHeight = true;
            }

            heights[0][arg0][arg1] = (short) ByteBuffer.readShortStaticD(arg2, (byte) 5);
            int i;
            if (bool) {
                int i1 = i = arg2.readUnsignedByte(922556714);
                for (int i2 = 0; i2 < i1; i2++) {
                    if (arg4 != -231674939) {
                        return;
                    }
                    int i3 = ByteBuffer.readShortStaticD(arg2, (byte) 5);

                    if (i3 != 0) {
                        overlays[i2][arg0][arg1] = (short) i3;
                        int i4 = arg2.readUnsignedByte(-1264893761);
                        overlayRotations[i2][arg0][arg1] = (byte) (i4 >> 2);
                        overlayShapes[i2][arg0][arg1] = (byte) (i4 & 3);
                    }
                }
            }
            if (hasHeight) {
                for (int i4 = 0; i4 < level; i4++) {
                    int i5 = i = arg2.readUnsignedByte(838569768);

                    if (i == 0) {
                        if (arg4 != -231674939) {
                            return;
                        }
                    } else {
                        LocEntry[] arr = locations[i4][arg0][arg1] = new LocEntry[i];
                        for (int i6 = 0; i6 < i5; i6++) {
                            int i7 = arg2.readSmartNullable(-1155008031);
                            int i8 = arg2.readUnsignedByte(1220668384);
                            LocEntry entry = new LocEntry(i7, i8 >> 2, i8 & 3);
                            arr[i6] = entry;
                        }
                    }
                }
            }
        } catch (RuntimeException re) {
            throw ExceptionWrapper.wrap(re, "lq.be(" + ')');
        }
    }

    int getPlaneByte(byte arg0) {
        try {
            return 1415052445 * plane;
        } catch (RuntimeException re) {
            throw ExceptionWrapper.wrap(re, "lq.bo(" + ')');
        }
    }

    int getWidth() {
        return sizeX * -588647407;
    }

    public static int getWidthStatic(MapRegion arg0, int arg1) {
        if (arg0 == null) {
            return arg0.getSizeY(arg1);
        }
        try {
            return arg0.sizeX * -588647407;
        } catch (RuntimeException re) {
            throw ExceptionWrapper.wrap(re, "lq.bg(" + ')');
        }
    }

    public static boolean isReadyStaticA(MapRegion arg0) {
        return !arg0.loaded ? false : arg0.ready;
    }

    abstract void decodeHeights(ByteBuffer arg0);

    abstract void decodeOverlays(ByteBuffer arg0);

    void readTile(int arg0, int arg1, ByteBuffer arg2) {
        int i = arg2.readUnsignedByte(1874670536);

        if (i == 0) {
            return;
        }

        if (0 != (i & 1)) {
            decodeTileFlags(arg0, arg1, arg2, i, 771309514);
        } else {
            decodeTile(arg0, arg1, arg2, i, -231674939);
        }
    }

    abstract void decodeArchive(ByteBuffer arg0, int arg1);

    public static void readTileStatic(MapRegion arg0, int arg1, int arg2, ByteBuffer arg3, byte arg4) {
        if (arg0 == null) {
            arg0.readTileFlags(arg1, arg1, arg3, arg4);
            return;
        }
        try {
            int i = arg3.readUnsignedByte(-191242777);

            if (i == 0) {
                if (arg4 <= 0) {
                    throw new IllegalStateException();
                }
                return;
            }

            if (0 != (i & 1)) {
                arg0.decodeTileFlags(arg1, arg2, arg3, i, 2089758707);
            } else {
                arg0.decodeTile(arg1, arg2, arg3, i, -231674939);
            }
        } catch (RuntimeException re) {
            throw ExceptionWrapper.wrap(re, "lq.aa(" + ')');
        }
    }

    boolean isReady() {
        return loaded && ready;
    }

    void loadRegion(Archive arg0) {
        if (isLoadedChecked(886741517)) {
            return;
        }
        byte[] data = arg0.getFile(hashKey * 2080583947, version * 1713870949, -1001831049);
        if (null != data) {
            decodeArchive(new ByteBuffer(data), -1697452628);
            loaded = true;
            ready = true;
        }
    }

    public static boolean isReadyStaticB(MapRegion arg0) {
        return !arg0.loaded ? false : arg0.ready;
    }

    void loadRegionAlt(Archive arg0) {
        if (isLoadedChecked(886741517)) {
            return;
        }
        byte[] data = arg0.getFile(hashKey * 2080583947, version * 1713870949, -847799057);
        if (null != data) {
            decodeArchive(new ByteBuffer(data), -1227880074);
            loaded = true;
            ready = true;
        }
    }

    void loadRegionAltB(Archive src) {
        if (isLoadedChecked(886741517)) {
            return;
        }
        byte[] data = src.getFile(hashKey * 2080583947, version * 1713870949, 1069907093);
        if (null != data) {
            decodeArchive(new ByteBuffer(data), -1894611648);
            loaded = true;
            ready = true;
        }
    }

    void resetTables() {
        heights = (short[][][]) null;
        overlays = (short[][][]) null;
        overlayRotations = (byte[][][]) null;
        overlayShapes = (byte[][][]) null;
        locations = (LocEntry[][][][]) null;
        loaded = false;
        ready = false;
    }

    MapRegion() {
        version = 881501843;
        loaded = false;
        ready = false;
        new LinkedList();
    }

    void resetAll(byte arg0) {
        try {
            heights = (short[][][]) null;
            overlays = (short[][][]) null;
            overlayRotations = (byte[][][]) null;
            overlayShapes = (byte[][][]) null;
            locations = (LocEntry[][][][]) null;
            loaded = false;
            ready = false;
        } catch (RuntimeException re) {
            throw ExceptionWrapper.wrap(re, "lq.ao(" + ')');
        }
    }

    void readTileAlt(int arg0, int arg1, ByteBuffer arg2) {
        int i = arg2.readUnsignedByte(775029324);
        if (i == 0) {
            return;
        }

        if (0 != (i & 1)) {
            decodeTileFlags(arg0, arg1, arg2, i, 544510827);
        } else {
            decodeTile(arg0, arg1, arg2, i, -231674939);
        }
    }

    void readHeightOverlay(int arg0, int arg1, ByteBuffer arg2, int arg3) {
        boolean bool = 0 != (arg3 & 0x2);
        if (bool) {
            overlays[0][arg0][arg1] = (short) ByteBuffer.readShortStaticD(arg2, (byte) 5);
        }
        heights[0][arg0][arg1] = (short) ByteBuffer.readShortStaticD(arg2, (byte) 5);
    }

    public static void readHeightOverlayStatic(MapRegion arg0, int arg1, int arg2, ByteBuffer arg3, int arg4) {
        if (arg0 == null) {
            arg0.decodeTile(arg1, arg1, arg3, arg1, arg1);
            return;
        }
        boolean bool = 0 != (arg4 & 0x2);
        if (bool) {
            arg0.overlays[0][arg1][arg2] = (short) ByteBuffer.readShortStaticD(arg3, (byte) 5);
        }
        arg0.heights[0][arg1][arg2] = (short) ByteBuffer.readShortStaticD(arg3, (byte) 5);
    }

    void decodeTileFlags(int arg0, int arg1, ByteBuffer arg2, int arg3, int arg4) {
        try {
            boolean bool = false;

            if (0 != (arg3 & 0x2)) {
                if (arg4 == 992961277) {
                    throw new IllegalStateException();
                }

                bool = true;
            }

            if (bool) {
                if (arg4 == 992961277) {
                    throw new IllegalStateException();
                }

                overlays[0][arg0][arg1] = (short) ByteBuffer.readShortStaticD(arg2, (byte) 5);
            }

            heights[0][arg0][arg1] = (short) ByteBuffer.readShortStaticD(arg2, (byte) 5);
        } catch (RuntimeException re) {
            throw ExceptionWrapper.wrap(re, "lq.aq(" + ')');
        }
    }

    void decodeTileLocs(int arg0, int arg1, ByteBuffer arg2, int arg3) {
        int levels = ((arg3 & 0x18) >> 3) + 1;
        boolean hasOverlay = (arg3 & 0x2) != 0;
        boolean hasHeight = (arg3 & 0x4) != 0;

        heights[0][arg0][arg1] = (short) ByteBuffer.readShortStaticD(arg2, (byte) 5);

        if (hasOverlay) {
            int overlayCount = arg2.readUnsignedByte(1154931202);
            for (int i = 0; i < overlayCount; i++) {
                int overlayId = ByteBuffer.readShortStaticD(arg2, (byte) 5);
                if (overlayId != 0) {
                    overlays[i][arg0][arg1] = (short) overlayId;
                    int packed = arg2.readUnsignedByte(605263434);
                    overlayRotations[i][arg0][arg1] = (byte) (packed >> 2);
                    overlayShapes[i][arg0][arg1] = (byte) (packed & 3);
                }
            }
        }

        if (hasHeight) {
            for (int i = 0; i < levels; i++) {
                int locCount = arg2.readUnsignedByte(-834437643);
                if (locCount != 0) {
                    LocEntry[] tile = locations[i][arg0][arg1] = new LocEntry[locCount];
                    for (int j = 0; j < locCount; j++) {
                        int locId = arg2.readSmartNullable(-44138542);
                        int info = arg2.readUnsignedByte(-728265216);
                        tile[j] = new LocEntry(locId, info >> 2, info & 3);
                    }
                }
            }
        }
    }

    int getPlane() {
        return 1415052445 * plane;
    }

    public static boolean isReadyStaticC(MapRegion arg0) {
        return !arg0.loaded ? false : arg0.ready;
    }

    boolean isReadyAlt() {
        return loaded && ready;
    }

    int getWidthAlt() {
        return sizeX * -588647407;
    }

    void decodeTileLocsAlt(int arg0, int arg1, ByteBuffer arg2, int arg3) {
        int level = ((arg3 & 0x18) >> 3) + 1;
        boolean bool = (arg3 & 0x2) != 0;
        boolean hasHeight = (arg3 & 0x4) != 0;
        heights[0][arg0][arg1] = (short) ByteBuffer.readShortStaticD(arg2, (byte) 5);

        if (bool) {
            int i = arg2.readUnsignedByte(73351409);

            for (int j = 0; j < i; j++) {
                int i1 = ByteBuffer.readShortStaticD(arg2, (byte) 5);

                if (i1 != 0) {
                    overlays[j][arg0][arg1] = (short) i1;
                    int i2 = arg2.readUnsignedByte(831378641);
                    overlayRotations[j][arg0][arg1] = (byte) (i2 >> 2);
                    overlayShapes[j][arg0][arg1] = (byte) (i2 & 3);
                }
            }
        }

        if (hasHeight) {
            for (int i = 0; i < level; i++) {
                int i1 = arg2.readUnsignedByte(-463452628);
                if (i1 != 0) {
                    LocEntry[] arr = locations[i][arg0][arg1] = new LocEntry[i1];

                    for (int i2 = 0; i2 < i1; i2++) {
                        int i3 = arg2.readSmartNullable(-1225633235);
                        int i4 = arg2.readUnsignedByte(352182517);
                        LocEntry entry = new LocEntry(i3, i4 >> 2, i4 & 3);
                        arr[i2] = entry;
                    }
                }
            }
        }
    }

    int getWidthAltB() {
        return -588647407 * sizeX;
    }

    static void drawTile(int arg0, int arg1, int arg2, int arg3, int arg4, byte arg5) {
        try {
            ModelFrames.removeLocEntry(ConfigTable.sharedDescriptor, arg0, arg1, arg2, arg3, arg4, 1949871975);
        } catch (RuntimeException re) {
            throw ExceptionWrapper.wrap(re, "lq.kh(" + ')');
        }
    }

    static void drawTileShaded(int arg0, int arg1, int arg2, int arg3, int arg4, short arg5, int arg6, short arg7, int arg8, int arg9, int arg10) {
        try {
            HealthIcon.drawObjects(ConfigTable.sharedDescriptor, arg0, arg1, arg2, arg3, arg4, arg5, arg6, arg7, arg8, arg9, -1779441028);
        } catch (RuntimeException re) {
            throw ExceptionWrapper.wrap(re, "lq.kf(" + ')');
        }
    }

    void readTileFlags(int arg0, int arg1, ByteBuffer arg2, byte arg3) {
        try {
            int i = arg2.readUnsignedByte(-191242777);

            if (i == 0) {
                if (arg3 <= 0) {
                    throw new IllegalStateException();
                }
                return;
            }

            if (0 != (i & 1)) {
                decodeTileFlags(arg0, arg1, arg2, i, 2089758707);
            } else {
                decodeTile(arg0, arg1, arg2, i, -231674939);
            }
        } catch (RuntimeException re) {
            throw ExceptionWrapper.wrap(re, "lq.aa(" + ')');
        }
    }

    int getSizeY(int arg0) {
        try {
            return -588647407 * sizeY;
        } catch (RuntimeException re) {
            throw ExceptionWrapper.wrap(re, "lq.bg(" + ')');
        }
    }
}
