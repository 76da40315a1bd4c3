/*
 * Decodes definitions of composite models from an opcode byte stream, caches them by id, and
 * builds Model objects from them. getById, fetchById and loadById check the shared cache, fetch
 * raw bytes from store and feed each opcode to decodeOpcode until opcode 0. The decoded data sits
 * in parallel arrays: model ids, recolor pairs, retexture pairs, and five action slots that hold
 * more model ids. Readiness checks ask WorldFlags.modelArchive whether every referenced file is
 * loaded, and the builders then load, merge, recolor and retexture the parts. Many methods repeat
 * the same steps under other names, and several take a check argument that must fall in a set
 * range or they throw IllegalStateException, wrapped through ErrorWrapper. The class also holds
 * static helpers for menu selection, weight search and parent lookup that touch none of a
 * definition's fields.
 */
package unnamed;

import java.util.ArrayList;

public class CachedModelDef extends Animable {
    static final int MAX_UNUSED = 122;
    /**
     * Used to spell opcode 41 in decodeBase as DEFAULT_ONE + 40, so changing it moves that opcode.
     */
    static final int DEFAULT_ONE = 1;
    /**
     * Set to true by opcode 3 in every decoder; the constructor clears it explicitly.
     */
    public boolean isMembers;
    /** isMembers under the name PlayerAppearance reads (opcode 3: a kit a player may not choose); KitLoader.load sets it. */
    public boolean nonSelectable;
    /**
     * Source of raw definition bytes for the three loaders; while it is null they return null for
     * any id not already cached.
     */
    public static Archive store;
    /**
     * Shared by all loaders and keyed by definition id; built with a size of 64.
     */
    public static LruCache cache = new LruCache(64);
    /**
     * Filled by opcode 2; stays null when that opcode is absent, which buildModel and isReady
     * treat as having no models.
     */
    int[] modelIds;
    /**
     * Parallel to recolorTo: both arrays are sized from one count byte, so index i of each forms
     * one pair.
     */
    short[] recolorFrom;
    short[] recolorTo;
    /**
     * Parallel to textureTo in the same way as the recolor arrays, filled by opcode 41.
     */
    short[] textureFrom;
    short[] textureTo;
    /**
     * Five slots, each -1 when empty or an unsigned-short model id written by opcodes 60 to 64.
     */
    int[] actions = new int[]{-1, -1, -1, -1, -1};
    /**
     * Holds the same 7 that matchesId, idMatches and matchesKey add to the id in mode 1.
     */
    static final int KEY_OFFSET = 7;
    /**
     * Held multiplied by -10376639 on decode; the comparisons multiply it by 1953719745 before
     * testing it.
     */
    int key;
    /**
     * Opcode 0 ends every decode loop; this constant also forms opcode 3 and mode 1 in sums.
     */
    public static final int DEFAULT_FLAG = 0;

    /**
     * Same opcode table as decodeOpcode, written into the given definition instead of this, and
     * with no check guards.
     */
    public static void decodeField(CachedModelDef definition, ByteBuffer buffer, int opcode) {
        if (definition == null) {
            definition.decodeBase(buffer, opcode);
        }

        if (1 == opcode) {
            // One unsigned byte, 0 to 255, scaled before storage; a later opcode 1 overwrites an
            // earlier one.
            definition.key = buffer.readUnsignedByte(-860355997) * -10376639;
        } else if (opcode == 2) {
            // The count byte caps the list at 255 ids, and a repeated opcode 2 replaces the
            // earlier array rather than appending.
            int count = buffer.readUnsignedByte(298710472);
            definition.modelIds = new int[count];

            for(int index = 0; index < count; ++index) {
                definition.modelIds[index] = ByteBuffer.readUnsignedShort(buffer, (byte)5);
            }
        } else if (opcode == 3) {
            definition.isMembers = true;
        } else if (opcode == 40) {
            int count = buffer.readUnsignedByte(-167648384);
            definition.recolorFrom = new short[count];
            definition.recolorTo = new short[count];

            for(int index = 0; index < count; ++index) {
                // Values are read as unsigned shorts and then narrowed, so 40000 is stored as
                // -25536 while 1000 stays 1000.
                definition.recolorFrom[index] = (short)ByteBuffer.readUnsignedShort(buffer, (byte)5);
                definition.recolorTo[index] = (short)ByteBuffer.readUnsignedShort(buffer, (byte)5);
            }
        } else if (opcode == 41) {
            int count = buffer.readUnsignedByte(-1108308826);
            definition.textureFrom = new short[count];
            definition.textureTo = new short[count];

            for(int index = 0; index < count; ++index) {
                definition.textureFrom[index] = (short)ByteBuffer.readUnsignedShort(buffer, (byte)5);
                definition.textureTo[index] = (short)ByteBuffer.readUnsignedShort(buffer, (byte)5);
            }
        } else if (opcode >= 60 && opcode < 70) {
            // Opcode 60 writes slot 0 and opcode 64 writes slot 4.
            definition.actions[opcode - 60] = ByteBuffer.readUnsignedShort(buffer, (byte)5);
        }

    }

    /**
     * Either shows a menu or fires a click for a list of ids, using client.selectionMode,
     * PendingList.entries and ClientState.current. An empty list does nothing. For a non-empty
     * list, a check of 1 returns before any action whatever the first id is; x, y, width and
     * height are only passed on.
     */
    static void handleSelection(ArrayList ids, int x, int y, int width, int height, byte check) {
        try {
            if (!ids.isEmpty()) {
                int firstId = (Integer)ids.get(0);
                // A first id of -1 acts only when selection mode is off: it calls
                // ModeWhere.apply(0, 0) and returns. With selection mode on, it skips the block
                // below and does nothing.
                if (firstId == -1) {
                    if (check == 1) {
                        return;
                    }

                    if (!client.selectionMode) {
                        ModeWhere.apply(0, 0, 976721852);
                        return;
                    }
                }

                if (firstId != -1) {
                    // Skips the rebuild when the first pending entry already has this id.
                    label105: {
                        if (check == 1) {
                            return;
                        }

                        if (!PendingList.entries.isEmpty()) {
                            if (check == 1) {
                                throw new IllegalStateException();
                            }

                            ListEntry entry = (ListEntry)PendingList.entries.get(0);
                            if (entry != null) {
                                if (check == 1) {
                                    throw new IllegalStateException();
                                }

                                // The stored entry id is multiplied by -1778393937 before the
                                // comparison; if it equals the first requested id, the break
                                // leaves both the list and the menu as they are.
                                if (entry.id * -1778393937 == firstId) {
                                    break label105;
                                }
                            }
                        }

                        if (check == 1) {
                            throw new IllegalStateException();
                        }

                        // When the mode is 0, no entries are built; any other mode is copied into
                        // every new entry.
                        if (ClientState.current.getMode((byte)6) != 0) {
                            if (check == 1) {
                                throw new IllegalStateException();
                            }

                            // One entry per id in list order, each from ClientConfig.listSource
                            // with 0 and false as fixed arguments; ids [42, 7] give two entries.
                            ArrayList entries = new ArrayList();

                            for(int index = 0; index < ids.size(); ++index) {
                                if (check == 1) {
                                    throw new IllegalStateException();
                                }

                                entries.add(new ListEntry(ClientConfig.listSource, (Integer)ids.get(index), 0, ClientState.current.getMode((byte)6), false));
                            }

                            if (client.selectionMode) {
                                if (check == 1) {
                                    throw new IllegalStateException();
                                }

                                // Selection mode replaces the shared pending list wholesale before
                                // the click handler runs, so every earlier entry is dropped.
                                PendingList.entries.clear();
                                PendingList.entries.addAll(entries);
                                ClickHandler.handle(x, y, width, height, -1231331929);
                            } else {
                                // Outside selection mode the entries go only to the menu builder,
                                // and PendingList keeps its old contents.
                                MenuBuilder.build(entries, x, y, width, height, false, -1882065613);
                            }
                        }
                    }

                }
            }
        } catch (RuntimeException exception) {
            // Each try block in this class rethrows a RuntimeException through ErrorWrapper.wrap
            // with a short fixed tag.
            throw ErrorWrapper.wrap(exception, "hy.ip(" + ')');
        }
    }

    /**
     * Returns true when modelIds is null or empty. Otherwise it returns true only if
     * WorldFlags.modelArchive reports every id as loaded; the loop queries every id even after a
     * miss.
     */
    public boolean isReady() {
        if (null == modelIds) {
            return true;
        } else {
            boolean ready = true;

            for(int index = 0; index < modelIds.length; ++index) {
                if (!WorldFlags.modelArchive.isFileLoaded(modelIds[index], 0, 756705879)) {
                    ready = false;
                }
            }

            return ready;
        }
    }

    CachedModelDef() {
        isMembers = false;
        // With no opcode 1, key keeps this starting value rather than 0, so the comparisons still
        // see a fixed value.
        key = 10376639;
    }

    /**
     * Mode 1 compares id plus 7 with the decoded key; any other mode compares the id directly.
     * With check at 1 or above, mode 1 always throws, and other modes throw only when the id
     * matches.
     */
    public boolean matchesId(int id, int mode, byte check) {
        try {
            if (mode == 1) {
                if (check >= 1) {
                    throw new IllegalStateException();
                } else {
                    boolean matches;
                    if (7 + id == 1953719745 * key) {
                        if (check >= 1) {
                            throw new IllegalStateException();
                        }

                        matches = true;
                    } else {
                        matches = false;
                    }

                    return matches;
                }
            } else {
                boolean matches;
                if (id == key * 1953719745) {
                    if (check >= 1) {
                        throw new IllegalStateException();
                    }

                    matches = true;
                } else {
                    matches = false;
                }

                return matches;
            }
        } catch (RuntimeException exception) {
            throw ErrorWrapper.wrap(exception, "hy.an(" + ')');
        }
    }

    /**
     * Same opcode table as decodeOpcode, without check guards. Opcode 3 is written as DEFAULT_FLAG
     * + 2 + 1 and opcode 41 as DEFAULT_ONE + 40, so editing those constants changes which bytes
     * are recognised.
     */
    void decodeBase(ByteBuffer buffer, int opcode) {
        if (1 == opcode) {
            key = buffer.readUnsignedByte(-958136833) * -10376639;
        } else if (opcode == 2) {
            int count = buffer.readUnsignedByte(2072253733);
            modelIds = new int[count];

            for(int index = 0; index < count; ++index) {
                modelIds[index] = ByteBuffer.readUnsignedShort(buffer, (byte)5);
            }
        } else if (opcode == DEFAULT_FLAG + 2 + 1) {
            isMembers = true;
        } else if (opcode == 40) {
            int count = buffer.readUnsignedByte(-1202824443);
            recolorFrom = new short[count];
            recolorTo = new short[count];

            for(int index = 0; index < count; ++index) {
                recolorFrom[index] = (short)ByteBuffer.readUnsignedShort(buffer, (byte)5);
                recolorTo[index] = (short)ByteBuffer.readUnsignedShort(buffer, (byte)5);
            }
        } else if (opcode == DEFAULT_ONE + 40) {
            int count = buffer.readUnsignedByte(-911409101);
            textureFrom = new short[count];
            textureTo = new short[count];

            for(int index = 0; index < count; ++index) {
                textureFrom[index] = (short)ByteBuffer.readUnsignedShort(buffer, (byte)5);
                textureTo[index] = (short)ByteBuffer.readUnsignedShort(buffer, (byte)5);
            }
        } else if (opcode >= DEFAULT_FLAG - 955689401 && opcode < 1525802116) {
            actions[opcode - 60] = ByteBuffer.readUnsignedShort(buffer, (byte)5);
        }

    }

    /**
     * Consumes the buffer up to and including the 0 opcode, passing each other opcode to
     * decodeOpcode with a check above 767905562, which clears all of its guards.
     */
    void decodeAll(ByteBuffer buffer) {
        while(true) {
            int opcode = buffer.readUnsignedByte(-1287166747);
            if (DEFAULT_FLAG == opcode) {
                return;
            }

            decodeOpcode(buffer, opcode, 1652620868);
        }
    }

    /**
     * Returns the index of the smallest weight among slots that hold a non-negative value, or -1
     * when there is none. The strict less-than keeps the first of equal weights. With slots [5,
     * -1, 3] and weights [9, 1, 4], index 1 is skipped and index 2 wins with weight 4. weights
     * must be at least as long as slots.
     */
    public static int findLowestIndex(SortedEntries entries) {
        int length = entries.slots.length;
        int bestIndex = -1;
        // This start value also sets a cap: a weight of 1885320806 or more is never chosen, so
        // such slots alone give -1.
        int lowest = 1885320806;

        for(int index = 0; index < length; ++index) {
            if (entries.slots[index] >= 0 && entries.weights[index] < lowest) {
                bestIndex = index;
                lowest = entries.weights[index];
            }
        }

        return bestIndex;
    }

    /**
     * Same opcode table and field writes as decodeAlt and decodeBase; decodeOpcode holds the byte
     * layout.
     */
    void decodeSecond(ByteBuffer buffer, int opcode) {
        if (opcode == 1) {
            key = buffer.readUnsignedByte(-465422510) * -10376639;
        } else if (opcode == 2) {
            int count = buffer.readUnsignedByte(-1048557753);
            modelIds = new int[count];

            for(int index = 0; index < count; ++index) {
                modelIds[index] = ByteBuffer.readUnsignedShort(buffer, (byte)5);
            }
        } else if (opcode == 3) {
            isMembers = true;
        } else if (opcode == 40) {
            int count = buffer.readUnsignedByte(1801220242);
            recolorFrom = new short[count];
            recolorTo = new short[count];

            for(int index = 0; index < count; ++index) {
                recolorFrom[index] = (short)ByteBuffer.readUnsignedShort(buffer, (byte)5);
                recolorTo[index] = (short)ByteBuffer.readUnsignedShort(buffer, (byte)5);
            }
        } else if (opcode == 41) {
            int count = buffer.readUnsignedByte(859703538);
            textureFrom = new short[count];
            textureTo = new short[count];

            for(int index = 0; index < count; ++index) {
                textureFrom[index] = (short)ByteBuffer.readUnsignedShort(buffer, (byte)5);
                textureTo[index] = (short)ByteBuffer.readUnsignedShort(buffer, (byte)5);
            }
        } else if (opcode >= 60 && opcode < 70) {
            actions[opcode - 60] = ByteBuffer.readUnsignedShort(buffer, (byte)5);
        }

    }

    /**
     * Clears both ModelDefinition caches, definitions first and then models, and touches nothing
     * in this class.
     */
    public static void preload(byte check) {
        try {
            ModelDefinition.definitionCache.clear();
            ModelDefinition.modelCache.clear();
        } catch (RuntimeException exception) {
            throw ErrorWrapper.wrap(exception, "hy.at(" + ')');
        }
    }

    /**
     * Returns null when modelIds is null. Otherwise it loads every id from WorldFlags.modelArchive
     * in array order, merges them, and applies recolors and then retextures. With ids [10, 11],
     * both parts are loaded and combined into a new Model before any color change.
     */
    public Model buildModel() {
        if (modelIds == null) {
            return null;
        } else {
            Model[] parts = new Model[modelIds.length];

            for(int index = 0; index < modelIds.length; ++index) {
                parts[index] = Model.load(WorldFlags.modelArchive, modelIds[index], 0);
            }

            Model model;
            // A single part is used as loaded, so the recolor and retexture calls below act on
            // that loaded object itself.
            if (1 == parts.length) {
                model = parts[0];
            } else {
                model = new Model(parts, parts.length);
            }

            int index;
            // Recolors run before retextures, each in decode order; indexing recolorTo by
            // recolorFrom's length is valid because the decoders size both arrays from one count.
            if (recolorFrom != null) {
                for(index = 0; index < recolorFrom.length; ++index) {
                    model.recolor(recolorFrom[index], recolorTo[index]);
                }
            }

            if (textureFrom != null) {
                for(index = 0; index < textureFrom.length; ++index) {
                    Model.retexture(model, textureFrom[index], textureTo[index]);
                }
            }

            return model;
        }
    }

    /**
     * Builds a model from the five action slots, skipping -1 entries and packing the rest. Actions
     * [-1, 12, -1, 30, -1] give parts [model 12, model 30] and a partCount of 2. It then recolors
     * and retextures as buildModel does.
     */
    public Model buildModelWithOffsets(int check) {
        try {
            Model[] parts = new Model[5];
            int partCount = 0;

            int index;
            Model model;
            for(index = 0; index < 5; ++index) {
                // The loop always runs its first pass, so any check other than -1793120611 throws
                // here before any model is loaded.
                if (check != -1793120611) {
                    throw new IllegalStateException();
                }

                if (-1 != actions[index]) {
                    if (check != -1793120611) {
                        throw new IllegalStateException();
                    }

                    parts[partCount++] = Model.load(WorldFlags.modelArchive, actions[index], 0);
                }
            }

            // Unlike buildModel, this always builds a new merged Model, even for one part or none.
            model = new Model(parts, partCount);
            if (null != recolorFrom) {
                if (check != -1793120611) {
                    throw new IllegalStateException();
                }

                for(index = 0; index < recolorFrom.length; ++index) {
                    if (check != -1793120611) {
                        throw new IllegalStateException();
                    }

                    model.recolor(recolorFrom[index], recolorTo[index]);
                }
            }

            if (null != textureFrom) {
                for(index = 0; index < textureFrom.length; ++index) {
                    if (check != -1793120611) {
                        throw new IllegalStateException();
                    }

                    Model.retexture(model, textureFrom[index], textureTo[index]);
                }
            }

            return model;
        } catch (RuntimeException exception) {
            throw ErrorWrapper.wrap(exception, "hy.aw(" + ')');
        }
    }

    /**
     * The same comparison as matchesId without the check: in mode 1, id 3 matches when the decoded
     * key is 10, and in other modes id 10 matches.
     */
    public boolean idMatches(int id, int mode) {
        if (mode == DEFAULT_FLAG + 1) {
            return 7 + id == 1953719745 * key;
        } else {
            return id == key * 1953719745;
        }
    }

    /**
     * Returns true unless a used action slot names a file that WorldFlags.modelArchive has not
     * loaded; all five slots at -1 return true. checkTexturesLoaded and areActionsLoaded return
     * the same result.
     */
    public boolean checkActionsLoaded() {
        boolean loaded = true;

        for(int index = 0; index < 5; ++index) {
            if (-1 != actions[index] && !WorldFlags.modelArchive.isFileLoaded(actions[index], 0, 756705879)) {
                loaded = false;
            }
        }

        return loaded;
    }

    /**
     * Static form of idMatches, applied to the given definition.
     */
    public static boolean matchesKey(CachedModelDef definition, int id, int mode) {
        if (definition == null) {
            definition.buildModel();
        }

        if (mode == DEFAULT_FLAG + 1) {
            return 7 + id == 1953719745 * definition.key;
        } else {
            return id == definition.key * 1953719745;
        }
    }

    /**
     * Same opcode table as decodeOpcode, applied to this definition without check guards.
     */
    void decodeAlt(ByteBuffer buffer, int opcode) {
        if (opcode == 1) {
            key = buffer.readUnsignedByte(-314467643) * -10376639;
        } else if (opcode == 2) {
            int count = buffer.readUnsignedByte(-287134646);
            modelIds = new int[count];

            for(int index = 0; index < count; ++index) {
                modelIds[index] = ByteBuffer.readUnsignedShort(buffer, (byte)5);
            }
        } else if (opcode == 3) {
            isMembers = true;
        } else if (opcode == 40) {
            int count = buffer.readUnsignedByte(-1017723455);
            recolorFrom = new short[count];
            recolorTo = new short[count];

            for(int index = 0; index < count; ++index) {
                recolorFrom[index] = (short)ByteBuffer.readUnsignedShort(buffer, (byte)5);
                recolorTo[index] = (short)ByteBuffer.readUnsignedShort(buffer, (byte)5);
            }
        } else if (opcode == 41) {
            int count = buffer.readUnsignedByte(122906893);
            textureFrom = new short[count];
            textureTo = new short[count];

            for(int index = 0; index < count; ++index) {
                textureFrom[index] = (short)ByteBuffer.readUnsignedShort(buffer, (byte)5);
                textureTo[index] = (short)ByteBuffer.readUnsignedShort(buffer, (byte)5);
            }
        } else if (opcode >= 60 && opcode < 70) {
            actions[opcode - 60] = ByteBuffer.readUnsignedShort(buffer, (byte)5);
        }

    }

    /**
     * Reads the action slots, not textureFrom or textureTo, and gives the same result as
     * checkActionsLoaded.
     */
    public boolean checkTexturesLoaded() {
        boolean loaded = true;

        for(int index = 0; index < 5; ++index) {
            if (-1 != actions[index] && !WorldFlags.modelArchive.isFileLoaded(actions[index], 0, 756705879)) {
                loaded = false;
            }
        }

        return loaded;
    }

    /**
     * Prefers the result of WidgetLookup.resolve and falls back to source.parent only when that is
     * null, so it returns null only when both are null.
     */
    static PlaceholderSource resolveParent(PlaceholderSource source, byte check) {
        try {
            PlaceholderSource parent = WidgetLookup.resolve(source, 667436832);
            if (parent == null) {
                parent = source.parent;
            }

            return parent;
        } catch (RuntimeException exception) {
            throw ErrorWrapper.wrap(exception, "hy.nd(" + ')');
        }
    }

    /**
     * Static counterpart of decodeAll, with the same loop, the same stop opcode and a check that
     * clears decodeOpcode's guards.
     */
    public static void decodeInto(CachedModelDef definition, ByteBuffer buffer) {
        if (definition == null) {
            definition.buildModelCopy();
        }

        while(true) {
            int opcode = buffer.readUnsignedByte(20268731);
            if (DEFAULT_FLAG == opcode) {
                return;
            }

            definition.decodeOpcode(buffer, opcode, 2135649040);
        }
    }

    /**
     * With a check of 32 it returns the same result as areActionsLoaded. Any other check throws at
     * the first slot that is not -1, but if all five slots are -1 it returns true whatever the
     * check.
     */
    public static boolean allActionsReady(CachedModelDef definition, byte check) {
        if (definition == null) {
            return definition.allActionsPresent(check);
        }

        try {
            boolean ready = true;

            for(int index = 0; index < 5; ++index) {
                if (-1 != definition.actions[index]) {
                    if (check != 32) {
                        throw new IllegalStateException();
                    }

                    if (!WorldFlags.modelArchive.isFileLoaded(definition.actions[index], 0, 756705879)) {
                        if (check != 32) {
                            throw new IllegalStateException();
                        }

                        ready = false;
                    }
                }
            }

            return ready;
        } catch (RuntimeException exception) {
            throw ErrorWrapper.wrap(exception, "hy.ak(" + ')');
        }
    }

    /**
     * Same steps and the same result as buildModel and buildModelFrom.
     */
    public Model buildModelCopy() {
        if (null == modelIds) {
            return null;
        } else {
            Model[] parts = new Model[modelIds.length];

            for(int index = 0; index < modelIds.length; ++index) {
                parts[index] = Model.load(WorldFlags.modelArchive, modelIds[index], 0);
            }

            Model model;
            if (1 == parts.length) {
                model = parts[0];
            } else {
                model = new Model(parts, parts.length);
            }

            int index;
            if (recolorFrom != null) {
                for(index = 0; index < recolorFrom.length; ++index) {
                    model.recolor(recolorFrom[index], recolorTo[index]);
                }
            }

            if (textureFrom != null) {
                for(index = 0; index < textureFrom.length; ++index) {
                    Model.retexture(model, textureFrom[index], textureTo[index]);
                }
            }

            return model;
        }
    }

    /**
     * Needs a check below -884222249. A higher check throws when modelIds is null or on the first
     * id, while an empty array returns true for any check because the loop body never runs.
     */
    public boolean areModelsReady(int check) {
        try {
            if (null == modelIds) {
                if (check >= -884222249) {
                    throw new IllegalStateException();
                } else {
                    return true;
                }
            } else {
                boolean ready = true;

                for(int index = 0; index < modelIds.length; ++index) {
                    if (check >= -884222249) {
                        throw new IllegalStateException();
                    }

                    if (!WorldFlags.modelArchive.isFileLoaded(modelIds[index], 0, 756705879)) {
                        if (check >= -884222249) {
                            throw new IllegalStateException();
                        }

                        ready = false;
                    }
                }

                return ready;
            }
        } catch (RuntimeException exception) {
            throw ErrorWrapper.wrap(exception, "hy.ae(" + ')');
        }
    }

    /**
     * Static buildModel for the given definition, which also needs a check below 1102186593. A
     * higher check throws once modelIds is null or holds any entry.
     */
    public static Model createModel(CachedModelDef definition, int check) {
        if (definition == null) {
            return definition.decodeModelOffsets(check);
        } else {
            try {
                if (definition.modelIds == null) {
                    if (check >= 1102186593) {
                        throw new IllegalStateException();
                    } else {
                        return null;
                    }
                } else {
                    Model[] parts = new Model[definition.modelIds.length];

                    for(int index = 0; index < definition.modelIds.length; ++index) {
                        if (check >= 1102186593) {
                            throw new IllegalStateException();
                        }

                        parts[index] = Model.load(WorldFlags.modelArchive, definition.modelIds[index], 0);
                    }

                    Model model;
                    if (1 == parts.length) {
                        if (check >= 1102186593) {
                            throw new IllegalStateException();
                        }

                        model = parts[0];
                    } else {
                        model = new Model(parts, parts.length);
                    }

                    int index;
                    if (definition.recolorFrom != null) {
                        if (check >= 1102186593) {
                            throw new IllegalStateException();
                        }

                        for(index = 0; index < definition.recolorFrom.length; ++index) {
                            if (check >= 1102186593) {
                                throw new IllegalStateException();
                            }

                            model.recolor(definition.recolorFrom[index], definition.recolorTo[index]);
                        }
                    }

                    if (definition.textureFrom != null) {
                        if (check >= 1102186593) {
                            throw new IllegalStateException();
                        }

                        for(index = 0; index < definition.textureFrom.length; ++index) {
                            if (check >= 1102186593) {
                                throw new IllegalStateException();
                            }

                            Model.retexture(model, definition.textureFrom[index], definition.textureTo[index]);
                        }
                    }

                    return model;
                }
            } catch (RuntimeException exception) {
                throw ErrorWrapper.wrap(exception, "hy.aj(" + ')');
            }
        }
    }

    /**
     * Opcode layout: 1 is one byte for key; 2 is a count byte then that many unsigned-short model
     * ids; 3 sets isMembers with no payload; 40 and 41 are a count byte then that many pairs of
     * unsigned shorts; 60 to 64 are one unsigned short into actions. Every caller shown passes a
     * check above 767905562, so none of the guards below fire for those callers.
     */
    void decodeOpcode(ByteBuffer buffer, int opcode, int check) {
        try {
            if (1 == opcode) {
                if (check <= DEFAULT_FLAG + 767905562) {
                    throw new IllegalStateException();
                }

                key = buffer.readUnsignedByte(-1202287944) * -10376639;
            } else if (opcode == 2) {
                if (check <= 767905562) {
                    return;
                }

                int count = buffer.readUnsignedByte(-1058538897);
                modelIds = new int[count];

                for(int index = 0; index < count; ++index) {
                    if (check <= 767905562) {
                        throw new IllegalStateException();
                    }

                    modelIds[index] = ByteBuffer.readUnsignedShort(buffer, (byte)5);
                }
            } else if (opcode == 3) {
                if (check <= 767905562) {
                    throw new IllegalStateException();
                }

                isMembers = true;
            } else if (opcode == 40) {
                if (check <= 767905562) {
                    throw new IllegalStateException();
                }

                int count = buffer.readUnsignedByte(-918416473);
                recolorFrom = new short[count];
                recolorTo = new short[count];

                for(int index = 0; index < count; ++index) {
                    recolorFrom[index] = (short)ByteBuffer.readUnsignedShort(buffer, (byte)5);
                    recolorTo[index] = (short)ByteBuffer.readUnsignedShort(buffer, (byte)5);
                }
            } else if (opcode == 41) {
                if (check <= 767905562) {
                    return;
                }

                int count = buffer.readUnsignedByte(-2623900);
                textureFrom = new short[count];
                textureTo = new short[count];

                for(int index = 0; index < count; ++index) {
                    if (check <= 767905562) {
                        throw new IllegalStateException();
                    }

                    textureFrom[index] = (short)ByteBuffer.readUnsignedShort(buffer, (byte)5);
                    textureTo[index] = (short)ByteBuffer.readUnsignedShort(buffer, (byte)5);
                }
            } else if (opcode >= 60) {
                if (check <= 767905562) {
                    return;
                }

                if (opcode < 70) {
                    actions[opcode - 60] = ByteBuffer.readUnsignedShort(buffer, (byte)5);
                }
            }

        } catch (RuntimeException exception) {
            throw ErrorWrapper.wrap(exception, "hy.ag(" + ')');
        }
    }

    /**
     * Same rule as checkActionsLoaded: only slots that are not -1 are checked against
     * WorldFlags.modelArchive.
     */
    public boolean areActionsLoaded() {
        boolean loaded = true;

        for(int index = 0; index < 5; ++index) {
            if (-1 != actions[index] && !WorldFlags.modelArchive.isFileLoaded(actions[index], 0, 756705879)) {
                loaded = false;
            }
        }

        return loaded;
    }

    /**
     * Same rule as allActionsReady; a check other than 32 throws once a non-empty slot is reached.
     */
    public boolean allActionsPresent(byte check) {
        try {
            boolean present = true;

            for(int index = 0; index < 5; ++index) {
                if (-1 != actions[index]) {
                    if (check != 32) {
                        throw new IllegalStateException();
                    }

                    if (!WorldFlags.modelArchive.isFileLoaded(actions[index], 0, 756705879)) {
                        if (check != 32) {
                            throw new IllegalStateException();
                        }

                        present = false;
                    }
                }
            }

            return present;
        } catch (RuntimeException exception) {
            throw ErrorWrapper.wrap(exception, "hy.ak(" + ')');
        }
    }

    /**
     * Like buildModelWithOffsets, but it takes its five candidates from modelIds[0] to
     * modelIds[4], so modelIds must be non-null and hold at least five entries. Entries equal to
     * -1 are skipped, and the same fixed check is required.
     */
    public Model decodeModelOffsets(int check) {
        try {
            Model[] parts = new Model[5];
            int partCount = 0;

            int index;
            Model model;
            for(index = 0; index < 5; ++index) {
                if (check != -1793120611) {
                    throw new IllegalStateException();
                }

                if (-1 != modelIds[index]) {
                    if (check != -1793120611) {
                        throw new IllegalStateException();
                    }

                    parts[partCount++] = Model.load(WorldFlags.modelArchive, modelIds[index], 0);
                }
            }

            model = new Model(parts, partCount);
            if (null != recolorFrom) {
                if (check != -1793120611) {
                    throw new IllegalStateException();
                }

                for(index = 0; index < recolorFrom.length; ++index) {
                    if (check != -1793120611) {
                        throw new IllegalStateException();
                    }

                    model.recolor(recolorFrom[index], recolorTo[index]);
                }
            }

            if (null != textureFrom) {
                for(index = 0; index < textureFrom.length; ++index) {
                    if (check != -1793120611) {
                        throw new IllegalStateException();
                    }

                    Model.retexture(model, textureFrom[index], textureTo[index]);
                }
            }

            return model;
        } catch (RuntimeException exception) {
            throw ErrorWrapper.wrap(exception, "hy.aw(" + ')');
        }
    }

    /**
     * Static buildModel for the given definition; it returns null when that definition has no
     * model ids.
     */
    public static Model buildModelFrom(CachedModelDef definition) {
        if (definition == null) {
            definition.checkTexturesLoaded();
        }

        if (definition.modelIds == null) {
            return null;
        } else {
            Model[] parts = new Model[definition.modelIds.length];

            for(int index = 0; index < definition.modelIds.length; ++index) {
                parts[index] = Model.load(WorldFlags.modelArchive, definition.modelIds[index], 0);
            }

            Model model;
            if (1 == parts.length) {
                model = parts[0];
            } else {
                model = new Model(parts, parts.length);
            }

            int index;
            if (definition.recolorFrom != null) {
                for(index = 0; index < definition.recolorFrom.length; ++index) {
                    model.recolor(definition.recolorFrom[index], definition.recolorTo[index]);
                }
            }

            if (definition.textureFrom != null) {
                for(index = 0; index < definition.textureFrom.length; ++index) {
                    Model.retexture(model, definition.textureFrom[index], definition.textureTo[index]);
                }
            }

            return model;
        }
    }

    /**
     * Checks the cache first and returns a hit as the shared cached object. A null store returns
     * null without caching. Otherwise it asks store for file 3, id, and decodes the bytes into a
     * fresh definition.
     */
    public static CachedModelDef getById(int id) {
        CachedModelDef definition = (CachedModelDef) CacheLookup.get(cache, id);

        if(definition != null) {
            return definition;
        } else if(store == null) {
            return null;
        } else {
            byte[] bytes = store.getFile(3, id, 1484167843);
            definition = new CachedModelDef();

            if(bytes != null) {
                // decode throws for a check at or below -92117231; each loader passes a large
                // positive value.
                definition.decode(new ByteBuffer(bytes), 10387054);
            }

            // The definition is cached even when store returned no bytes, so a missing id yields
            // an empty definition, with no models and every action slot -1, that later lookups
            // reuse.
            cache.put(definition, id);
            return definition;
        }
    }

    /**
     * Same steps and caching as getById.
     */
    public static CachedModelDef fetchById(int id) {
        CachedModelDef definition = (CachedModelDef) CacheLookup.get(cache, id);
        if(null != definition) {
            return definition;
        } else if(store == null) {
            return null;
        } else {
            byte[] bytes = store.getFile(3, id, -1264877768);
            definition = new CachedModelDef();
            if(null != bytes) {
                definition.decode(new ByteBuffer(bytes), 659043276);
            }

            cache.put(definition, id);
            return definition;
        }
    }

    /**
     * Same steps and caching as getById.
     */
    public static CachedModelDef loadById(int id) {
        CachedModelDef definition = (CachedModelDef) CacheLookup.get(cache, id);
        if(null != definition) {
            return definition;
        } else if(store == null) {
            return null;
        } else {
            byte[] bytes = store.getFile(3, id, -1463995182);
            definition = new CachedModelDef();
            if(null != bytes) {
                definition.decode(new ByteBuffer(bytes), 1581137553);
            }

            cache.put(definition, id);
            return definition;
        }
    }

    // Reads opcodes until the terminating 0.
    void decode(ByteBuffer buffer, int check) {
        try {
            for(int opcode; (opcode = buffer.readUnsignedByte(1780053824)) != DEFAULT_FLAG; this.decodeOpcode(buffer, opcode, 1518553920)) {
            }

            // This test runs only after opcode 0, so a failing check throws after the whole buffer
            // has already been decoded into this object.
            if (check <= -92117231) {
                throw new IllegalStateException();
            }
        } catch (RuntimeException exception) {
            throw ErrorWrapper.wrap(exception, "hy.at(" + ')');
        }
    }

    /** matchesId under the name PlayerAppearance calls. */
    public boolean matchesPart(int part, int gender, byte check) {
        // gender becomes matchesId's mode, so a gender of 1 applies the offset of 7 to part.
        return matchesId(part, gender, check);
    }

    /** areModelsReady under the name PlayerAppearance calls. */
    public boolean isBodyModelReady(int check) {
        // PlayerAppearance must pass a check below -884222249, or this throws for any definition
        // whose modelIds is null or non-empty.
        return areModelsReady(check);
    }

    /** createModel under the name PlayerAppearance calls. */
    public static Model getBodyModel(CachedModelDef definition, int check) {
        // The check must stay below 1102186593, or this throws for any definition whose modelIds
        // is null or non-empty.
        return createModel(definition, check);
    }

    /** allActionsReady under the name PlayerAppearance calls. */
    public static boolean isHeadModelReady(CachedModelDef definition, byte check) {
        // Only a check of 32 lets a definition with a used action slot through without throwing.
        return allActionsReady(definition, check);
    }

    /** buildModelWithOffsets under the name PlayerAppearance calls. */
    public Model getHeadModel(int check) {
        // Only a check of -1793120611 avoids the IllegalStateException.
        return buildModelWithOffsets(check);
    }
}
