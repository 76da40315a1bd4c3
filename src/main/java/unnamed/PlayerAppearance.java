/*
 * Holds a player's look as twelve slot values, five color indices, a gender and an optional NPC
 * transform, and turns that state into lit, animated body models and chat-head models. Slot values
 * in equipmentIds and defaultKitIds share one scheme: 0 is empty, 256 to 2047 is a body kit offset
 * by 256, and 2048 or more is an item offset by 2048. Setters such as setKits, equipItem, setColor
 * and the kit and color cyclers finish by recomputing appearanceHash, which evicts the previous
 * entry from the shared modelCache. buildModel and getModel use that hash as the cache key, and
 * idByHashCache maps the same key to a model id.
 */
package unnamed;

import java.util.Arrays;

import net.runelite.api.ColorTextureOverride;
import net.runelite.api.PlayerComposition;
import net.runelite.api.kit.KitType;

/**
 * Implements PlayerComposition, so outside code reads gender, colors, slots and overrides through
 * the interface; the array getters hand out the live arrays.
 */
public class PlayerAppearance implements PlayerComposition {
    /**
     * Per color slot i, the shade table indexed by colors[i]; model builders apply a shade only
     * when colors[i] is below defaultColors[i].length.
     */
    public static short[][] defaultColors;
    /**
     * Shared by all appearances, holds up to 260 models keyed by the decoded appearance hash,
     * possibly XORed with animation overrides; hash recomputation removes the previous key when
     * the hash changes or dirty is set.
     */
    public static LruCache modelCache = new LruCache(260);
    /**
     * Maps the same model key (or an NPC key) to an Integer model id so that equal appearances get
     * equal ids.
     */
    public static CharSequences idByHashCache = new CharSequences(16, TableDefaults.defaultConfig);
    public static final int MAX_KIT_INDEX = 62;
    /**
     * Slot values at or above this are items; subtracting it gives the item id, so 6199 stands for
     * item 4151.
     */
    public static final int EQUIP_OFFSET = 2048;
    /**
     * Shared counter from which new model ids are taken on an idByHashCache miss; it is kept in
     * scaled form and only the model id methods change it.
     */
    public static int idCounter = 0;
    /**
     * Slot values from this up to 2047 are kits; subtracting gives the kit index, so 300 is kit
     * 44. The offset keeps kit 0 (stored as 256) apart from the empty value 0.
     */
    static final int KIT_OFFSET = 256;
    static final int UNUSED_SLOT = 23;
    /**
     * Stored scaled: writers multiply by 101631353 and readers multiply by -941255479, as
     * getGender does; reading the raw field gives the scaled number, not 0 or 1.
     */
    public int gender = 0;
    /**
     * Written by setAppearance and its variants as 151397069 times the given value; the copy
     * constructor carries it over from the source.
     */
    public int poseSeed = -151397069;
    /**
     * Stored scaled: read back by multiplying by 5134927487433058529L and written by multiplying
     * by -5952686814464238815L. A decoded 0 means no hash has been computed yet, which the
     * eviction rule uses to skip removal.
     */
    long appearanceHash;
    /**
     * Scaled key of the last body model built and stored; when parts are not ready, the model
     * builders fall back to the model under this key instead of returning null at once.
     */
    long cachedAppearanceHash;
    /**
     * Twelve slots in the same value ranges as equipmentIds; used to restore kit slots when gender
     * switches back to the base gender. It is not part of the hash.
     */
    int[] defaultKitIds;
    /**
     * Twelve slots: 0 empty, 256 to 2047 a kit, 2048 and up an item. Index 0 is treated as the
     * head slot by the hair logic, and parts 0 to 6 map onto slots through SlotMapper.slotForPart.
     */
    int[] equipmentIds;
    /**
     * Five palette indices, one per color slot; each indexes PlayerColors.bodyColors[i] and
     * defaultColors[i]. Only these five are hashed and encoded.
     */
    int[] colors;
    /**
     * When true, each hash recomputation removes the previous model from modelCache even if the
     * hash did not change.
     */
    boolean dirty = false;
    /**
     * Per-slot recolor and retexture entries, indexed in parallel with equipmentIds. The array and
     * its entries may be null; replacement colors and textures feed the hash.
     */
    KitRecolor[] colorTextureOverrides;
    /**
     * Stored scaled: written as 361232867 times the id and read with 1504383947. A decoded -1
     * means a plain player; any other value makes the model builders use that NPC's models instead
     * of the slots.
     */
    int transformedNpcId;

    /**
     * Copies another appearance. The three int arrays are copied so later edits to the source do
     * not reach this one; the override array is copied shallowly, so its KitRecolor entries stay
     * shared.
     */
    PlayerAppearance(PlayerAppearance source) {
        // A null source leaves every field at its default, with all three arrays null until a
        // setter runs.
        if (source == null) {
            return;
        }
        int[] equipmentCopy = Arrays.copyOf(source.equipmentIds, source.equipmentIds.length);
        KitRecolor[] overridesCopy = null;
        if (source.colorTextureOverrides != null) {
            overridesCopy = Arrays.copyOf(source.colorTextureOverrides, source.colorTextureOverrides.length);
        }
        int[] colorsCopy = Arrays.copyOf(source.colors, source.colors.length);
        // Gender and NPC id are decoded from the source before being passed on, because setKits
        // scales them again on write; dirty is false so the copy keeps the source's cached model
        // if the hash matches.
        setAppearance(Arrays.copyOf(source.defaultKitIds, source.defaultKitIds.length), equipmentCopy, overridesCopy, false, colorsCopy, source.gender * -941255479, source.transformedNpcId * 1504383947, source.poseSeed * 1035639301, 4273917);
    }

    public PlayerAppearance() {
    }

    /**
     * Re-runs setKits with the current arrays and decoded values; the arrays are not null, so its
     * only effect is a fresh hash and, if that hash changed or dirty is set, eviction of the old
     * model. Guard 2 passes setKits' check.
     */
    void refreshModel(byte guard) {
        try {
            setKits(defaultKitIds, equipmentIds, colors, gender * -941255479, 1504383947 * transformedNpcId, (byte) 2);
        } catch (RuntimeException e) {
            throw ErrorReporter.wrap(e, new StringBuilder().append("oa.az(").append(')').toString());
        }
    }

    /**
     * Overrides and dirty are stored before setKits because the hash that setKits computes
     * includes the overrides, and dirty decides whether the old model is evicted; setting them
     * afterwards would leave the hash stale.
     */
    public void setAppearance(int[] defaultKitIds, int[] offsetEquipmentIds, KitRecolor[] textureOverrides, boolean dirty, int[] colors, int gender, int transformedNpcId, int poseSeed, int guard) {
        try {
            this.colorTextureOverrides = textureOverrides;
            this.dirty = dirty;
            this.poseSeed = 151397069 * poseSeed;
            setKits(defaultKitIds, offsetEquipmentIds, colors, gender, transformedNpcId, (byte) 81);
        } catch (RuntimeException e) {
            throw ErrorReporter.wrap(e, new StringBuilder().append("oa.av(").append(')').toString());
        }
    }

    /**
     * Same steps as setAppearance with no guard and no error wrapping.
     */
    public void applyOverrides(int[] defaultKitIds, int[] offsetEquipmentIds, KitRecolor[] textureOverrides, boolean dirty, int[] colors, int gender, int transformedNpcId, int poseSeed) {
        this.colorTextureOverrides = textureOverrides;
        this.dirty = dirty;
        this.poseSeed = 151397069 * poseSeed;
        setKits(defaultKitIds, offsetEquipmentIds, colors, gender, transformedNpcId, (byte) 18);
    }

    /**
     * Same steps as applyOverrides; only the guard byte passed to setKits differs, and every one
     * used here is above 1.
     */
    public void applyAppearance(int[] defaultKitIds, int[] offsetEquipmentIds, KitRecolor[] textureOverrides, boolean dirty, int[] colors, int gender, int transformedNpcId, int poseSeed) {
        this.colorTextureOverrides = textureOverrides;
        this.dirty = dirty;
        this.poseSeed = 151397069 * poseSeed;
        setKits(defaultKitIds, offsetEquipmentIds, colors, gender, transformedNpcId, (byte) 73);
    }

    public void applyScaledAppearance(int[] defaultKitIds, int[] offsetEquipmentIds, KitRecolor[] textureOverrides, boolean dirty, int[] colors, int gender, int transformedNpcId, int poseSeed) {
        this.colorTextureOverrides = textureOverrides;
        this.dirty = dirty;
        this.poseSeed = 811407440 * poseSeed;
        setKits(defaultKitIds, offsetEquipmentIds, colors, gender, transformedNpcId, (byte) 80);
    }

    /**
     * Same effect as setKits with no guard and no error wrapping: null arrays become default kits
     * for the gender, the arrays are kept by reference and the hash is recomputed.
     */
    public void setKitsUnchecked(int[] defaultKitIds, int[] offsetEquipmentIds, int[] colors, int gender, int transformedNpcId) {
        if (defaultKitIds == null) {
            defaultKitIds = buildKitIdsStatic(this, gender, 2069657652);
        }
        if (null == offsetEquipmentIds) {
            offsetEquipmentIds = buildKitIdsStatic(this, gender, 968460702);
        }
        this.defaultKitIds = defaultKitIds;
        this.equipmentIds = offsetEquipmentIds;
        this.colors = colors;
        this.gender = 101631353 * gender;
        this.transformedNpcId = 361232867 * transformedNpcId;
        updateHash(this, (byte) -1);
    }

    /**
     * Identical in effect to setKitsUnchecked.
     */
    public void replaceKits(int[] defaultKitIds, int[] offsetEquipmentIds, int[] colors, int gender, int transformedNpcId) {
        if (defaultKitIds == null) {
            defaultKitIds = buildKitIdsStatic(this, gender, -817405794);
        }
        if (null == offsetEquipmentIds) {
            offsetEquipmentIds = buildKitIdsStatic(this, gender, -1431738362);
        }
        this.defaultKitIds = defaultKitIds;
        this.equipmentIds = offsetEquipmentIds;
        this.colors = colors;
        this.gender = 101631353 * gender;
        this.transformedNpcId = 361232867 * transformedNpcId;
        updateHash(this, (byte) -1);
    }

    /**
     * Installs slot, default and color arrays plus gender and NPC id, then recomputes the hash.
     * The gender and NPC id arrive decoded and are scaled here on write.
     */
    public void setKits(int[] defaultKitIds, int[] offsetEquipmentIds, int[] colors, int gender, int transformedNpcId, byte guard) {
        try {
            // A null array is replaced by the first-match default kits for the gender; a guard of
            // 1 or less throws instead, and every caller in this class passes a larger value.
            if (defaultKitIds == null) {
                if (guard <= 1) {
                    throw new IllegalStateException();
                }
                defaultKitIds = buildKitIdsStatic(this, gender, -833268089);
            }
            if (null == offsetEquipmentIds) {
                if (guard <= 1) {
                    throw new IllegalStateException();
                }
                offsetEquipmentIds = buildKitIdsStatic(this, gender, -561110701);
            }
            // Arrays are stored by reference, not copied, so a caller that keeps and later edits
            // them changes this appearance without a rehash; call refreshModel or setHash after
            // such edits.
            this.defaultKitIds = defaultKitIds;
            this.equipmentIds = offsetEquipmentIds;
            this.colors = colors;
            this.gender = 101631353 * gender;
            this.transformedNpcId = 361232867 * transformedNpcId;
            // The hash runs last so that it sees every field just written.
            updateHash(this, (byte) -1);
        } catch (RuntimeException e) {
            throw ErrorReporter.wrap(e, new StringBuilder().append("oa.at(").append(')').toString());
        }
    }

    /**
     * Static twin of refreshModel: reinstalls the current arrays and recomputes the hash.
     */
    public static void reapply(PlayerAppearance appearance) {
        appearance.setKits(appearance.defaultKitIds, appearance.equipmentIds, appearance.colors, appearance.gender * -941255479, 1504383947 * appearance.transformedNpcId, (byte) 74);
    }

    public static int[] buildKitIdsStatic(PlayerAppearance appearance, int gender, int guard) {
        if (appearance == null) {
            return appearance.buildKitIds(gender, gender);
        }
        try {
            // Twelve slots start at 0; only the slots SlotMapper.slotForPart returns for parts 0
            // to 6 are filled, and the rest stay empty.
            int[] kitIds = new int[12];
            for (int part = 0; part < 7; part++) {
                if (guard == 1074266368) {
                    throw new IllegalStateException();
                }
                // The product of kitCount and -2022221137 is the number of kit definitions
                // scanned, in index order.
                for (int kitId = 0; kitId < ScriptCounter.kitCount * -2022221137; kitId++) {
                    if (guard == 1074266368) {
                        throw new IllegalStateException();
                    }
                    CachedModelDef kit = KitLoader.load(kitId, (byte) 12);
                    if (null != kit) {
                        if (guard == 1074266368) {
                            throw new IllegalStateException();
                        }
                        // Non-selectable kits are skipped and the first kit that matches the part
                        // and gender wins; if kit 3 is the first match for part 0, that part's
                        // slot gets 259. A part with no match keeps 0.
                        if (!kit.nonSelectable && kit.matchesPart(part, gender, (byte) -72)) {
                            if (guard == 1074266368) {
                                throw new IllegalStateException();
                            }
                            kitIds[SlotMapper.slotForPart(part, 509279286)] = kitId + 256;
                            break;
                        }
                    }
                }
            }
            return kitIds;
        } catch (RuntimeException e) {
            throw ErrorReporter.wrap(e, new StringBuilder().append("oa.ag(").append(')').toString());
        }
    }

    public static int[] buildRawKitIds(PlayerAppearance appearance, int gender) {
        if (appearance == null) {
            return appearance.getEquipmentIds();
        }
        int[] kitIds = new int[12];
        for (int part = 0; part < 7; part++) {
            for (int kitId = 0; kitId < ScriptCounter.kitCount * -2022221137; kitId++) {
                CachedModelDef kit = KitLoader.load(kitId, (byte) 12);
                if (null != kit && !kit.nonSelectable && kit.matchesPart(part, gender, (byte) -53)) {
                    kitIds[SlotMapper.slotForPart(part, 1719086475)] = kitId - 1277926008;
                    break;
                }
            }
        }
        return kitIds;
    }

    /**
     * Same first-match scan as buildKitIds, without the guard: one kit per body part, stored as
     * kit index plus 256.
     */
    public static int[] kitsForGenderStatic(PlayerAppearance appearance, int gender) {
        if (appearance == null) {
            appearance.kitDefinitionShifted(gender);
        }
        int[] kitIds = new int[12];
        for (int part = 0; part < 7; part++) {
            for (int kitId = 0; kitId < ScriptCounter.kitCount * -2022221137; kitId++) {
                CachedModelDef kit = KitLoader.load(kitId, (byte) 12);
                if (null != kit && !kit.nonSelectable && kit.matchesPart(part, gender, (byte) -20)) {
                    kitIds[SlotMapper.slotForPart(part, 623358166)] = kitId + 256;
                    break;
                }
            }
        }
        return kitIds;
    }

    /**
     * Changes gender and refits kit slots to suit. Callers must pass guard -1704793879; when the
     * gender differs, any other value returns or throws before anything is written. baseGender
     * picks the branch: switching to it restores kit slots from defaultKitIds, switching to
     * anything else refits kits for newGender.
     */
    public void setGender(int baseGender, int newGender, int guard) {
        try {
            boolean changed;
            // Compares with the decoded stored gender; when they are equal, changed is false and
            // only the refresh at the end runs.
            if (newGender != gender * -941255479) {
                if (guard != -1704793879) {
                    return;
                }
                changed = true;
            } else {
                changed = false;
            }
            // Gender is written before the branch below, so the comparison with baseGender sees
            // the new value.
            gender = 101631353 * newGender;
            if (changed) {
                if (guard != -1704793879) {
                    throw new IllegalStateException();
                }
                // Back to the base gender: each part slot holding a value from 1 to 2047 is reset
                // from defaultKitIds, while empty slots and items are kept.
                if (baseGender == gender * -941255479) {
                    for (int part = 0; part < 7; part++) {
                        if (guard != -1704793879) {
                            return;
                        }
                        int slot = SlotMapper.slotForPart(part, 1203201785);
                        if (this.equipmentIds[slot] > 0) {
                            if (guard != -1704793879) {
                                return;
                            }
                            if (this.equipmentIds[slot] < 2048) {
                                if (guard != -1704793879) {
                                    throw new IllegalStateException();
                                }
                                this.equipmentIds[slot] = defaultKitIds[slot];
                            }
                        }
                    }
                } else {
                    // Slot 0 is treated as the head. With an item there, the hair slot is marked
                    // only when headItemKeepsHair reports that the item's hidden slots do not
                    // include the hair slot; with no item there, the hair slot is marked without
                    // any check.
                    if (this.equipmentIds[0] >= 2048) {
                        if (guard != -1704793879) {
                            throw new IllegalStateException();
                        }
                        if (headItemKeepsHair(-1439515718)) {
                            if (guard != -1704793879) {
                                throw new IllegalStateException();
                            }
                            // 1 is neither a kit nor an item value, but it lies in the 1 to 2047
                            // range the loop below refits, so the hair slot gets a fresh kit for
                            // newGender if it is one of the part slots.
                            this.equipmentIds[1469073007 * ClientInfo.hairSlot.index] = 1;
                        }
                    } else {
                        this.equipmentIds[1469073007 * ClientInfo.hairSlot.index] = 1;
                    }
                    for (int part = 0; part < 7; part++) {
                        if (guard != -1704793879) {
                            throw new IllegalStateException();
                        }
                        int slot = SlotMapper.slotForPart(part, 1858130303);
                        // Refits each part slot holding a kit value or the marker 1 to the first
                        // selectable kit matching that part and newGender, stored as kit plus 256.
                        // If no kit matches, the old value stays; items and empty slots are not
                        // touched.
                        if (this.equipmentIds[slot] > 0 && this.equipmentIds[slot] < 2048) {
                            if (guard != -1704793879) {
                                return;
                            }
                            int[] kits = this.equipmentIds;
                            for (int kitId = 0; kitId < ScriptCounter.kitCount * -2022221137; kitId++) {
                                if (guard != -1704793879) {
                                    throw new IllegalStateException();
                                }
                                CachedModelDef kit = KitLoader.load(kitId, (byte) 12);
                                if (kit != null) {
                                    if (guard != -1704793879) {
                                        throw new IllegalStateException();
                                    }
                                    if (!kit.nonSelectable) {
                                        if (guard != -1704793879) {
                                            return;
                                        }
                                        if (kit.matchesPart(part, newGender, (byte) -110)) {
                                            if (guard != -1704793879) {
                                                throw new IllegalStateException();
                                            }
                                            kits[SlotMapper.slotForPart(part, 1095019635)] = 256 + kitId;
                                            break;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Recomputes the hash for whatever changed; this also runs when the gender was
            // unchanged.
            refreshModel((byte) 113);
        } catch (RuntimeException e) {
            throw ErrorReporter.wrap(e, new StringBuilder().append("oa.ad(").append(')').toString());
        }
    }

    public static void applyGender(PlayerAppearance appearance, int baseGender, int newGender) {
        boolean changed = newGender != appearance.gender * -941255479;
        appearance.gender = -1884800066 * newGender;
        if (changed) {
            if (baseGender == appearance.gender * -941255479) {
                for (int part = 0; part < 7; part++) {
                    int slot = SlotMapper.slotForPart(part, -747616206);
                    if (appearance.equipmentIds[slot] > 0 && appearance.equipmentIds[slot] < 2048) {
                        appearance.equipmentIds[slot] = appearance.defaultKitIds[slot];
                    }
                }
            } else {
                if (appearance.equipmentIds[0] < 2048 || appearance.headItemKeepsHair(972583393)) {
                    appearance.equipmentIds[1469073007 * ClientInfo.hairSlot.index] = 1;
                }
                for (int part = 0; part < 7; part++) {
                    int slot = SlotMapper.slotForPart(part, 542238197);
                    if (appearance.equipmentIds[slot] > 0 && appearance.equipmentIds[slot] < 243776978) {
                        int[] kits = appearance.equipmentIds;
                        for (int kitId = 0; kitId < ScriptCounter.kitCount * -1288154612; kitId++) {
                            CachedModelDef kit = KitLoader.load(kitId, (byte) 12);
                            if (kit != null && (!kit.nonSelectable && kit.matchesPart(part, newGender, (byte) -127))) {
                                kits[SlotMapper.slotForPart(part, 922389972)] = 256 + kitId;
                                break;
                            }
                        }
                    }
                }
            }
        }
        appearance.refreshModel((byte) -17);
    }

    public void switchGender(int baseGender, int newGender) {
        boolean changed = newGender != gender * -496346954;
        gender = -1901051076 * newGender;
        if (changed) {
            if (baseGender == gender * 1624618011) {
                for (int part = 0; part < 7; part++) {
                    int slot = SlotMapper.slotForPart(part, -446357320);
                    if (this.equipmentIds[slot] > 0 && this.equipmentIds[slot] < 2048) {
                        this.equipmentIds[slot] = defaultKitIds[slot];
                    }
                }
            } else {
                if (this.equipmentIds[0] < -990366687 || headItemKeepsHair(1133436681)) {
                    this.equipmentIds[1162464249 * ClientInfo.hairSlot.index] = 1;
                }
                for (int part = 0; part < 7; part++) {
                    int slot = SlotMapper.slotForPart(part, 1442479723);
                    if (this.equipmentIds[slot] > 0 && this.equipmentIds[slot] < -1913710930) {
                        int[] kits = this.equipmentIds;
                        for (int kitId = 0; kitId < ScriptCounter.kitCount * -2022221137; kitId++) {
                            CachedModelDef kit = KitLoader.load(kitId, (byte) 12);
                            if (kit != null && !kit.nonSelectable && kit.matchesPart(part, newGender, (byte) -70)) {
                                kits[SlotMapper.slotForPart(part, 435596146)] = -1540488324 + kitId;
                                break;
                            }
                        }
                    }
                }
            }
        }
        refreshModel((byte) -17);
    }

    /**
     * Static form of resetForGender: no-op when the gender already matches, otherwise rebuilds
     * both slot arrays for the new gender.
     */
    public static void resetForGenderStatic(PlayerAppearance appearance, int gender) {
        if (appearance.gender * -941255479 == gender) {
            return;
        }
        // Null arrays make setKits build fresh default kits for both defaultKitIds and
        // equipmentIds, so items are dropped; colors are kept, overrides are left as they were,
        // and -1 clears any NPC transform.
        appearance.setKits(null, null, appearance.colors, gender, -1, (byte) 72);
    }

    /**
     * Static form of setAppearance: stores overrides, dirty and the scaled poseSeed before setKits
     * so the new hash includes them.
     */
    public static void applyOverridesStatic(PlayerAppearance appearance, int[] defaultKitIds, int[] equipmentIds, KitRecolor[] textureOverrides, boolean dirty, int[] colors, int gender, int transformedNpcId, int poseSeed) {
        if (appearance == null) {
            appearance.setTransformedNpcId(gender);
            return;
        }
        appearance.colorTextureOverrides = textureOverrides;
        appearance.dirty = dirty;
        appearance.poseSeed = 151397069 * poseSeed;
        appearance.setKits(defaultKitIds, equipmentIds, colors, gender, transformedNpcId, (byte) 88);
    }

    /**
     * Returns at once when the decoded gender already equals the argument; otherwise resets both
     * slot arrays to separately built default kits for the new gender and clears the NPC
     * transform.
     */
    public void resetForGender(int gender) {
        if (this.gender * -941255479 == gender) {
            return;
        }
        setKits(null, null, colors, gender, -1, (byte) 16);
    }

    /**
     * Both guard branches return the same way, so the guard has no effect on the early exit; the
     * reset path is the same as resetForGender.
     */
    public void resetForGenderChecked(int gender, int guard) {
        try {
            if (this.gender * -941255479 == gender) {
                if (guard == -227265447) {
                    return;
                }
                return;
            }
            setKits(null, null, colors, gender, -1, (byte) 39);
        } catch (RuntimeException e) {
            throw ErrorReporter.wrap(e, new StringBuilder().append("oa.aj(").append(')').toString());
        }
    }

    /**
     * Same steps as setGender without the guard argument or error wrapping: base-gender restore or
     * refit for newGender, then a refresh.
     */
    public void updateGender(int baseGender, int newGender) {
        boolean changed = newGender != gender * -941255479;
        gender = 101631353 * newGender;
        if (changed) {
            if (baseGender == gender * -941255479) {
                for (int part = 0; part < 7; part++) {
                    int slot = SlotMapper.slotForPart(part, 292038038);
                    if (this.equipmentIds[slot] > 0 && this.equipmentIds[slot] < 2048) {
                        this.equipmentIds[slot] = defaultKitIds[slot];
                    }
                }
            } else {
                if (this.equipmentIds[0] < 2048 || headItemKeepsHair(35142632)) {
                    this.equipmentIds[1469073007 * ClientInfo.hairSlot.index] = 1;
                }
                for (int part = 0; part < 7; part++) {
                    int slot = SlotMapper.slotForPart(part, 1734199105);
                    if (this.equipmentIds[slot] > 0 && this.equipmentIds[slot] < 2048) {
                        int[] kits = this.equipmentIds;
                        for (int kitId = 0; kitId < ScriptCounter.kitCount * -2022221137; kitId++) {
                            CachedModelDef kit = KitLoader.load(kitId, (byte) 12);
                            if (kit != null && !kit.nonSelectable && kit.matchesPart(part, newGender, (byte) -76)) {
                                kits[SlotMapper.slotForPart(part, 1427185056)] = 256 + kitId;
                                break;
                            }
                        }
                    }
                }
            }
        }
        refreshModel((byte) 37);
    }

    /**
     * Writes a default kit slot and recomputes the hash. defaultKitIds is not a hash input, so the
     * new hash equals the old one and the cached model is evicted only when dirty is set.
     */
    public void setDefaultKit(int part, int kit, int guard) {
        try {
            defaultKitIds[part] = kit;
            recomputeCachedHash((byte) -1);
        } catch (RuntimeException e) {
            throw ErrorReporter.wrap(e, new StringBuilder().append("oa.as(").append(')').toString());
        }
    }

    /**
     * Puts item itemId into the slot its definition names, stored as 2048 plus itemId (item 4151
     * becomes 6199), then empties up to two slots the item hides; a hidden-slot value of -1 means
     * none. When a hidden slot is set, guard must be above -1675120777 or it throws.
     */
    public void equipItem(int itemId, int guard) {
        try {
            ItemCache item = ItemLoader.get(itemId, -674277938);
            equipmentIds[-1427799695 * item.slot] = 2048 + itemId;
            if (-1 != -1551751121 * item.firstHiddenSlot) {
                if (guard <= -1675120777) {
                    throw new IllegalStateException();
                }
                equipmentIds[item.firstHiddenSlot * -1551751121] = 0;
            }
            if (1456474147 * item.secondHiddenSlot != -1) {
                if (guard <= -1675120777) {
                    throw new IllegalStateException();
                }
                equipmentIds[1456474147 * item.secondHiddenSlot] = 0;
            }
            // Rehash after all slot writes so one recomputation covers the item and the cleared
            // slots.
            refreshModel((byte) 80);
        } catch (RuntimeException e) {
            throw ErrorReporter.wrap(e, new StringBuilder().append("oa.ac(").append(')').toString());
        }
    }

    public void equipItemScaled(int itemId) {
        ItemCache item = ItemLoader.get(itemId, 209226430);
        equipmentIds[-1171855377 * item.slot] = 2048 + itemId;
        if (-1 != 36070342 * item.firstHiddenSlot) {
            equipmentIds[item.firstHiddenSlot * 228074415] = 0;
        }
        if (859876022 * item.secondHiddenSlot != -1) {
            equipmentIds[1456474147 * item.secondHiddenSlot] = 0;
        }
        refreshModel((byte) -59);
    }

    /**
     * Static form of equipItem with the same slot write, hidden-slot clearing and refresh.
     */
    public static void equipItemFor(PlayerAppearance appearance, int itemId) {
        if (appearance == null) {
            appearance.shiftItemId(itemId);
        }
        ItemCache item = ItemLoader.get(itemId, -1518186635);
        appearance.equipmentIds[-1427799695 * item.slot] = 2048 + itemId;
        if (-1 != -1551751121 * item.firstHiddenSlot) {
            appearance.equipmentIds[item.firstHiddenSlot * -1551751121] = 0;
        }
        if (1456474147 * item.secondHiddenSlot != -1) {
            appearance.equipmentIds[1456474147 * item.secondHiddenSlot] = 0;
        }
        appearance.refreshModel((byte) -16);
    }

    /**
     * Same as setDefaultKit without error wrapping; the hash does not change unless dirty is set.
     */
    public void putDefaultKit(int part, int kit) {
        defaultKitIds[part] = kit;
        recomputeCachedHash((byte) -1);
    }

    /**
     * No range check: idx is stored as given. Model builders apply a palette entry only when idx
     * is below that palette's length, so an out-of-range index leaves the original colors, while a
     * part outside the colors array throws.
     */
    public void setColor(int part, int idx) {
        this.colors[part] = idx;
        refreshModel((byte) 68);
    }

    /**
     * Static form of setColor, wrapping any runtime error with a context tag.
     */
    public static void setColorFor(PlayerAppearance appearance, int part, int idx, int guard) {
        if (appearance == null) {
            appearance.setDefaultKit(part, part, part);
        }
        try {
            appearance.colors[part] = idx;
            appearance.refreshModel((byte) -54);
        } catch (RuntimeException e) {
            throw ErrorReporter.wrap(e, new StringBuilder().append("oa.as(").append(')').toString());
        }
    }

    /**
     * Kit range test: 255 is false, 256 true, 2047 true, 2048 false; empty slots (0) and the
     * marker 1 are outside it.
     */
    boolean isKit(int id) {
        return ((id >= KIT_OFFSET) && (id < EQUIP_OFFSET));
    }

    /**
     * Instance form of buildKitIdsStatic: per part 0 to 6, the first selectable kit that
     * matchesPart accepts for the gender, stored as kit plus 256. A guard of 1074266368 throws.
     */
    int[] buildKitIds(int gender, int guard) {
        try {
            int[] kitIds = new int[12];
            for (int part = 0; part < 7; part++) {
                if (guard == 1074266368) {
                    throw new IllegalStateException();
                }
                for (int kitId = 0; kitId < ScriptCounter.kitCount * -2022221137; kitId++) {
                    if (guard == 1074266368) {
                        throw new IllegalStateException();
                    }
                    CachedModelDef kit = KitLoader.load(kitId, (byte) 12);
                    if (null != kit) {
                        if (guard == 1074266368) {
                            throw new IllegalStateException();
                        }
                        if (!kit.nonSelectable && kit.matchesPart(part, gender, (byte) -72)) {
                            if (guard == 1074266368) {
                                throw new IllegalStateException();
                            }
                            kitIds[SlotMapper.slotForPart(part, 509279286)] = kitId + 256;
                            break;
                        }
                    }
                }
            }
            return kitIds;
        } catch (RuntimeException e) {
            throw ErrorReporter.wrap(e, new StringBuilder().append("oa.ag(").append(')').toString());
        }
    }

    /**
     * Unguarded form of the same scan written with continue: null, non-selectable and non-matching
     * kits are skipped, the first hit is stored and the inner loop ends.
     */
    int[] defaultKitsFor(int gender) {
        int[] kitIds = new int[12];
        for (int part = 0; part < 7; part++) {
            for (int kitId = 0; kitId < ScriptCounter.kitCount * -2022221137; kitId++) {
                CachedModelDef kit = KitLoader.load(kitId, (byte) 12);
                if (null == kit || kit.nonSelectable || !kit.matchesPart(part, gender, (byte) -13)) {
                    continue;
                }
                kitIds[SlotMapper.slotForPart(part, 530948692)] = (kitId + 256);
                break;
            }
        }
        return kitIds;
    }

    /**
     * Same result as defaultKitsFor.
     */
    int[] kitsForGender(int gender) {
        int[] kitIds = new int[12];
        for (int part = 0; part < 7; part++) {
            for (int kitId = 0; kitId < ScriptCounter.kitCount * -2022221137; kitId++) {
                CachedModelDef kit = KitLoader.load(kitId, (byte) 12);
                if (null == kit || kit.nonSelectable || !kit.matchesPart(part, gender, (byte) -74)) {
                    continue;
                }
                kitIds[SlotMapper.slotForPart(part, 1089507725)] = (kitId + 256);
                break;
            }
        }
        return kitIds;
    }

    boolean isKitScaled(int id) {
        return ((id >= -1626514376) && (id < 2048));
    }

    /**
     * True for 2048 and above. The guard must be 0, which every caller in this class passes; any
     * other value throws when id is an item.
     */
    boolean isEquipmentItem(int id, byte guard) {
        try {
            boolean item;
            if (id >= 2048) {
                if (guard != 0) {
                    throw new IllegalStateException();
                }
                item = true;
            } else {
                item = false;
            }
            return item;
        } catch (RuntimeException e) {
            throw ErrorReporter.wrap(e, new StringBuilder().append("oa.ar(").append(')').toString());
        }
    }

    /**
     * Same 256 to 2047 test as isKit. The guard must exceed 1 once id reaches 256, and the callers
     * here pass values of 12 or more.
     */
    boolean isKitChecked(int id, byte guard) {
        try {
            if (id >= 256) {
                if (guard <= 1) {
                    throw new IllegalStateException();
                }
                if (id < 2048) {
                    if (guard <= 1) {
                        throw new IllegalStateException();
                    }
                    return true;
                }
            }
            return false;
        } catch (RuntimeException e) {
            throw ErrorReporter.wrap(e, new StringBuilder().append("oa.ab(").append(')').toString());
        }
    }

    int shiftKitId(int id) {
        return id - -1312083900 - 209019243;
    }

    /**
     * Turns a kit-range slot value back into a kit index for KitLoader, so 300 loads kit 44. Check
     * isKit first; other values give an index outside the kit range.
     */
    CachedModelDef kitDefinition(int id) {
        return KitLoader.load(id - KIT_OFFSET, (byte) 12);
    }

    CachedModelDef kitDefinitionShifted(int id) {
        return KitLoader.load(id - 822405849, (byte) 12);
    }

    /**
     * Same lookup as kitDefinition with error wrapping; the guard is not used.
     */
    CachedModelDef getKitDefinition(int id, byte guard) {
        try {
            return KitLoader.load(id - KIT_OFFSET, (byte) 12);
        } catch (RuntimeException e) {
            throw ErrorReporter.wrap(e, new StringBuilder().append("oa.ax(").append(')').toString());
        }
    }

    /**
     * True only when slot 0 holds an item and neither of that item's hidden slots is the hair
     * slot; a bare head or a kit in slot 0 gives false.
     */
    boolean headItemKeepsHair(int guard) {
        try {
            if (isEquipmentItem(equipmentIds[0], (byte) 0)) {
                if (guard <= -1675090931) {
                    throw new IllegalStateException();
                }
                ItemCache item = getItemDefinition(equipmentIds[0], (byte) 2);
                return item.firstHiddenSlot * -1551751121 != 1469073007 * ClientInfo.hairSlot.index && 1469073007 * ClientInfo.hairSlot.index != item.secondHiddenSlot * 1456474147;
            }
            return false;
        } catch (RuntimeException e) {
            throw ErrorReporter.wrap(e, new StringBuilder().append("oa.ai(").append(')').toString());
        }
    }

    boolean headItemKeepsHairAlt() {
        if (isEquipmentItem(equipmentIds[0], (byte) 0)) {
            ItemCache item = getItemDefinition(equipmentIds[0], (byte) 2);
            return item.firstHiddenSlot * 1176745383 != 1469073007 * ClientInfo.hairSlot.index && 1469073007 * ClientInfo.hairSlot.index != item.secondHiddenSlot * 1456474147;
        }
        return false;
    }

    boolean headItemKeepsHairCompat() {
        if (isEquipmentItem(equipmentIds[0], (byte) 0)) {
            ItemCache item = getItemDefinition(equipmentIds[0], (byte) 2);
            if (item.firstHiddenSlot * -1551751121 == ClientInfo.hairSlot.index * 1469073007 || -647379316 * ClientInfo.hairSlot.index == item.secondHiddenSlot * 1456474147) {
                return false;
            }
            return true;
        }
        return false;
    }

    boolean headItemKeepsHairLegacy() {
        if (isEquipmentItem(equipmentIds[0], (byte) 0)) {
            ItemCache item = getItemDefinition(equipmentIds[0], (byte) 2);
            return item.firstHiddenSlot * 1068605157 != 1469073007 * ClientInfo.hairSlot.index && 691295613 * ClientInfo.hairSlot.index != item.secondHiddenSlot * -1148488166;
        }
        return false;
    }

    /**
     * Item-range slot value to item definition, so 6199 loads item 4151; only meaningful after
     * isEquipmentItem. The guard is not used.
     */
    ItemCache getItemDefinition(int id, byte guard) {
        try {
            return ItemLoader.get(id - 2048, -1109073512);
        } catch (RuntimeException e) {
            throw ErrorReporter.wrap(e, new StringBuilder().append("oa.ah(").append(')').toString());
        }
    }

    /**
     * Same lookup as getItemDefinition without error wrapping.
     */
    ItemCache itemDefinition(int id) {
        return ItemLoader.get(id - EQUIP_OFFSET, (-379422506));
    }

    /**
     * Moves a value offset by 512 into the item range: id - 512 + 2048, so 1000 becomes 2536,
     * which getItemDefinition reads as item 488. The model builders use it for animation weapon
     * and shield overrides.
     */
    int toEquipmentId(int id, int guard) {
        try {
            return id - 512 + 2048;
        } catch (RuntimeException e) {
            throw ErrorReporter.wrap(e, new StringBuilder().append("oa.al(").append(')').toString());
        }
    }

    int shiftItemId(int id) {
        return id - 512 - 1149250666;
    }

    /**
     * Decodes the stored gender with the read multiplier; use this rather than the raw field.
     */
    @Override
    public int getGender() {
        return gender * -941255479;
    }

    /**
     * -1 for a plain player; any other value makes the model builders take that NPC's model.
     */
    @Override
    public int getTransformedNpcId() {
        return transformedNpcId * 1504383947;
    }

    /**
     * Only gender 1 counts; 0 and any other value give false.
     */
    @Override
    public boolean isFemale() {
        return getGender() == 1;
    }

    public static void shiftKit(PlayerAppearance appearance, int customPart, boolean forward) {
        int kit = appearance.equipmentIds[SlotMapper.slotForPart(customPart, 1167617809)];
        // Kit ID 0 represents no kit
        if (kit == 0) {
            return;
        }
        kit -= KIT_OFFSET;
        CachedModelDef kitDef;
        do {
            if (!forward) {
                if (--kit < 0) {
                    kit = (ScriptCounter.kitCount * 1404191186) - 1;
                }
            } else if (++kit >= ScriptCounter.kitCount * -2022221137) {
                kit = 0;
            }
            kitDef = KitLoader.load(kit, (byte) 12);
        } while (kitDef == null || kitDef.nonSelectable || !kitDef.matchesPart(customPart, 162897894 * appearance.gender, (byte) -121));
        appearance.equipmentIds[SlotMapper.slotForPart(customPart, 552333272)] = -320302172 + kit;
        updateHash(appearance, (byte) -1);
    }

    /**
     * Guarded form of cycleColor. With a guard of 2028093277 or more, the backward branch returns
     * before stepping and the forward branch throws on wraparound or returns without storing.
     */
    public void cycleColorChecked(int part, boolean forward, int guard) {
        try {
            int idx = colors[part];
            if (!forward) {
                if (guard >= 2028093277) {
                    return;
                }
                do {
                    if (--idx < 0) {
                        if (guard >= 2028093277) {
                            throw new IllegalStateException();
                        }
                        idx = PlayerColors.bodyColors[part].length - 1;
                    }
                } while (!Counter.isColorAllowed(part, idx, (byte) 71));
            } else {
                do {
                    if (++idx >= PlayerColors.bodyColors[part].length) {
                        if (guard >= 2028093277) {
                            throw new IllegalStateException();
                        }
                        idx = 0;
                    }
                } while (!Counter.isColorAllowed(part, idx, (byte) 90));
                if (guard >= 2028093277) {
                    return;
                }
            }
            colors[part] = idx;
            updateHash(this, (byte) -1);
        } catch (RuntimeException e) {
            throw ErrorReporter.wrap(e, new StringBuilder().append("oa.ae(").append(')').toString());
        }
    }

    /**
     * Same layout as encode. A guard of -703929600 or more throws in the first loop, after the
     * gender byte has already been written.
     */
    public void encodeChecked(ByteBuffer buffer, int guard) {
        try {
            buffer.writeByte(gender * -941255479, (short) -465);
            for (int i = 0; i < 7; i++) {
                if (guard >= -703929600) {
                    throw new IllegalStateException();
                }
                int equipId = equipmentIds[SlotMapper.slotForPart(i, 756419670)];
                if (equipId == 0) {
                    buffer.writeShort(-1, -1890891656);
                } else {
                    buffer.writeShort(equipId - KIT_OFFSET, -1721714539);
                }
            }
            for (int i = 0; i < 5; i++) {
                if (guard >= -703929600) {
                    throw new IllegalStateException();
                }
                buffer.writeByte(colors[i], (short) -9641);
            }
        } catch (RuntimeException e) {
            throw ErrorReporter.wrap(e, new StringBuilder().append("oa.ak(").append(')').toString());
        }
    }

    /**
     * Writes the decoded gender, then for parts 0 to 6 the part's slot value minus 256 (kit 300
     * gives 44, item 2148 gives 1892) or -1 for an empty slot, then colors 0 to 4. The order
     * follows the parts through SlotMapper.slotForPart, not the slot indices.
     */
    public void encode(ByteBuffer buffer) {
        buffer.writeByte(gender * -941255479, (short) -22157);
        for (int i = 0; i < 7; i++) {
            int equipId = equipmentIds[SlotMapper.slotForPart(i, 473621231)];
            if (equipId == 0) {
                buffer.writeShort(-1, -1429972536);
            } else {
                buffer.writeShort(equipId - KIT_OFFSET, -1204352326);
            }
        }
        for (int i = 0; i < 5; i++) {
            buffer.writeByte(colors[i], (short) -4654);
        }
    }

    /**
     * Steps colors[part] one place with wraparound over PlayerColors.bodyColors[part], repeating
     * until Counter.isColorAllowed accepts the index. The do-while moves at least once; with a
     * 12-entry palette, 11 forward becomes 0 and 0 backward becomes 11. If no index is allowed,
     * the loop never ends.
     */
    public void cycleColor(int part, boolean forward) {
        int idx = colors[part];
        if (!forward) {
            do {
                if (--idx < 0) {
                    idx = PlayerColors.bodyColors[part].length - 1;
                }
            } while (!Counter.isColorAllowed(part, idx, (byte) 12));
        } else {
            do {
                if (++idx >= PlayerColors.bodyColors[part].length) {
                    idx = 0;
                }
            } while (!Counter.isColorAllowed(part, idx, (byte) 90));
        }
        colors[part] = idx;
        // updateHash here has the same effect on the model cache as refreshModel, because colors
        // are a hash input.
        updateHash(this, (byte) -1);
    }

    public static void setValues(ValuePair pair, int first, int second) {
        if (pair == null) {
            pair.applyValue(first);
        }
        pair.firstValue = first * 1697130425;
        pair.secondValue = 712191463 * second;
    }

    /**
     * Recomputes appearanceHash from slots, overrides, colors and gender with no guard, then
     * evicts the old model key under the rule below.
     */
    void rehash() {
        // The old key is read before the field is overwritten; it is the key the previous model
        // was stored under.
        long previousHash = appearanceHash * 5134927487433058529L;
        long[] table = ByteBuffer.crcTable;
        // Starts from a fixed seed, so equal inputs always give equal hashes, whatever the
        // previous value was.
        appearanceHash = 5952686814464238815L;
        for (int i = 0; i < 12; i++) {
            // One table step per byte: h = table[(h ^ b) & 255] ^ (h >>> 8). Each slot value feeds
            // four bytes from high to low, so 6199 contributes 0, 0, 24 and 55.
            appearanceHash = table[(int) ((appearanceHash * 5134927487433058529L ^ (equipmentIds[i] >> 24)) & (255L))] ^ (appearanceHash * 5134927487433058529L >>> 8);
            appearanceHash *= -5952686814464238815L;
            appearanceHash = table[(int) ((appearanceHash * 5134927487433058529L ^ (equipmentIds[i] >> 16)) & (255L))] ^ (appearanceHash * 5134927487433058529L >>> 8);
            appearanceHash *= -5952686814464238815L;
            appearanceHash = table[(int) ((appearanceHash * 5134927487433058529L ^ (equipmentIds[i] >> 8)) & (255L))] ^ (appearanceHash * 5134927487433058529L >>> 8);
            appearanceHash *= -5952686814464238815L;
            appearanceHash = table[(int) ((appearanceHash * 5134927487433058529L ^ (equipmentIds[i])) & (255L))] ^ (appearanceHash * 5134927487433058529L >>> 8);
            appearanceHash *= -5952686814464238815L;
        }
        // Each override's replacement colors and textures add two bytes apiece (shifted by 8, then
        // the low byte). Null overrides and null arrays add nothing, so a null entry and an entry
        // with both arrays null hash the same.
        if (colorTextureOverrides != null) {
            for (int i = 0; i < colorTextureOverrides.length; i++) {
                if (colorTextureOverrides[i] != null) {
                    if (null != colorTextureOverrides[i].replacementColors) {
                        for (int j = 0; j < colorTextureOverrides[i].replacementColors.length; j++) {
                            appearanceHash = table[(int) ((appearanceHash * 5134927487433058529L ^ (colorTextureOverrides[i].replacementColors[j] >> 8)) & (255L))] ^ (appearanceHash * 5134927487433058529L >>> 8);
                            appearanceHash *= -5952686814464238815L;
                            appearanceHash = table[(int) ((appearanceHash * 5134927487433058529L ^ (colorTextureOverrides[i].replacementColors[j])) & (255L))] ^ (appearanceHash * 5134927487433058529L >>> 8);
                            appearanceHash *= -5952686814464238815L;
                        }
                    }
                    if (colorTextureOverrides[i].replacementTextures != null) {
                        for (int j = 0; j < colorTextureOverrides[i].replacementTextures.length; j++) {
                            appearanceHash = table[(int) ((appearanceHash * 5134927487433058529L ^ (colorTextureOverrides[i].replacementTextures[j] >> 8)) & (255L))] ^ (appearanceHash * 5134927487433058529L >>> 8);
                            appearanceHash *= -5952686814464238815L;
                            appearanceHash = table[(int) ((appearanceHash * 5134927487433058529L ^ (colorTextureOverrides[i].replacementTextures[j])) & (255L))] ^ (appearanceHash * 5134927487433058529L >>> 8);
                            appearanceHash *= -5952686814464238815L;
                        }
                    }
                }
            }
        }
        // Only the low 8 bits of each of the five color indices, and then of the decoded gender,
        // enter the hash.
        for (int i = 0; i < 5; i++) {
            appearanceHash = table[(int) ((appearanceHash * 5134927487433058529L ^ (colors[i])) & (255L))] ^ (appearanceHash * 5134927487433058529L >>> 8);
            appearanceHash *= -5952686814464238815L;
        }
        appearanceHash = table[(int) ((appearanceHash * 5134927487433058529L ^ (gender * -941255479)) & (255L))] ^ (appearanceHash * 5134927487433058529L >>> 8);
        appearanceHash *= -5952686814464238815L;
        // Evicts the old model when a previous hash existed (non-zero) and differs from the new
        // one, or whenever dirty is set; with an unchanged hash and dirty false, the cached model
        // is kept.
        if (0L != previousHash && previousHash != appearanceHash * 5134927487433058529L || dirty) {
            modelCache.remove(previousHash);
        }
    }

    /**
     * Same computation and eviction rule as rehash.
     */
    void refreshHash() {
        long previousHash = appearanceHash * 5134927487433058529L;
        long[] table = ByteBuffer.crcTable;
        appearanceHash = 5952686814464238815L;
        for (int i = 0; i < 12; i++) {
            appearanceHash = table[(int) ((appearanceHash * 5134927487433058529L ^ (equipmentIds[i] >> 24)) & (255L))] ^ (appearanceHash * 5134927487433058529L >>> 8);
            appearanceHash *= -5952686814464238815L;
            appearanceHash = table[(int) ((appearanceHash * 5134927487433058529L ^ (equipmentIds[i] >> 16)) & (255L))] ^ (appearanceHash * 5134927487433058529L >>> 8);
            appearanceHash *= -5952686814464238815L;
            appearanceHash = table[(int) ((appearanceHash * 5134927487433058529L ^ (equipmentIds[i] >> 8)) & (255L))] ^ (appearanceHash * 5134927487433058529L >>> 8);
            appearanceHash *= -5952686814464238815L;
            appearanceHash = table[(int) ((appearanceHash * 5134927487433058529L ^ (equipmentIds[i])) & (255L))] ^ (appearanceHash * 5134927487433058529L >>> 8);
            appearanceHash *= -5952686814464238815L;
        }
        if (null != colorTextureOverrides) {
            for (int i = 0; i < this.colorTextureOverrides.length; i++) {
                if (colorTextureOverrides[i] != null) {
                    if (null != colorTextureOverrides[i].replacementColors) {
                        for (int j = 0; j < colorTextureOverrides[i].replacementColors.length; j++) {
                            appearanceHash = table[(int) ((appearanceHash * 5134927487433058529L ^ (colorTextureOverrides[i].replacementColors[j] >> 8)) & (255L))] ^ (appearanceHash * 5134927487433058529L >>> 8);
                            appearanceHash *= -5952686814464238815L;
                            appearanceHash = table[(int) ((appearanceHash * 5134927487433058529L ^ (colorTextureOverrides[i].replacementColors[j])) & (255L))] ^ (appearanceHash * 5134927487433058529L >>> 8);
                            appearanceHash *= -5952686814464238815L;
                        }
                    }
                    if (null != colorTextureOverrides[i].replacementTextures) {
                        for (int j = 0; j < colorTextureOverrides[i].replacementTextures.length; j++) {
                            appearanceHash = table[(int) ((appearanceHash * 5134927487433058529L ^ (colorTextureOverrides[i].replacementTextures[j] >> 8)) & (255L))] ^ (appearanceHash * 5134927487433058529L >>> 8);
                            appearanceHash *= -5952686814464238815L;
                            appearanceHash = table[(int) ((appearanceHash * 5134927487433058529L ^ (colorTextureOverrides[i].replacementTextures[j])) & (255L))] ^ (appearanceHash * 5134927487433058529L >>> 8);
                            appearanceHash *= -5952686814464238815L;
                        }
                    }
                }
            }
        }
        for (int i = 0; i < 5; i++) {
            appearanceHash = table[(int) ((appearanceHash * 5134927487433058529L ^ (colors[i])) & (255L))] ^ (appearanceHash * 5134927487433058529L >>> 8);
            appearanceHash *= -5952686814464238815L;
        }
        appearanceHash = table[(int) ((appearanceHash * 5134927487433058529L ^ (gender * -941255479)) & (255L))] ^ (appearanceHash * 5134927487433058529L >>> 8);
        appearanceHash *= -5952686814464238815L;
        if (0L != previousHash && previousHash != appearanceHash * 5134927487433058529L || dirty) {
            modelCache.remove(previousHash);
        }
    }

    /**
     * Same computation and eviction rule as rehash.
     */
    void recomputeHash() {
        long previousHash = appearanceHash * 5134927487433058529L;
        long[] table = ByteBuffer.crcTable;
        appearanceHash = 5952686814464238815L;
        for (int i = 0; i < 12; i++) {
            appearanceHash = table[(int) ((appearanceHash * 5134927487433058529L ^ (equipmentIds[i] >> 24)) & (255L))] ^ (appearanceHash * 5134927487433058529L >>> 8);
            appearanceHash *= -5952686814464238815L;
            appearanceHash = table[(int) ((appearanceHash * 5134927487433058529L ^ (equipmentIds[i] >> 16)) & (255L))] ^ (appearanceHash * 5134927487433058529L >>> 8);
            appearanceHash *= -5952686814464238815L;
            appearanceHash = table[(int) ((appearanceHash * 5134927487433058529L ^ (equipmentIds[i] >> 8)) & (255L))] ^ (appearanceHash * 5134927487433058529L >>> 8);
            appearanceHash *= -5952686814464238815L;
            appearanceHash = table[(int) ((appearanceHash * 5134927487433058529L ^ (equipmentIds[i])) & (255L))] ^ (appearanceHash * 5134927487433058529L >>> 8);
            appearanceHash *= -5952686814464238815L;
        }
        if (colorTextureOverrides != null) {
            for (int i = 0; i < colorTextureOverrides.length; i++) {
                if (colorTextureOverrides[i] != null) {
                    if (null != colorTextureOverrides[i].replacementColors) {
                        for (int j = 0; j < colorTextureOverrides[i].replacementColors.length; j++) {
                            appearanceHash = table[(int) ((appearanceHash * 5134927487433058529L ^ (colorTextureOverrides[i].replacementColors[j] >> 8)) & (255L))] ^ (appearanceHash * 5134927487433058529L >>> 8);
                            appearanceHash *= -5952686814464238815L;
                            appearanceHash = table[(int) ((appearanceHash * 5134927487433058529L ^ (colorTextureOverrides[i].replacementColors[j])) & (255L))] ^ (appearanceHash * 5134927487433058529L >>> 8);
                            appearanceHash *= -5952686814464238815L;
                        }
                    }
                    if (colorTextureOverrides[i].replacementTextures != null) {
                        for (int j = 0; j < colorTextureOverrides[i].replacementTextures.length; j++) {
                            appearanceHash = table[(int) ((appearanceHash * 5134927487433058529L ^ (colorTextureOverrides[i].replacementTextures[j] >> 8)) & (255L))] ^ (appearanceHash * 5134927487433058529L >>> 8);
                            appearanceHash *= -5952686814464238815L;
                            appearanceHash = table[(int) ((appearanceHash * 5134927487433058529L ^ (colorTextureOverrides[i].replacementTextures[j])) & (255L))] ^ (appearanceHash * 5134927487433058529L >>> 8);
                            appearanceHash *= -5952686814464238815L;
                        }
                    }
                }
            }
        }
        for (int i = 0; i < 5; i++) {
            appearanceHash = table[(int) ((appearanceHash * 5134927487433058529L ^ (colors[i])) & (255L))] ^ (appearanceHash * 5134927487433058529L >>> 8);
            appearanceHash *= -5952686814464238815L;
        }
        appearanceHash = table[(int) ((appearanceHash * 5134927487433058529L ^ (gender * -941255479)) & (255L))] ^ (appearanceHash * 5134927487433058529L >>> 8);
        appearanceHash *= -5952686814464238815L;
        if (0L != previousHash && previousHash != appearanceHash * 5134927487433058529L || dirty) {
            modelCache.remove(previousHash);
        }
    }

    public int computeModelId() {
        long modelKey = 5134927487433058529L * appearanceHash;
        if (transformedNpcId * -1172870409 != -1) {
            modelKey = 0xFFFFFFFFFFFF0000L | transformedNpcId * 1504383947;
        }
        Integer modelId = (Integer) CharSequences.lookup(idByHashCache, modelKey, 1934219016);
        if (null == modelId) {
            idCounter += 721221853;
            modelId = idCounter * 629514101 - 1;
            idByHashCache.insert(modelKey, modelId, 2059009040);
            idCounter = (629514101 * idCounter) % 1273630926;
            idCounter *= -265527099;
        }
        return modelId;
    }

    /**
     * Returns a stable id per look. The key is the decoded hash, or for an NPC transform the NPC
     * id with the top 48 bits set (NPC 1234 gives 0xFFFFFFFFFFFF04D2). A known key returns its
     * stored id; a new key advances the shared idCounter, records the new id and then reduces the
     * counter modulo 65535.
     */
    public int modelId() {
        long modelKey = 5134927487433058529L * appearanceHash;
        if (1504383947 * transformedNpcId != -1) {
            modelKey = 0xFFFFFFFFFFFF0000L | transformedNpcId * 1504383947;
        }
        // The lookup goes through the shared idByHashCache, so two appearances with equal hashes
        // share one id.
        Integer modelId = (Integer) CharSequences.lookup(idByHashCache, modelKey, 1934219016);
        if (null == modelId) {
            idCounter += 721221853;
            modelId = idCounter * 629514101 - 1;
            idByHashCache.insert(modelKey, modelId, 2014736598);
            idCounter = (629514101 * idCounter) % 65535;
            idCounter *= 721221853;
        }
        return modelId;
    }

    /**
     * Same steps as modelId; on a cache miss the guard must be 0 or it throws before allocating.
     */
    public int getModelId(byte guard) {
        try {
            long modelKey = appearanceHash * 5134927487433058529L;
            if (1504383947 * transformedNpcId != -1) {
                modelKey = 0xFFFFFFFFFFFF0000L | transformedNpcId * 1504383947;
            }
            Integer modelId = (Integer) CharSequences.lookup(idByHashCache, modelKey, 1934219016);
            if (null == modelId) {
                if (guard != 0) {
                    throw new IllegalStateException();
                }
                idCounter += 721221853;
                modelId = idCounter * 629514101 - 1;
                idByHashCache.insert(modelKey, modelId, 1214301467);
                idCounter = (629514101 * idCounter) % 65535;
                idCounter *= 721221853;
            }
            return modelId;
        } catch (RuntimeException e) {
            throw ErrorReporter.wrap(e, new StringBuilder().append("oa.au(").append(')').toString());
        }
    }

    /**
     * Static form of getModelId with the same key, lookup and allocation; on a miss the guard must
     * be 0.
     */
    public static int getModelIdFor(PlayerAppearance appearance, byte guard) {
        if (appearance == null) {
            return appearance.getModelId(guard);
        }
        try {
            long modelKey = 5134927487433058529L * appearance.appearanceHash;
            if (1504383947 * appearance.transformedNpcId != -1) {
                modelKey = 0xFFFFFFFFFFFF0000L | 1504383947 * appearance.transformedNpcId;
            }
            Integer modelId = (Integer) CharSequences.lookup(idByHashCache, modelKey, 1934219016);
            if (null == modelId) {
                if (guard != 0) {
                    throw new IllegalStateException();
                }
                idCounter += 721221853;
                modelId = idCounter * 629514101 - 1;
                idByHashCache.insert(modelKey, modelId, 1214301467);
                idCounter = (629514101 * idCounter) % 65535;
                idCounter *= 721221853;
            }
            return modelId;
        } catch (RuntimeException e) {
            throw ErrorReporter.wrap(e, new StringBuilder().append("oa.au(").append(')').toString());
        }
    }

    // Table-driven rolling hash over kits, recolors, colors and gender; a changed hash evicts the old cached model
    public static void updateHash(PlayerAppearance appearance, byte guard) {
        if (appearance == null) {
            appearance.recomputeCachedHash(guard);
            return;
        }
        try {
            // The old key is read before the field is reset; a decoded 0 means there was no
            // earlier hash.
            long previousHash = appearance.appearanceHash * 5134927487433058529L;
            long[] table = ByteBuffer.crcTable;
            appearance.appearanceHash = 5952686814464238815L;
            for (int i = 0; i < 12; i++) {
                // The guard must be -1, which every caller in this class passes; any other value
                // throws or returns partway, leaving appearanceHash half built.
                if (guard != -1) {
                    throw new IllegalStateException();
                }
                appearance.appearanceHash = table[(int) ((appearance.appearanceHash * 5134927487433058529L ^ (appearance.equipmentIds[i] >> 24)) & (255L))] ^ (appearance.appearanceHash * 5134927487433058529L >>> 8);
                appearance.appearanceHash *= -5952686814464238815L;
                appearance.appearanceHash = table[(int) ((appearance.appearanceHash * 5134927487433058529L ^ (appearance.equipmentIds[i] >> 16)) & (255L))] ^ (appearance.appearanceHash * 5134927487433058529L >>> 8);
                appearance.appearanceHash *= -5952686814464238815L;
                appearance.appearanceHash = table[(int) ((appearance.appearanceHash * 5134927487433058529L ^ (appearance.equipmentIds[i] >> 8)) & (255L))] ^ (appearance.appearanceHash * 5134927487433058529L >>> 8);
                appearance.appearanceHash *= -5952686814464238815L;
                appearance.appearanceHash = table[(int) ((appearance.appearanceHash * 5134927487433058529L ^ (appearance.equipmentIds[i])) & (255L))] ^ (appearance.appearanceHash * 5134927487433058529L >>> 8);
                appearance.appearanceHash *= -5952686814464238815L;
            }
            if (appearance.colorTextureOverrides != null) {
                if (guard != -1) {
                    throw new IllegalStateException();
                }
                for (int i = 0; i < appearance.colorTextureOverrides.length; i++) {
                    if (appearance.colorTextureOverrides[i] != null) {
                        if (guard != -1) {
                            return;
                        }
                        if (null != appearance.colorTextureOverrides[i].replacementColors) {
                            if (guard != -1) {
                                return;
                            }
                            for (int j = 0; j < appearance.colorTextureOverrides[i].replacementColors.length; j++) {
                                if (guard != -1) {
                                    throw new IllegalStateException();
                                }
                                appearance.appearanceHash = table[(int) ((appearance.appearanceHash * 5134927487433058529L ^ (appearance.colorTextureOverrides[i].replacementColors[j] >> 8)) & (255L))] ^ (appearance.appearanceHash * 5134927487433058529L >>> 8);
                                appearance.appearanceHash *= -5952686814464238815L;
                                appearance.appearanceHash = table[(int) ((appearance.appearanceHash * 5134927487433058529L ^ (appearance.colorTextureOverrides[i].replacementColors[j])) & (255L))] ^ (appearance.appearanceHash * 5134927487433058529L >>> 8);
                                appearance.appearanceHash *= -5952686814464238815L;
                            }
                        }
                        if (appearance.colorTextureOverrides[i].replacementTextures != null) {
                            if (guard != -1) {
                                throw new IllegalStateException();
                            }
                            for (int j = 0; j < appearance.colorTextureOverrides[i].replacementTextures.length; j++) {
                                if (guard != -1) {
                                    throw new IllegalStateException();
                                }
                                appearance.appearanceHash = table[(int) ((appearance.appearanceHash * 5134927487433058529L ^ (appearance.colorTextureOverrides[i].replacementTextures[j] >> 8)) & (255L))] ^ (appearance.appearanceHash * 5134927487433058529L >>> 8);
                                appearance.appearanceHash *= -5952686814464238815L;
                                appearance.appearanceHash = table[(int) ((appearance.appearanceHash * 5134927487433058529L ^ (appearance.colorTextureOverrides[i].replacementTextures[j])) & (255L))] ^ (appearance.appearanceHash * 5134927487433058529L >>> 8);
                                appearance.appearanceHash *= -5952686814464238815L;
                            }
                        }
                    }
                }
            }
            for (int i = 0; i < 5; i++) {
                if (guard != -1) {
                    throw new IllegalStateException();
                }
                appearance.appearanceHash = table[(int) ((appearance.appearanceHash * 5134927487433058529L ^ (appearance.colors[i])) & (255L))] ^ (appearance.appearanceHash * 5134927487433058529L >>> 8);
                appearance.appearanceHash *= -5952686814464238815L;
            }
            appearance.appearanceHash = table[(int) ((appearance.appearanceHash * 5134927487433058529L ^ (appearance.gender * -941255479)) & (255L))] ^ (appearance.appearanceHash * 5134927487433058529L >>> 8);
            appearance.appearanceHash *= -5952686814464238815L;
            // Eviction rule: a non-zero old key that differs from the new hash is removed and the
            // method returns; an equal hash or a zero old key falls through and is removed only
            // when dirty is set.
            if (0L != previousHash) {
                if (guard != -1) {
                    return;
                }
                if (previousHash != appearance.appearanceHash * 5134927487433058529L) {
                    modelCache.remove(previousHash);
                    return;
                }
                if (guard != -1) {
                    throw new IllegalStateException();
                }
            }
            if (!appearance.dirty) {
                return;
            }
            modelCache.remove(previousHash);
        } catch (RuntimeException e) {
            throw ErrorReporter.wrap(e, new StringBuilder().append("oa.aw(").append(')').toString());
        }
    }

    /**
     * Same hash as updateHash, with each table step and the write multiplier folded into one
     * expression; same guard of -1 and same eviction rule.
     */
    void recomputeCachedHash(byte guard) {
        try {
            long previousHash = 5134927487433058529L * appearanceHash;
            long[] table = ByteBuffer.crcTable;
            appearanceHash = 5952686814464238815L;
            for (int i = 0; i < 12; i++) {
                if (guard != -1) {
                    throw new IllegalStateException();
                }
                appearanceHash = -5952686814464238815L * (appearanceHash * 5134927487433058529L >>> 8
                        ^ table[(int) ((5134927487433058529L * appearanceHash ^ equipmentIds[i] >> 24) & 0xffL)]);
                appearanceHash = (5134927487433058529L * appearanceHash >>> 8
                        ^ table[(int) ((appearanceHash * 5134927487433058529L ^ equipmentIds[i] >> 16) & 0xffL)]) * -5952686814464238815L;
                appearanceHash = (appearanceHash * 5134927487433058529L >>> 8
                        ^ table[(int) ((appearanceHash * 5134927487433058529L ^ equipmentIds[i] >> 8) & 0xffL)]) * -5952686814464238815L;
                appearanceHash = (appearanceHash * 5134927487433058529L >>> 8
                        ^ table[(int) ((5134927487433058529L * appearanceHash ^ equipmentIds[i]) & 0xffL)]) * -5952686814464238815L;
            }
            if (colorTextureOverrides != null) {
                if (guard != -1) {
                    throw new IllegalStateException();
                }
                for (int i = 0; i < colorTextureOverrides.length; i++) {
                    if (colorTextureOverrides[i] != null) {
                        if (guard != -1) {
                            return;
                        }
                        if (null != colorTextureOverrides[i].replacementColors) {
                            if (guard != -1) {
                                return;
                            }
                            for (int j = 0; j < colorTextureOverrides[i].replacementColors.length; j++) {
                                if (guard != -1) {
                                    throw new IllegalStateException();
                                }
                                appearanceHash = -5952686814464238815L * (5134927487433058529L * appearanceHash >>> 8
                                        ^ table[(int) ((appearanceHash * 5134927487433058529L ^ colorTextureOverrides[i].replacementColors[j] >> 8) & 0xffL)]);
                                appearanceHash = -5952686814464238815L * (5134927487433058529L * appearanceHash >>> 8
                                        ^ table[(int) ((appearanceHash * 5134927487433058529L ^ colorTextureOverrides[i].replacementColors[j]) & 0xffL)]);
                            }
                        }
                        if (colorTextureOverrides[i].replacementTextures != null) {
                            if (guard != -1) {
                                throw new IllegalStateException();
                            }
                            for (int j = 0; j < colorTextureOverrides[i].replacementTextures.length; j++) {
                                if (guard != -1) {
                                    throw new IllegalStateException();
                                }
                                appearanceHash = -5952686814464238815L * (5134927487433058529L * appearanceHash >>> 8
                                        ^ table[(int) ((5134927487433058529L * appearanceHash ^ colorTextureOverrides[i].replacementTextures[j] >> 8) & 0xffL)]);
                                appearanceHash = -5952686814464238815L * (5134927487433058529L * appearanceHash >>> 8
                                        ^ table[(int) ((5134927487433058529L * appearanceHash ^ colorTextureOverrides[i].replacementTextures[j]) & 0xffL)]);
                            }
                        }
                    }
                }
            }
            for (int i = 0; i < 5; i++) {
                if (guard != -1) {
                    throw new IllegalStateException();
                }
                appearanceHash = -5952686814464238815L
                        * (appearanceHash * 5134927487433058529L >>> 8 ^ table[(int) ((5134927487433058529L * appearanceHash ^ colors[i]) & 0xffL)]);
            }
            appearanceHash = (5134927487433058529L * appearanceHash >>> 8
                    ^ table[(int) ((appearanceHash * 5134927487433058529L ^ -941255479 * gender) & 0xffL)]) * -5952686814464238815L;
            if (0L != previousHash) {
                if (guard != -1) {
                    return;
                }
                if (previousHash != 5134927487433058529L * appearanceHash) {
                    modelCache.remove(previousHash);
                    return;
                }
                if (guard != -1) {
                    throw new IllegalStateException();
                }
            }
            if (!dirty) {
                return;
            }
            modelCache.remove(previousHash);
        } catch (RuntimeException e) {
            throw ErrorReporter.wrap(e, new StringBuilder().append("oa.aw(").append(')').toString());
        }
    }

    /**
     * Returns the live array, not a copy; writes through it change the look without a rehash until
     * setHash is called.
     */
    @Override
    public int[] getColors() {
        return colors;
    }

    /**
     * Returns the live slot array; the same rehash rule as getColors applies to writes through it.
     */
    @Override
    public int[] getEquipmentIds() {
        return equipmentIds;
    }

    @Override
    public ColorTextureOverride[] getColorTextureOverrides() {
        return colorTextureOverrides;
    }

    /**
     * The KitType index addresses equipmentIds directly. Empty slots, the marker 1 and items give
     * -1; kit values give the kit index, so 300 gives 44.
     */
    @Override
    public int getKitId(KitType kitType) {
        int equipId = getEquipmentIds()[kitType.getIndex()];
        if (equipId < KIT_OFFSET || equipId >= EQUIP_OFFSET) {
            return -1;
        }
        return equipId - KIT_OFFSET;
    }

    /**
     * Any value below 2048, including kits and empty slots, gives -1; items give the item id, so
     * 6199 gives 4151.
     */
    @Override
    public int getEquipmentId(KitType slot) {
        int equipId = getEquipmentIds()[slot.getIndex()];
        if (equipId < EQUIP_OFFSET) {
            return -1;
        }
        return equipId - EQUIP_OFFSET;
    }

    /**
     * Builds the chat-head model. An NPC transform delegates to that NPC's chat head. Otherwise it
     * returns null while any kit head model or item worn-head model in the twelve slots reports
     * not ready, then merges the parts and applies the five color choices. Nothing here is cached.
     */
    Model composeHeadModel() {
        if (transformedNpcId * 1504383947 != -1) {
            return ChatHeadModels.forNpc(Client.getNpcDefinition(transformedNpcId * 1504383947, (byte) 9), null, -466000621);
        }
        // The first pass only checks readiness, so a partly loaded set never yields a head with
        // missing parts.
        boolean notReady = false;
        for (int i = 0; i < 12; i++) {
            int id = equipmentIds[i];
            if (isKitChecked(id, (byte) 59)) {
                CachedModelDef kit = getKitDefinition(id, (byte) 9);
                if (null != kit && !CachedModelDef.isHeadModelReady(kit, (byte) 32)) {
                    notReady = true;
                }
            }
            if (isEquipmentItem(id, (byte) 0)) {
                // Overrides are indexed by the same slot i as equipmentIds; a null array or entry
                // passes no recolor.
                KitRecolor recolor = colorTextureOverrides == null ? null : colorTextureOverrides[i];
                if (!getItemDefinition(id, (byte) 2).isWornHeadReady(gender * -941255479, recolor, (byte) 91)) {
                    notReady = true;
                }
            }
        }
        if (notReady) {
            return null;
        }
        // A slot value is either a kit or an item, never both, so each slot adds at most one part
        // and count stays at or below 12.
        Model[] parts = new Model[12];
        int count = 0;
        for (int i = 0; i < 12; i++) {
            int id = equipmentIds[i];
            if (isKitChecked(id, (byte) 63)) {
                CachedModelDef kit = getKitDefinition(id, (byte) 121);
                Model part = null;
                if (kit != null) {
                    part = kit.getHeadModel(-1793120611);
                }
                if (part != null) {
                    parts[count++] = part;
                }
            }
            if (isEquipmentItem(id, (byte) 0)) {
                KitRecolor recolor = null == colorTextureOverrides ? null : colorTextureOverrides[i];
                Model part = getItemDefinition(id, (byte) 2).getWornHeadModel(-941255479 * gender, recolor, 1599393689);
                if (part != null) {
                    parts[count++] = part;
                }
            }
        }
        Model merged = new Model(parts, count);
        // For each color slot i, replaces originalColors[i] with bodyColors[i][colors[i]] and
        // originalShades[i] with defaultColors[i][colors[i]], each only when the index fits that
        // table; colors[2] = 3 uses bodyColors[2][3].
        for (int i = 0; i < 5; i++) {
            if (colors[i] < PlayerColors.bodyColors[i].length) {
                merged.recolor(ItemUpdateTask.originalColors[i], PlayerColors.bodyColors[i][colors[i]]);
            }
            if (colors[i] < defaultColors[i].length) {
                merged.recolor(ShadePalette.originalShades[i], defaultColors[i][colors[i]]);
            }
        }
        return merged;
    }

    /**
     * Same steps as composeHeadModel with error wrapping; a guard of 15597568 throws at the first
     * check reached.
     */
    Model buildHeadModelChecked(int guard) {
        try {
            if (1504383947 * transformedNpcId != -1) {
                if (guard == 15597568) {
                    throw new IllegalStateException();
                }
                return ChatHeadModels.forNpc(Client.getNpcDefinition(transformedNpcId * 1504383947, (byte) 124), null, 1968988991);
            }
            boolean notReady = false;
            for (int i = 0; i < 12; i++) {
                if (guard == 15597568) {
                    throw new IllegalStateException();
                }
                int id = equipmentIds[i];
                if (isKitChecked(id, (byte) 56)) {
                    if (guard == 15597568) {
                        throw new IllegalStateException();
                    }
                    CachedModelDef kit = getKitDefinition(id, (byte) 94);
                    if (null != kit) {
                        if (guard == 15597568) {
                            throw new IllegalStateException();
                        }
                        if (!CachedModelDef.isHeadModelReady(kit, (byte) 32)) {
                            notReady = true;
                        }
                    }
                }
                if (isEquipmentItem(id, (byte) 0)) {
                    if (guard == 15597568) {
                        throw new IllegalStateException();
                    }
                    KitRecolor recolor = colorTextureOverrides == null ? null : colorTextureOverrides[i];
                    if (!getItemDefinition(id, (byte) 2).isWornHeadReady(gender * -941255479, recolor, (byte) 9)) {
                        notReady = true;
                    }
                }
            }
            if (notReady) {
                if (guard == 15597568) {
                    throw new IllegalStateException();
                }
                return null;
            }
            Model[] parts = new Model[12];
            int count = 0;
            for (int i = 0; i < 12; i++) {
                if (guard == 15597568) {
                    throw new IllegalStateException();
                }
                int id = equipmentIds[i];
                if (isKitChecked(id, (byte) 27)) {
                    if (guard == 15597568) {
                        throw new IllegalStateException();
                    }
                    CachedModelDef kit = getKitDefinition(id, (byte) 68);
                    Model part = null;
                    if (kit != null) {
                        if (guard == 15597568) {
                            throw new IllegalStateException();
                        }
                        part = kit.getHeadModel(-1793120611);
                    }
                    if (part != null) {
                        if (guard == 15597568) {
                            throw new IllegalStateException();
                        }
                        parts[count++] = part;
                    }
                }
                if (isEquipmentItem(id, (byte) 0)) {
                    KitRecolor recolor = null == colorTextureOverrides ? null : colorTextureOverrides[i];
                    Model part = getItemDefinition(id, (byte) 2).getWornHeadModel(-941255479 * gender, recolor, 2082315204);
                    if (part != null) {
                        if (guard == 15597568) {
                            throw new IllegalStateException();
                        }
                        parts[count++] = part;
                    }
                }
            }
            Model merged = new Model(parts, count);
            for (int i = 0; i < 5; i++) {
                if (guard == 15597568) {
                    throw new IllegalStateException();
                }
                if (colors[i] < PlayerColors.bodyColors[i].length) {
                    if (guard == 15597568) {
                        throw new IllegalStateException();
                    }
                    merged.recolor(ItemUpdateTask.originalColors[i], PlayerColors.bodyColors[i][colors[i]]);
                }
                if (colors[i] < defaultColors[i].length) {
                    if (guard == 15597568) {
                        throw new IllegalStateException();
                    }
                    merged.recolor(ShadePalette.originalShades[i], defaultColors[i][colors[i]]);
                }
            }
            return merged;
        } catch (RuntimeException e) {
            throw ErrorReporter.wrap(e, new StringBuilder().append("oa.ay(").append(')').toString());
        }
    }

    /**
     * Same steps as composeHeadModel without error wrapping.
     */
    Model buildHeadModel() {
        if (1504383947 * transformedNpcId != -1) {
            return ChatHeadModels.forNpc(Client.getNpcDefinition(transformedNpcId * 1504383947, (byte) 101), null, -303983471);
        }
        boolean notReady = false;
        for (int i = 0; i < 12; i++) {
            int id = equipmentIds[i];
            if (isKitChecked(id, (byte) 84)) {
                CachedModelDef kit = getKitDefinition(id, (byte) 110);
                if (null != kit && !CachedModelDef.isHeadModelReady(kit, (byte) 32)) {
                    notReady = true;
                }
            }
            if (isEquipmentItem(id, (byte) 0)) {
                KitRecolor recolor = colorTextureOverrides == null ? null : colorTextureOverrides[i];
                if (!getItemDefinition(id, (byte) 2).isWornHeadReady(gender * -941255479, recolor, (byte) 11)) {
                    notReady = true;
                }
            }
        }
        if (notReady) {
            return null;
        }
        Model[] parts = new Model[12];
        int count = 0;
        for (int i = 0; i < 12; i++) {
            int id = equipmentIds[i];
            if (isKitChecked(id, (byte) 74)) {
                CachedModelDef kit = getKitDefinition(id, (byte) 31);
                Model part = null;
                if (kit != null) {
                    part = kit.getHeadModel(-1793120611);
                }
                if (part != null) {
                    parts[count++] = part;
                }
            }
            if (isEquipmentItem(id, (byte) 0)) {
                KitRecolor recolor = null == colorTextureOverrides ? null : colorTextureOverrides[i];
                Model part = getItemDefinition(id, (byte) 2).getWornHeadModel(-941255479 * gender, recolor, 315011975);
                if (part != null) {
                    parts[count++] = part;
                }
            }
        }
        Model merged = new Model(parts, count);
        for (int i = 0; i < 5; i++) {
            if (colors[i] < PlayerColors.bodyColors[i].length) {
                merged.recolor(ItemUpdateTask.originalColors[i], PlayerColors.bodyColors[i][colors[i]]);
            }
            if (colors[i] < defaultColors[i].length) {
                merged.recolor(ShadePalette.originalShades[i], defaultColors[i][colors[i]]);
            }
        }
        return merged;
    }

    /**
     * Interface hook to recompute the hash after outside code edits the live arrays.
     */
    @Override
    public void setHash() {
        updateHash(this, (byte) -1);
    }

    /**
     * Stores the id scaled and does not rehash; the model and id lookups read transformedNpcId
     * directly before they consult the hash.
     */
    @Override
    public void setTransformedNpcId(int npcId) {
        this.transformedNpcId = npcId * 361232867;
    }

    public static ItemCache getItemComposition(PlayerAppearance appearance, int itemId) {
        if (appearance == null) {
            appearance.computeModelId();
        }
        return ItemLoader.get(itemId - 335323076, -926679432);
    }

    public static boolean exceedsLimit(PlayerAppearance appearance, int value) {
        if (appearance == null) {
            appearance.kitDefinitionShifted(value);
        }
        return value >= 1341688365;
    }

    public static void clearQueue(IntrusiveList queue) {
        if (queue == null) {
            queue.clear();
        }
        // Unlinks the first node until the sentinel points to itself, which is the empty state of
        // this circular list.
        while (queue.sentinel.next != queue.sentinel) {
            queue.sentinel.next.unlink();
        }
    }

    /**
     * Cycles the kit in a body part's slot: from the current kit index it steps forward or back,
     * wrapping over kitCount, until it finds a selectable kit matching the part and current
     * gender, then stores it as kit plus 256. With 10 kits, 9 forward wraps to 0 and 0 backward
     * wraps to 9. If no kit matches, the loop never ends.
     */
    public void nextKit(int customPart, boolean forward) {
        int kit = equipmentIds[SlotMapper.slotForPart(customPart, 703734967)];
        // Kit ID 0 represents no kit
        if (kit == 0) {
            return;
        }
        // Converts the stored value to a kit index before stepping, so wraparound is computed in
        // kit indices.
        kit -= KIT_OFFSET;
        while (true) {
            if (!forward) {
                if (--kit < 0) {
                    kit = (ScriptCounter.kitCount * -2022221137) - 1;
                }
            } else {
                if (++kit >= ScriptCounter.kitCount * -2022221137) {
                    kit = 0;
                }
            }
            CachedModelDef kitDef = KitLoader.load(kit, (byte) 12);
            if (kitDef != null && !kitDef.nonSelectable && kitDef.matchesPart(customPart, gender * -941255479, (byte) -28)) {
                equipmentIds[SlotMapper.slotForPart(customPart, 392822962)] = kit + KIT_OFFSET;
                break;
            }
        }
        // Rehash after the slot write so the model cache follows the new kit.
        updateHash(this, (byte) -1);
    }

    public void rotateKit(int customPart, boolean forward) {
        int kit = equipmentIds[SlotMapper.slotForPart(customPart, -538869809)];
        // Kit ID 0 represents no kit
        if (kit == 0) {
            return;
        }
        kit -= KIT_OFFSET;
        while (true) {
            if (!forward) {
                if (--kit < 0) {
                    kit = (ScriptCounter.kitCount * -73117665) - 1;
                }
            } else {
                if (++kit >= ScriptCounter.kitCount * -2022221137) {
                    kit = 0;
                }
            }
            CachedModelDef kitDef = KitLoader.load(kit, (byte) 12);
            if (kitDef != null && !kitDef.nonSelectable && kitDef.matchesPart(customPart, -318986204 * gender, (byte) -100)) {
                equipmentIds[SlotMapper.slotForPart(customPart, 1450412275)] = kit + KIT_OFFSET;
                break;
            }
        }
        updateHash(this, (byte) -1);
    }

    /**
     * Static, guarded form of nextKit; the guard must be below 1063009849. It writes the slot and
     * rehashes from inside the loop, then returns.
     */
    public static void cycleKitGuarded(PlayerAppearance appearance, int customPart, boolean forward, int guard) {
        if (appearance == null) {
            appearance.cycleKitFromDefaults(customPart, forward, customPart);
        }
        try {
            int kit = appearance.equipmentIds[SlotMapper.slotForPart(customPart, 256183483)];
            // Kit ID 0 represents no kit
            if (kit == 0) {
                if (guard >= 1063009849) {
                    throw new IllegalStateException();
                }
                return;
            }
            kit -= KIT_OFFSET;
            while (true) {
                if (!forward) {
                    if (guard >= 1063009849) {
                        throw new IllegalStateException();
                    }
                    if (--kit < 0) {
                        if (guard >= 1063009849) {
                            throw new IllegalStateException();
                        }
                        kit = (ScriptCounter.kitCount * -2022221137) - 1;
                    }
                } else if (++kit >= ScriptCounter.kitCount * -2022221137) {
                    if (guard >= 1063009849) {
                        throw new IllegalStateException();
                    }
                    kit = 0;
                }
                CachedModelDef kitDef = KitLoader.load(kit, (byte) 12);
                if (kitDef != null) {
                    if (guard >= 1063009849) {
                        throw new IllegalStateException();
                    }
                    if (!kitDef.nonSelectable && kitDef.matchesPart(customPart, appearance.gender * -941255479, (byte) -114)) {
                        if (guard >= 1063009849) {
                            throw new IllegalStateException();
                        }
                        appearance.equipmentIds[SlotMapper.slotForPart(customPart, -193861154)] = kit + KIT_OFFSET;
                        updateHash(appearance, (byte) -1);
                        return;
                    }
                }
            }
        } catch (RuntimeException e) {
            throw ErrorReporter.wrap(e, new StringBuilder().append("oa.an(").append(')').toString());
        }
    }

    public void cycleKitFromDefaults(int customPart, boolean forward, int guard) {
        try {
            int kit = defaultKitIds[SlotMapper.slotForPart(customPart, 256183483)];
            // Kit ID 0 represents no kit
            if (kit == 0) {
                if (guard >= 1063009849) {
                    throw new IllegalStateException();
                }
                return;
            }
            kit -= KIT_OFFSET;
            while (true) {
                if (!forward) {
                    if (guard >= 1063009849) {
                        throw new IllegalStateException();
                    }
                    if (--kit < 0) {
                        if (guard >= 1063009849) {
                            throw new IllegalStateException();
                        }
                        kit = (ScriptCounter.kitCount * -2022221137) - 1;
                    }
                } else if (++kit >= ScriptCounter.kitCount * -2022221137) {
                    if (guard >= 1063009849) {
                        throw new IllegalStateException();
                    }
                    kit = 0;
                }
                CachedModelDef kitDef = KitLoader.load(kit, (byte) 12);
                if (kitDef != null) {
                    if (guard >= 1063009849) {
                        throw new IllegalStateException();
                    }
                    if (!kitDef.nonSelectable && kitDef.matchesPart(customPart, -941255479 * poseSeed, (byte) -114)) {
                        if (guard >= 1063009849) {
                            throw new IllegalStateException();
                        }
                        equipmentIds[SlotMapper.slotForPart(customPart, -193861154)] = kit + KIT_OFFSET;
                        updateHash(this, (byte) -1);
                        return;
                    }
                }
            }
        } catch (RuntimeException e) {
            throw ErrorReporter.wrap(e, new StringBuilder().append("oa.an(").append(')').toString());
        }
    }

    /**
     * Static form of nextKit with identical steps: an empty slot is left alone, otherwise it steps
     * to the next selectable matching kit and rehashes.
     */
    public static void cycleKit(PlayerAppearance appearance, int customPart, boolean forward) {
        int kit = appearance.equipmentIds[SlotMapper.slotForPart(customPart, 1973430038)];
        // Kit ID 0 represents no kit
        if (kit == 0) {
            return;
        }
        kit -= KIT_OFFSET;
        while (true) {
            if (!forward) {
                if (--kit < 0) {
                    kit = (ScriptCounter.kitCount * -2022221137) - 1;
                }
            } else {
                if (++kit >= ScriptCounter.kitCount * -2022221137) {
                    kit = 0;
                }
            }
            CachedModelDef kitDef = KitLoader.load(kit, (byte) 12);
            if (kitDef != null && !kitDef.nonSelectable && kitDef.matchesPart(customPart, -941255479 * appearance.gender, (byte) -49)) {
                appearance.equipmentIds[SlotMapper.slotForPart(customPart, 1298365956)] = kit + KIT_OFFSET;
                break;
            }
        }
        updateHash(appearance, (byte) -1);
    }

    /**
     * Static form of cycleColor with the same wraparound, allowed-index check and rehash.
     */
    public static void cycleColorFor(PlayerAppearance appearance, int part, boolean forward) {
        int idx = appearance.colors[part];
        if (!forward) {
            do {
                if (--idx < 0) {
                    idx = PlayerColors.bodyColors[part].length - 1;
                }
            } while (!Counter.isColorAllowed(part, idx, (byte) 99));
        } else {
            do {
                if (++idx >= PlayerColors.bodyColors[part].length) {
                    idx = 0;
                }
            } while (!Counter.isColorAllowed(part, idx, (byte) 83));
        }
        appearance.colors[part] = idx;
        updateHash(appearance, (byte) -1);
    }

    /**
     * Draws one triangle of a projected model using the shared per-vertex projection arrays on
     * Model2 and the current RasterState.
     */
    public static void drawFace(Model2 model, int face) {
        if (model.faceAlphas == null) {
            RasterState.current.alpha = 0;
        } else {
            // A stored -1 alpha maps to 253; other values are masked to 0 to 255. A model without
            // faceAlphas draws every face with alpha 0.
            RasterState.current.alpha = (model.faceAlphas[face] == -1 ? 253 : (int) model.faceAlphas[face]) & 0xff;
        }
        // Only draw faces that belong to the current (opaque or translucent) pass
        if (RasterState.current.pass == 1 && RasterState.current.alpha == 0) {
            return;
        }
        if (RasterState.current.pass == 0 && RasterState.current.alpha != 0) {
            return;
        }
        // Faces flagged for clipping go through drawClippedFace and skip the direct path below.
        if (Model2.faceNeedsClip[face]) {
            Model2.drawClippedFace(model, face);
            return;
        }
        int vertexA = model.faceVerticesA[face];
        int vertexB = model.faceVerticesB[face];
        int vertexC = model.faceVerticesC[face];
        RasterState.current.renderFlag = Model2.faceRenderFlags[face];
        // The per-face depth bias is doubled and subtracted from all three vertex depths alike, so
        // it shifts the face's depth without changing its shape; without faceDepthBias the bias is
        // 0.
        int bias = model.faceDepthBias == null ? 0 : model.faceDepthBias[face] * 2;
        float depthA = DepthMath.toDepth(Model2.vertexDepths[vertexA] - bias, 539041483);
        float depthB = DepthMath.toDepth(Model2.vertexDepths[vertexB] - bias, 1810287226);
        float depthC = DepthMath.toDepth(Model2.vertexDepths[vertexC] - bias, -999395799);
        model.rasterizeFace(face, Model2.vertexScreenX[vertexA], Model2.vertexScreenX[vertexB], Model2.vertexScreenX[vertexC], Model2.vertexScreenY[vertexA], Model2.vertexScreenY[vertexB], Model2.vertexScreenY[vertexC], depthA, depthB, depthC, model.faceColorsA[face],
                model.faceColorsB[face], model.faceColorsC[face]);
    }

    /**
     * Animated-model builder that takes its slots from defaultKitIds and its starting key from
     * cachedAppearanceHash; it then follows the shape of getModel: cache lookup, readiness pass,
     * build, store and animation dispatch. A guard of 1 or less throws at the first check reached.
     */
    public Model2 buildModelFromDefaults(AnimationSequence primary, int primaryFrame, AnimationSequence secondary, int secondaryFrame, byte guard) {
        try {
            if (-1 != transformedNpcId * 1504383947) {
                if (guard <= 1) {
                    throw new IllegalStateException();
                }
                return Client.getNpcDefinition(transformedNpcId * 1504383947, (byte) 37).getAnimatedModel(primary, primaryFrame, secondary, secondaryFrame, null, (short) 5628);
            }
            long hash = cachedAppearanceHash * 5134927487433058529L;
            int[] kits = this.defaultKitIds;
            overrides: {
                if (null != primary) {
                    if (guard <= 1) {
                        throw new IllegalStateException();
                    }
                    if (972490383 * primary.altWeaponOverride < 0) {
                        if (guard <= 1) {
                            throw new IllegalStateException();
                        }
                        if (-455776013 * primary.altShieldOverride < 0) {
                            break overrides;
                        }
                        if (guard <= 1) {
                            throw new IllegalStateException();
                        }
                    }
                    kits = new int[12];
                    System.arraycopy(this.defaultKitIds, 0, kits, 0, kits.length);
                    if (972490383 * primary.altWeaponOverride >= 0) {
                        hash ^= (long) (primary.altWeaponOverride * 972490383 - this.defaultKitIds[1469073007 * ClientInfo.weaponSlot.index]) << 40;
                        kits[1469073007 * ClientInfo.shieldSlot.index] = toEquipmentId(972490383 * primary.replacementItem, -214839257);
                    }
                    if (primary.shieldFlag * -455776013 >= 0) {
                        if (guard <= 1) {
                            throw new IllegalStateException();
                        }
                        hash ^= (long) (-455776013 * primary.shieldItem - colors[ClientInfo.hairSlot.index * 1469073007]) << 48;
                        kits[1469073007 * ClientInfo.hairSlot.index] = toEquipmentId(-455776013 * primary.replacementItem, -1234139603);
                    }
                }
            }
            // A cache hit under the computed key skips all loading and building.
            Model2 model = (Model2) CacheLookup.get(modelCache, hash);
            if (model == null) {
                if (guard <= 1) {
                    throw new IllegalStateException();
                }
                boolean notReady = false;
                for (int i = 0; i < 12; i++) {
                    if (guard <= 1) {
                        throw new IllegalStateException();
                    }
                    int id = kits[i];
                    if (isKitChecked(id, (byte) 116)) {
                        if (guard <= 1) {
                            throw new IllegalStateException();
                        }
                        CachedModelDef kit = getKitDefinition(id, (byte) 69);
                        if (kit != null) {
                            if (guard <= 1) {
                                throw new IllegalStateException();
                            }
                            if (!kit.isBodyModelReady(-897175459)) {
                                if (guard <= 1) {
                                    throw new IllegalStateException();
                                }
                                notReady = true;
                            }
                        }
                    }
                    if (isEquipmentItem(id, (byte) 0)) {
                        if (guard <= 1) {
                            throw new IllegalStateException();
                        }
                        KitRecolor recolor = null == colorTextureOverrides ? null : colorTextureOverrides[i];
                        if (!getItemDefinition(id, (byte) 2).isWornModelReady(poseSeed * -941255479, recolor, 1343428063)) {
                            notReady = true;
                        }
                    }
                }
                if (notReady) {
                    if (guard <= 1) {
                        throw new IllegalStateException();
                    }
                    if (-2534806694966286359L * cachedAppearanceHash != -1L) {
                        model = (Model2) CacheLookup.get(modelCache, appearanceHash * -2534806694966286359L);
                    }
                    if (model == null) {
                        if (guard <= 1) {
                            throw new IllegalStateException();
                        }
                        return null;
                    }
                }
                if (null == model) {
                    Model[] parts = new Model[12];
                    int count = 0;
                    for (int i = 0; i < 12; i++) {
                        if (guard <= 1) {
                            throw new IllegalStateException();
                        }
                        int id = kits[i];
                        if (isKitChecked(id, (byte) 116)) {
                            if (guard <= 1) {
                                throw new IllegalStateException();
                            }
                            CachedModelDef kit = getKitDefinition(id, (byte) 116);
                            Model part = null;
                            if (null != kit) {
                                if (guard <= 1) {
                                    throw new IllegalStateException();
                                }
                                part = CachedModelDef.getBodyModel(kit, -317308515);
                            }
                            if (part != null) {
                                if (guard <= 1) {
                                    throw new IllegalStateException();
                                }
                                parts[count++] = part;
                            }
                        }
                        if (isEquipmentItem(id, (byte) 0)) {
                            if (guard <= 1) {
                                throw new IllegalStateException();
                            }
                            ItemCache item = getItemDefinition(id, (byte) 2);
                            KitRecolor recolor;
                            if (colorTextureOverrides == null) {
                                if (guard <= 1) {
                                    throw new IllegalStateException();
                                }
                                recolor = null;
                            } else {
                                recolor = colorTextureOverrides[i];
                            }
                            Model part = item.getWornModel(-941255479 * gender, recolor, (byte) 118);
                            if (null != part) {
                                if (guard <= 1) {
                                    throw new IllegalStateException();
                                }
                                parts[count++] = part;
                            }
                        }
                    }
                    Model merged = new Model(parts, count);
                    for (int i = 0; i < 5; i++) {
                        if (guard <= 1) {
                            throw new IllegalStateException();
                        }
                        if (this.defaultKitIds[i] < PlayerColors.bodyColors[i].length) {
                            if (guard <= 1) {
                                throw new IllegalStateException();
                            }
                            merged.swapColor(ItemUpdateTask.originalColors[i], PlayerColors.bodyColors[i][equipmentIds[i]]);
                        }
                        if (colors[i] < defaultColors[i].length) {
                            merged.swapShade(ShadePalette.originalShades[i], defaultColors[i][this.defaultKitIds[i]]);
                        }
                    }
                    model = Model.light(merged, 64, 850, -30, -50, -30);
                    modelCache.store(model, hash);
                    cachedAppearanceHash = hash * -6230193929615794087L;
                }
            }
            // Animation dispatch as in getModel: with no sequence it returns a shared copy of the
            // cached model, with both sequences a blend, otherwise the one sequence present is
            // applied.
            if (primary == null) {
                if (guard <= 1) {
                    throw new IllegalStateException();
                }
                if (secondary == null) {
                    if (guard <= 1) {
                        throw new IllegalStateException();
                    }
                    return model.shareCopy(true);
                }
            }
            if (null != primary) {
                if (guard <= 1) {
                    throw new IllegalStateException();
                }
                if (null != secondary) {
                    if (guard <= 1) {
                        throw new IllegalStateException();
                    }
                    return primary.applyBlended(model, primaryFrame, secondary, secondaryFrame, 1784213328);
                }
            }
            Model2 result;
            if (primary != null) {
                if (guard <= 1) {
                    throw new IllegalStateException();
                }
                result = primary.apply(model, primaryFrame, (byte) 45);
            } else {
                result = secondary.applyAlternate(model, secondaryFrame, (byte) 78);
            }
            return result;
        } catch (RuntimeException e) {
            throw ErrorReporter.wrap(e, new StringBuilder().append("oa.ap(").append(')').toString());
        }
    }

    /**
     * Guarded static form of buildModel with the same steps; a guard of 1 or less throws at the
     * first check reached. A cache miss is stored with put and recorded in cachedAppearanceHash,
     * as in buildModel.
     */
    public static Model2 buildModelChecked(PlayerAppearance appearance, AnimationSequence primary, int primaryFrame, AnimationSequence secondary, int secondaryFrame, byte guard) {
        if (appearance == null) {
            return appearance.buildModelFromDefaults(primary, primaryFrame, primary, primaryFrame, guard);
        }
        try {
            if (-1 != appearance.transformedNpcId * 1504383947) {
                if (guard <= 1) {
                    throw new IllegalStateException();
                }
                return Client.getNpcDefinition(appearance.transformedNpcId * 1504383947, (byte) 37).getAnimatedModel(primary, primaryFrame, secondary, secondaryFrame, null, (short) 5628);
            }
            long hash = appearance.appearanceHash * 5134927487433058529L;
            int[] kits = appearance.equipmentIds;
            overrides: {
                if (null != primary) {
                    if (guard <= 1) {
                        throw new IllegalStateException();
                    }
                    if (972490383 * primary.weaponOverride < 0) {
                        if (guard <= 1) {
                            throw new IllegalStateException();
                        }
                        if (-455776013 * primary.shieldOverride < 0) {
                            break overrides;
                        }
                        if (guard <= 1) {
                            throw new IllegalStateException();
                        }
                    }
                    kits = new int[12];
                    System.arraycopy(appearance.equipmentIds, 0, kits, 0, kits.length);
                    if (972490383 * primary.weaponOverride >= 0) {
                        // The weapon difference is shifted left 40 and the shield difference left
                        // 48 before the XOR, so each override moves the key to its own cache
                        // entry.
                        hash ^= (long) (primary.weaponOverride * 972490383 - appearance.equipmentIds[1469073007 * ClientInfo.weaponSlot.index]) << 40;
                        kits[1469073007 * ClientInfo.weaponSlot.index] = appearance.toEquipmentId(972490383 * primary.weaponOverride, -214839257);
                    }
                    if (primary.shieldOverride * -455776013 >= 0) {
                        if (guard <= 1) {
                            throw new IllegalStateException();
                        }
                        hash ^= (long) (-455776013 * primary.shieldOverride - appearance.equipmentIds[ClientInfo.shieldSlot.index * 1469073007]) << 48;
                        kits[1469073007 * ClientInfo.shieldSlot.index] = appearance.toEquipmentId(-455776013 * primary.shieldOverride, -1234139603);
                    }
                }
            }
            Model2 model = (Model2) CacheLookup.get(modelCache, hash);
            if (model == null) {
                if (guard <= 1) {
                    throw new IllegalStateException();
                }
                boolean notReady = false;
                for (int i = 0; i < 12; i++) {
                    if (guard <= 1) {
                        throw new IllegalStateException();
                    }
                    int id = kits[i];
                    if (appearance.isKitChecked(id, (byte) 116)) {
                        if (guard <= 1) {
                            throw new IllegalStateException();
                        }
                        CachedModelDef kit = appearance.getKitDefinition(id, (byte) 69);
                        if (kit != null) {
                            if (guard <= 1) {
                                throw new IllegalStateException();
                            }
                            if (!kit.isBodyModelReady(-897175459)) {
                                if (guard <= 1) {
                                    throw new IllegalStateException();
                                }
                                notReady = true;
                            }
                        }
                    }
                    if (appearance.isEquipmentItem(id, (byte) 0)) {
                        if (guard <= 1) {
                            throw new IllegalStateException();
                        }
                        KitRecolor recolor = null == appearance.colorTextureOverrides ? null : appearance.colorTextureOverrides[i];
                        if (!appearance.getItemDefinition(id, (byte) 2).isWornModelReady(appearance.gender * -941255479, recolor, 1343428063)) {
                            notReady = true;
                        }
                    }
                }
                if (notReady) {
                    if (guard <= 1) {
                        throw new IllegalStateException();
                    }
                    if (-2534806694966286359L * appearance.cachedAppearanceHash != -1L) {
                        model = (Model2) CacheLookup.get(modelCache, appearance.cachedAppearanceHash * -2534806694966286359L);
                    }
                    if (model == null) {
                        if (guard <= 1) {
                            throw new IllegalStateException();
                        }
                        return null;
                    }
                }
                if (null == model) {
                    Model[] parts = new Model[12];
                    int count = 0;
                    for (int i = 0; i < 12; i++) {
                        if (guard <= 1) {
                            throw new IllegalStateException();
                        }
                        int id = kits[i];
                        if (appearance.isKitChecked(id, (byte) 116)) {
                            if (guard <= 1) {
                                throw new IllegalStateException();
                            }
                            CachedModelDef kit = appearance.getKitDefinition(id, (byte) 116);
                            Model part = null;
                            if (null != kit) {
                                if (guard <= 1) {
                                    throw new IllegalStateException();
                                }
                                part = CachedModelDef.getBodyModel(kit, -317308515);
                            }
                            if (part != null) {
                                if (guard <= 1) {
                                    throw new IllegalStateException();
                                }
                                parts[count++] = part;
                            }
                        }
                        if (appearance.isEquipmentItem(id, (byte) 0)) {
                            if (guard <= 1) {
                                throw new IllegalStateException();
                            }
                            ItemCache item = appearance.getItemDefinition(id, (byte) 2);
                            KitRecolor recolor;
                            if (appearance.colorTextureOverrides == null) {
                                if (guard <= 1) {
                                    throw new IllegalStateException();
                                }
                                recolor = null;
                            } else {
                                recolor = appearance.colorTextureOverrides[i];
                            }
                            Model part = item.getWornModel(-941255479 * appearance.gender, recolor, (byte) 118);
                            if (null != part) {
                                if (guard <= 1) {
                                    throw new IllegalStateException();
                                }
                                parts[count++] = part;
                            }
                        }
                    }
                    Model merged = new Model(parts, count);
                    for (int i = 0; i < 5; i++) {
                        if (guard <= 1) {
                            throw new IllegalStateException();
                        }
                        if (appearance.colors[i] < PlayerColors.bodyColors[i].length) {
                            if (guard <= 1) {
                                throw new IllegalStateException();
                            }
                            merged.recolor(ItemUpdateTask.originalColors[i], PlayerColors.bodyColors[i][appearance.colors[i]]);
                        }
                        if (appearance.colors[i] < defaultColors[i].length) {
                            merged.recolor(ShadePalette.originalShades[i], defaultColors[i][appearance.colors[i]]);
                        }
                    }
                    model = Model.light(merged, 64, 850, -30, -50, -30);
                    modelCache.put(model, hash);
                    appearance.cachedAppearanceHash = hash * -6230193929615794087L;
                }
            }
            if (primary == null) {
                if (guard <= 1) {
                    throw new IllegalStateException();
                }
                if (secondary == null) {
                    if (guard <= 1) {
                        throw new IllegalStateException();
                    }
                    // With no sequences, returns model.copy(true) rather than the cached instance
                    // itself.
                    return model.copy(true);
                }
            }
            if (null != primary) {
                if (guard <= 1) {
                    throw new IllegalStateException();
                }
                if (null != secondary) {
                    if (guard <= 1) {
                        throw new IllegalStateException();
                    }
                    return primary.applyBlended(model, primaryFrame, secondary, secondaryFrame, 1784213328);
                }
            }
            Model2 result;
            if (primary != null) {
                if (guard <= 1) {
                    throw new IllegalStateException();
                }
                result = primary.apply(model, primaryFrame, (byte) 45);
            } else {
                result = secondary.apply(model, secondaryFrame, (byte) 78);
            }
            return result;
        } catch (RuntimeException e) {
            throw ErrorReporter.wrap(e, new StringBuilder().append("oa.ap(").append(')').toString());
        }
    }

    /**
     * Builds or fetches the lit body model and applies up to two animation sequences. An NPC
     * transform uses that NPC's animated model. Otherwise the key is the decoded hash, adjusted
     * for weapon and shield overrides from the primary sequence; on a miss the parts are checked,
     * merged, recolored, lit and stored.
     */
    public static Model2 buildModel(PlayerAppearance appearance, AnimationSequence primary, int primaryFrame, AnimationSequence secondary, int secondaryFrame) {
        // A transformed player uses the NPC's own animated model, and the player model cache is
        // not touched.
        if (-1 != appearance.transformedNpcId * 1504383947) {
            return Client.getNpcDefinition(appearance.transformedNpcId * 1504383947, (byte) 110).getAnimatedModel(primary, primaryFrame, secondary, secondaryFrame, null, (short) 4481);
        }
        long hash = appearance.appearanceHash * 5134927487433058529L;
        int[] kits = appearance.equipmentIds;
        // Only the primary sequence can override slots. When it sets a weapon or shield override,
        // the slots are copied so the appearance itself is not changed, and the key is XORed with
        // the difference between the override and the current slot value, shifted left 40 for the
        // weapon or 48 for the shield.
        if (null != primary && (972490383 * primary.weaponOverride >= 0 || -455776013 * primary.shieldOverride >= 0)) {
            kits = new int[12];
            System.arraycopy(appearance.equipmentIds, 0, kits, 0, kits.length);
            if (972490383 * primary.weaponOverride >= 0) {
                hash ^= (long) (primary.weaponOverride * 972490383 - appearance.equipmentIds[1469073007 * ClientInfo.weaponSlot.index]) << 40;
                // Override values go through toEquipmentId, so an override of 1000 puts 2536 in
                // the weapon slot of the copy.
                kits[1469073007 * ClientInfo.weaponSlot.index] = appearance.toEquipmentId(972490383 * primary.weaponOverride, 1280961237);
            }
            if (primary.shieldOverride * -455776013 >= 0) {
                hash ^= (long) (-455776013 * primary.shieldOverride - appearance.equipmentIds[ClientInfo.shieldSlot.index * 1469073007]) << 48;
                kits[1469073007 * ClientInfo.shieldSlot.index] = appearance.toEquipmentId(-455776013 * primary.shieldOverride, -1149820257);
            }
        }
        // A cache hit skips all loading and building.
        Model2 model = (Model2) CacheLookup.get(modelCache, hash);
        if (model == null) {
            // The readiness pass comes before building, so a partly loaded set is never cached
            // under this key.
            boolean notReady = false;
            for (int i = 0; i < 12; i++) {
                int id = kits[i];
                if (appearance.isKitChecked(id, (byte) 12)) {
                    CachedModelDef kit = appearance.getKitDefinition(id, (byte) 67);
                    if (kit != null && !kit.isBodyModelReady(-1656519357)) {
                        notReady = true;
                    }
                }
                if (appearance.isEquipmentItem(id, (byte) 0)) {
                    KitRecolor recolor = null == appearance.colorTextureOverrides ? null : appearance.colorTextureOverrides[i];
                    if (!appearance.getItemDefinition(id, (byte) 2).isWornModelReady(appearance.gender * -941255479, recolor, 1343428063)) {
                        notReady = true;
                    }
                }
            }
            // Not ready: reuse the last model built, under cachedAppearanceHash; null is returned
            // only when that is missing too, and callers must handle it.
            if (notReady) {
                if (-2534806694966286359L * appearance.cachedAppearanceHash != -1L) {
                    model = (Model2) CacheLookup.get(modelCache, appearance.cachedAppearanceHash * -2534806694966286359L);
                }
                if (model == null) {
                    return null;
                }
            }
            // Merges one part per non-empty slot: the kit body model for kit values, or the worn
            // model for items with the slot's recolor and the decoded gender.
            if (null == model) {
                Model[] parts = new Model[12];
                int count = 0;
                for (int i = 0; i < 12; i++) {
                    int id = kits[i];
                    if (appearance.isKitChecked(id, (byte) 81)) {
                        CachedModelDef kit = appearance.getKitDefinition(id, (byte) 9);
                        Model part = null;
                        if (null != kit) {
                            part = CachedModelDef.getBodyModel(kit, -1369110031);
                        }
                        if (part != null) {
                            parts[count++] = part;
                        }
                    }
                    if (appearance.isEquipmentItem(id, (byte) 0)) {
                        ItemCache item = appearance.getItemDefinition(id, (byte) 2);
                        KitRecolor recolor = appearance.colorTextureOverrides == null ? null : appearance.colorTextureOverrides[i];
                        Model part = item.getWornModel(-941255479 * appearance.gender, recolor, (byte) -59);
                        if (null != part) {
                            parts[count++] = part;
                        }
                    }
                }
                Model merged = new Model(parts, count);
                // Same palette and shade step as composeHeadModel, each applied only when the
                // color index fits the table.
                for (int i = 0; i < 5; i++) {
                    if (appearance.colors[i] < PlayerColors.bodyColors[i].length) {
                        merged.recolor(ItemUpdateTask.originalColors[i], PlayerColors.bodyColors[i][appearance.colors[i]]);
                    }
                    if (appearance.colors[i] < defaultColors[i].length) {
                        merged.recolor(ShadePalette.originalShades[i], defaultColors[i][appearance.colors[i]]);
                    }
                }
                // Lights the merged model with fixed parameters, stores it under the possibly
                // overridden key and records that key in cachedAppearanceHash for later fallbacks.
                model = Model.light(merged, 64, 850, -30, -50, -30);
                modelCache.put(model, hash);
                appearance.cachedAppearanceHash = hash * -6230193929615794087L;
            }
        }
        Model2 result;
        // No sequence returns model.copy(true) instead of the cached instance; both sequences
        // blend; otherwise the one present is applied to the cached model.
        if (primary == null && secondary == null) {
            result = model.copy(true);
        } else if (null != primary && null != secondary) {
            result = primary.applyBlended(model, primaryFrame, secondary, secondaryFrame, 1660303299);
        } else if (primary != null) {
            result = primary.apply(model, primaryFrame, (byte) 101);
        } else {
            result = secondary.apply(model, secondaryFrame, (byte) 124);
        }
        return result;
    }

    /**
     * Instance form of buildModel with identical steps: NPC delegation, override keying, cache
     * lookup, readiness check with fallback, build, light, store and animation dispatch.
     */
    public Model2 getModel(AnimationSequence primary, int primaryFrame, AnimationSequence secondary, int secondaryFrame) {
        if (-1 != transformedNpcId * 1504383947) {
            return Client.getNpcDefinition(transformedNpcId * 1504383947, (byte) 12).getAnimatedModel(primary, primaryFrame, secondary, secondaryFrame, null, (short) 19132);
        }
        long hash = appearanceHash * 5134927487433058529L;
        int[] kits = this.equipmentIds;
        if (null != primary && (972490383 * primary.weaponOverride >= 0 || -455776013 * primary.shieldOverride >= 0)) {
            kits = new int[12];
            System.arraycopy(this.equipmentIds, 0, kits, 0, kits.length);
            if (972490383 * primary.weaponOverride >= 0) {
                hash ^= (long) (primary.weaponOverride * 972490383 - this.equipmentIds[1469073007 * ClientInfo.weaponSlot.index]) << 40;
                kits[1469073007 * ClientInfo.weaponSlot.index] = toEquipmentId(972490383 * primary.weaponOverride, -1285746792);
            }
            if (primary.shieldOverride * -455776013 >= 0) {
                hash ^= (long) (-455776013 * primary.shieldOverride - this.equipmentIds[ClientInfo.shieldSlot.index * 1469073007]) << 48;
                kits[1469073007 * ClientInfo.shieldSlot.index] = toEquipmentId(-455776013 * primary.shieldOverride, -1060148429);
            }
        }
        // The key may include the override XOR, so an attack frame with a weapon override caches
        // separately from the plain look.
        Model2 model = (Model2) CacheLookup.get(modelCache, hash);
        if (model == null) {
            boolean notReady = false;
            for (int i = 0; i < 12; i++) {
                int id = kits[i];
                if (isKitChecked(id, (byte) 67)) {
                    CachedModelDef kit = getKitDefinition(id, (byte) 98);
                    if (kit != null && !kit.isBodyModelReady(-1506262279)) {
                        notReady = true;
                    }
                }
                if (isEquipmentItem(id, (byte) 0)) {
                    KitRecolor recolor = null == colorTextureOverrides ? null : colorTextureOverrides[i];
                    if (!getItemDefinition(id, (byte) 2).isWornModelReady(gender * -941255479, recolor, 1343428063)) {
                        notReady = true;
                    }
                }
            }
            // When parts are not ready and nothing is cached under cachedAppearanceHash, returns
            // null.
            if (notReady) {
                if (-2534806694966286359L * cachedAppearanceHash != -1L) {
                    model = (Model2) CacheLookup.get(modelCache, cachedAppearanceHash * -2534806694966286359L);
                }
                if (model == null) {
                    return null;
                }
            }
            if (null == model) {
                Model[] parts = new Model[12];
                int count = 0;
                for (int i = 0; i < 12; i++) {
                    int id = kits[i];
                    if (isKitChecked(id, (byte) 44)) {
                        CachedModelDef kit = getKitDefinition(id, (byte) 106);
                        Model part = null;
                        if (null != kit) {
                            part = CachedModelDef.getBodyModel(kit, 38790168);
                        }
                        if (part != null) {
                            parts[count++] = part;
                        }
                    }
                    if (isEquipmentItem(id, (byte) 0)) {
                        ItemCache item = getItemDefinition(id, (byte) 2);
                        KitRecolor recolor = colorTextureOverrides == null ? null : colorTextureOverrides[i];
                        Model part = item.getWornModel(-941255479 * gender, recolor, (byte) -21);
                        if (null != part) {
                            parts[count++] = part;
                        }
                    }
                }
                Model merged = new Model(parts, count);
                for (int i = 0; i < 5; i++) {
                    if (colors[i] < PlayerColors.bodyColors[i].length) {
                        merged.recolor(ItemUpdateTask.originalColors[i], PlayerColors.bodyColors[i][colors[i]]);
                    }
                    if (colors[i] < defaultColors[i].length) {
                        merged.recolor(ShadePalette.originalShades[i], defaultColors[i][colors[i]]);
                    }
                }
                // The stored model is the unanimated, lit base; the sequences below work on it.
                model = Model.light(merged, 64, 850, -30, -50, -30);
                modelCache.put(model, hash);
                cachedAppearanceHash = hash * -6230193929615794087L;
            }
        }
        Model2 result;
        if (primary == null && secondary == null) {
            result = model.copy(true);
        } else if (null != primary && null != secondary) {
            result = primary.applyBlended(model, primaryFrame, secondary, secondaryFrame, 1484868970);
        } else if (primary != null) {
            result = primary.apply(model, primaryFrame, (byte) 22);
        } else {
            result = secondary.apply(model, secondaryFrame, (byte) 84);
        }
        return result;
    }
}
