/*
 * A set of fixed connection-state constants, each carrying an id and a kind byte, with its Indexed
 * accessors all reporting the kind, plus static helpers used elsewhere in the client. The helpers
 * switch the client's game state and free or reload screen resources, resolve a model through
 * three keys, derive a tile's unit normal from a height grid, check that a file and the asset
 * group it names both exist, map a float through a fixed curve, and print chat lines. Each helper
 * rethrows any RuntimeException through ErrorReporter.wrap with its own tag string.
 */
package unnamed;

public class ConnectionState implements Indexed {

    public static final int MAX_PLAYERS = 300;
    public static final int VIEW_RADIUS = 35;
    static final int MAX_RETRIES = 6;
    final int id;
    static final ConnectionState SECONDARY;
    static final ConnectionState TERTIARY;
    static final ConnectionState PRIMARY;
    final byte kind;
    /**
     * DEFAULT has id 0 and kind 0; the other three instances are built in the static block at the
     * end, so they are null until class initialisation reaches it.
     */
    static final ConnectionState DEFAULT = new ConnectionState(0, (byte) 0);
    static final int BUFFER_BITS = 13;
    static int[] cachedIds;
    static final int TIMEOUT_MS = 1013;
    static final int PORT_LIMIT = 249;

    @Override
    public int getIndex() {
        return kind;
    }

    @Override
    public int getIndexChecked(byte b) {
        try {
            return kind;
        } catch (RuntimeException e) {
            throw ErrorReporter.wrap(e, "lg.av(" + ')');
        }
    }

    // Switches the client to a new game state, releasing what the old state held.
    static void changeState(int state, byte guard) {
        // Reads of client.gameState multiply the stored field by one constant, and writes store
        // the new state multiplied by another; any new read or write here should use the same
        // pair. Except for one early return, each guarded branch throws IllegalStateException
        // unless guard is 45.
        try {
            // Asking for the current state again changes nothing, so nothing is released or
            // reopened.
            if ((1271535343 * client.gameState) == state) {
                if (guard != 45) {
                    throw new IllegalStateException();
                }
                return;
            }
            if (30 == (1271535343 * client.gameState)) {
                client.gameSession.end(1289335265);
            }
            if ((1271535343 * client.gameState) == 0) {
                if (guard != 45) {
                    throw new IllegalStateException();
                }
                LoadingScreen.dispose(LoadingAssets.images, 1501290785);
            }
            // The block runs only for targets 20, 40, 45 and 50; any other target breaks out at
            // the innermost check. With a guard other than 45 and a target other than 20, the
            // method returns at the first check before the state is set.
            mapReset: {
                if (20 != state) {
                    if (guard != 45) {
                        return;
                    }
                    if (40 != state) {
                        if (guard != 45) {
                            throw new IllegalStateException();
                        }
                        if (45 != state) {
                            if (guard != 45) {
                                throw new IllegalStateException();
                            }
                            if (50 != state) {
                                break mapReset;
                            }
                            if (guard != 45) {
                                throw new IllegalStateException();
                            }
                        }
                    }
                }
                MapLoader.reset(CacheH.instance, 1997907614);
                client.loadCounter = 0;
                client.loadTotal = 0;
                client.stateObserver.onChange(state, 1573036037);
                // Music keeps playing only when moving to state 20. For example, going from 11 to
                // 20 resets the map loader, leaves music and the login connection alone, and opens
                // the title screen with mode 4.
                if (20 != state) {
                    if (guard != 45) {
                        throw new IllegalStateException();
                    }
                    MusicPlayer.stop(false, 1616941148);
                }
            }
            // A login connection survives only into states 20 and 40; for every other target it is
            // closed and cleared so that no later code reuses it.
            if ((state != 20) && (state != 40) && (null != LoginConnection.current)) {
                if (guard != 45) {
                    throw new IllegalStateException();
                }
                LoginConnection.current.close(-1883200549);
                LoginConnection.current = null;
            }
            // Leaving state 25 resets the map-loading counters to their starting values so the
            // next load begins from step zero.
            if ((25 == (1271535343 * client.gameState))) {
                if (guard != 45) {
                    throw new IllegalStateException();
                }
                client.mapLoadStep = 0;
                client.mapLoadProgress = 0;
                client.mapLoadTarget = -328869223;
                client.mapLoadRetries = 0;
                client.mapLoadLimit = 1591752961;
            }
            // States 5 and 10 both skip the dispatch below and fall through to the timed
            // title-screen opening at the end of the method.
            if (state != 5) {
                if (guard != 45) {
                    throw new IllegalStateException();
                }
                if (state != 10) {
                    if (state == 20) {
                        if (guard != 45) {
                            throw new IllegalStateException();
                        }
                        // Mode 4 is kept only when coming from state 11; from any other state the
                        // title screen opens in mode 0.
                        int tts = ((1271535343 * client.gameState) == 11) ? 4 : 0;
                        TitleScreen.open(TitleArchives.sprites, PlaceholderValues.fonts, TitleLayout.current, false, tts, -1917962351);
                        client.gameState = state * 1495390223;
                        client.onStateChanged(-1);
                        return;
                    }
                    if (state == 11) {
                        TitleScreen.open(TitleArchives.sprites, PlaceholderValues.fonts, TitleLayout.current, false, 4, -2108274334);
                        client.gameState = state * 1495390223;
                        client.onStateChanged(-1);
                        return;
                    }
                    if (state == 50) {
                        if (guard != 45) {
                            throw new IllegalStateException();
                        }
                        Decoder.showStatus("", "Updating date of birth...", "", (byte) 1);
                        TitleScreen.open(TitleArchives.sprites, PlaceholderValues.fonts, TitleLayout.current, false, 7, 563955105);
                        client.gameState = state * 1495390223;
                        client.onStateChanged(-1);
                        return;
                    }
                    // For any other non-zero target, the title graphics are released only if they
                    // are loaded, and the loaded flag is cleared so a later visit reloads them.
                    // Target 0 keeps them.
                    if (0 != state) {
                        if (!TitleAssets.loaded) {
                            if (guard != 45) {
                                throw new IllegalStateException();
                            }
                        } else {
                            TitleLogo.image = null;
                            TitleBox.image = null;
                            TitleButton.image = null;
                            LeftFlame.image = null;
                            client.clearFlames(-1);
                            RightFlame.image = null;
                            client.clearTitleSprites(-1);
                            RuneSprites.images = null;
                            TitleMuteIcon.image = null;
                            TitleOptionIcons.images = null;
                            WorldSelectFlags.images = null;
                            WorldSelectArrows.images = null;
                            WorldSelectStars.images = null;
                            Options.worldListBackground = null;
                            CacheF.worldListButtons = null;
                            TitleCheckbox.images = null;
                            MidiPlayer.unload(SoundArchives.music, -436034096);
                            LoadingBar.set(0, 100, 611860577);
                            CacheB.lookup((short) -2262).reset(true, -993857280);
                            TitleAssets.loaded = false;
                        }
                    }
                    client.gameState = state * 1495390223;
                    client.onStateChanged(-1);
                    return;
                }
                if (guard != 45) {
                    throw new IllegalStateException();
                }
            }
            // Once the timer's elapsed value reaches the login timeout the title screen opens in
            // mode 0; before that it opens in mode 12.
            boolean expired = (ClientState.timer.elapsed((byte) -66)) >= (744188887 * client.loginTimeout);
            if (expired && guard != 45) {
                throw new IllegalStateException();
            }
            TitleScreen.open(TitleArchives.sprites, PlaceholderValues.fonts, TitleLayout.current, true, expired ? 0 : 12, -1412508735);
            client.gameState = state * 1495390223;
            client.onStateChanged(-1);
        } catch (RuntimeException e) {
            throw ErrorReporter.wrap(e, "lg.hz(" + ')');
        }
    }

    final static void showMessage(String msg, int guard) {
        // The line ending is appended here, so callers pass only the message text.
        try {
            ChatBox.print(msg + TextConstants.lineEnd, (byte) 8);
        } catch (RuntimeException e) {
            throw ErrorReporter.wrap(e, "lg.aj(" + ')');
        }
    }

    @Override
    public int getId() {
        return kind;
    }

    @Override
    public int getKey() {
        return kind;
    }

    // Tries the combined key first, then two fallback keys.
    static CacheB lookupModel(int id, int group, int alternate, int guard) {
        try {
            // The first key packs group above id, so group 2 and id 5 give 517. The first two hits
            // are returned only when guard is below -1875787528; otherwise they throw. Null means
            // all three keys missed.
            CacheB model = ModelLookup.get((group << 8) + id, id, 1410068873);
            if (model != null) {
                if (guard >= -1875787528) {
                    throw new IllegalStateException();
                }
                return model;
            }
            model = ModelLookup.get(ModelKeys.combine(alternate, id, (byte) 26), id, -724854240);
            if (model != null) {
                if (guard >= -1875787528) {
                    throw new IllegalStateException();
                }
                return model;
            }
            model = ModelLookup.get(DefaultModelKey.of(id, (byte) 49), id, -1857491782);
            if (null != model) {
                return model;
            }
            return null;
        } catch (RuntimeException e) {
            throw ErrorReporter.wrap(e, "lg.at(" + ')');
        }
    }

    // Averages the normals of the tile's two triangles; a flat tile gets the shared up vector.
    static Image buildTileNormal(RenderRequest rdr, int x, int z, int level, int guard) {
        try {
            // Each tile spans 128 units on both axes, so tile (3, 4) has its origin corner at
            // (384, 512). The heights array must have valid entries at x + 1 and z + 1 on the
            // given level.
            int baseX = x * 128;
            int baseZ = 128 * z;
            Image corner = CacheC.vertex(baseX, rdr.heights[level][x][z], baseZ, 83981978);
            Image eastCorner = CacheC.vertex(baseX + 128, rdr.heights[level][x + 1][z], baseZ, -1146455000);
            Image farCorner = CacheC.vertex(baseX + 128, rdr.heights[level][x + 1][z + 1], baseZ + 128, -1458817235);
            Image northCorner = CacheC.vertex(baseX, rdr.heights[level][x][z + 1], baseZ + 128, -863251620);
            if (eastCorner.y == corner.y) {
                if (guard == -2080513522) {
                    throw new IllegalStateException();
                }
                // When all four corner heights match, the tile is flat and the shared Image.up is
                // returned. No pooled vector is handed out in that case, and the four corners are
                // still released.
                if (corner.y == farCorner.y && corner.y == northCorner.y) {
                    if (guard == -2080513522) {
                        throw new IllegalStateException();
                    }
                    corner.release(-804947546);
                    eastCorner.release(-804947546);
                    farCorner.release(-804947546);
                    northCorner.release(-804947546);
                    return Image.up;
                }
            }
            Image eastEdge = Vectors.copy(eastCorner, 742787141);
            eastEdge.subtract(corner, 1902119957);
            Image northEdge = Vectors.copy(northCorner, 742787141);
            northEdge.subtract(corner, 1657246225);
            // The first triangle uses edges from the origin corner toward the east and north
            // corners. The second, below, uses edges from the far corner with its operands in
            // reverse order, so both normals face the same side.
            Image firstNormal = VectorMath.cross(eastEdge, northEdge, (byte) 1);
            eastEdge.release(-804947546);
            northEdge.release(-804947546);
            Image farEastEdge = Vectors.copy(eastCorner, 742787141);
            farEastEdge.subtract(farCorner, 1721222763);
            Image farNorthEdge = Vectors.copy(northCorner, 742787141);
            farNorthEdge.subtract(farCorner, 2090355101);
            Image secondNormal = VectorMath.cross(farNorthEdge, farEastEdge, (byte) 1);
            farEastEdge.release(-804947546);
            farNorthEdge.release(-804947546);
            corner.release(-804947546);
            eastCorner.release(-804947546);
            farCorner.release(-804947546);
            northCorner.release(-804947546);
            // The two normals are summed without being normalized first, so the triangle with the
            // larger cross product has more weight in the averaged direction.
            Image sum = Vectors.copy(firstNormal, 742787141);
            sum.add(secondNormal, (byte) -3);
            firstNormal.release(-804947546);
            secondNormal.release(-804947546);
            Image pooled;
            // The pool is shared, so the decrement and the read are done under its lock. The slot
            // is cleared before reuse, and a new Image is made only when the pool is empty.
            synchronized (Image.pool) {
                if (0 == Image.poolSize * 1970955523) {
                    if (guard == -2080513522) {
                        throw new IllegalStateException();
                    }
                    pooled = new Image();
                } else {
                    Image.pool[(Image.poolSize -= 1300180395) * 1970955523].clear(1701153650);
                    pooled = Image.pool[1970955523 * Image.poolSize];
                }
            }
            Image img2 = pooled;
            // Dividing each component by the sum's length gives a unit vector; for example, a sum
            // of (0, 3, 4) becomes (0, 0.6, 0.8).
            float scale = 1.0F / sum.length((byte) -8);
            img2.x = scale * sum.x;
            img2.y = scale * sum.y;
            img2.z = scale * sum.z;
            sum.release(-804947546);
            return img2;
        } catch (RuntimeException e) {
            throw ErrorReporter.wrap(e, "lg.kr(" + ')');
        }
    }

    // The first file names a group in the second archive by bytes 1 and 2; both must be present.
    public static boolean checkResourcePair(ArchiveReader loader, ArchiveReader assets, int packed, int flags) {
        try {
            // The packed argument holds the group in its upper 16 bits and the file in its lower
            // 16, so 0x00030007 reads group 3, file 7.
            int group = packed >> 16 & 0xFFFF;
            int file = packed & 0xFFFF;

            byte[] buffer = ArchiveReader.getFile(loader, group, file, -2053428314);
            // A missing first file returns false only when flags is -1267610787; any other flags
            // value throws instead.
            if (buffer == null) {
                if (flags != -1267610787) {
                    throw new IllegalStateException();
                }
                return false;
            }

            // Bytes 1 and 2 are read as a big-endian unsigned number; bytes 0x01 and 0x2C give
            // group 300. A buffer shorter than three bytes fails here and is rethrown through the
            // wrapper.
            int assetGroup = (((buffer[1] & 255) << 8) | (buffer[2] & 255));
            // Only file 0 of the named asset group is checked. The final false is returned
            // whatever the flags value.
            if (ArchiveReader.getFile(assets, assetGroup, 0, -2024685020) != null) {
                if (flags != -1267610787) {
                    throw new IllegalStateException();
                }
                return true;
            }
            return false;
        } catch (RuntimeException e) {
            throw ErrorReporter.wrap(e, "lg.av(" + ')');
        }
    }

    static final float scaleCurve(float f, int i) {
        try {
            // For f = 225, the denominator is 150 × 1.0100503 ≈ 151.51, and the result is about
            // 0.995 + 1.01 ≈ 2.005. At f = 75 the float division gives infinity rather than
            // throwing.
            float curve = 1.0100503f + 150.75377f / ((1.0100503f * (f - 75.0f)));
            return curve;
        } catch (RuntimeException e) {
            throw ErrorReporter.wrap(e, "lg.ag(" + ')');
        }
    }

    ConnectionState(int i, byte b) {
        // The id is stored multiplied by a constant, while kind is stored as given; the accessors
        // above only ever return kind.
        id = i * -1509529761;
        kind = b;
    }

    static {
        // PRIMARY and SECONDARY pair ids 2 and 1 with kinds 1 and 2, so each one's id differs from
        // its kind; TERTIARY uses 3 for both.
        PRIMARY = new ConnectionState(2, (byte) 1);
        SECONDARY = new ConnectionState(1, (byte) 2);
        TERTIARY = new ConnectionState(3, (byte) 3);
    }
}
