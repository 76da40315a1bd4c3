/*
 * Decodes definition records from the configs archive, caches them, and exposes their fields and a
 * cached model. getDefinition checks a 64-entry LRU first. On a miss it reads group 72 and runs
 * readHeader, which loops over opcode bytes until a 0 and hands each one to readField. After
 * decoding it builds the bounding boxes and caches the record. Numeric fields are kept in a
 * multiplied form, and every getter multiplies again by its own constant. Static helpers copy
 * shared model-load arrays into results, walk component parent chains, and handle script opcode
 * 7463.
 */
package unnamed;

import net.runelite.api.WorldEntityConfig;

public class WidgetLookup extends Animable implements WorldEntityConfig {
   public static final int FLAG_F = 9;
   static final int FLAG_A = 4;
   static final int FLAG_B = 8;
   static final int FLAG_C = 2;
   /**
    * These three constants equal opcodes 15, 17 and 18, inside the 15–19 action-slot range that
    * readField decodes; FLAG_E and FLAG_D equal the name (12) and interaction-type (23) opcodes.
    */
   static final int OP_SLOT_LOW = 15;
   static final int OP_SLOT_MID = 17;
   static final int OP_SLOT_HIGH = 18;
   static final int FLAG_D = 23;
   static final int FLAG_E = 12;
   static int pendingCount;
   /**
    * Definitions keyed by definition id; 64 is the capacity passed to LruCache.
    */
   static LruCache definitionCache = new LruCache(64);
   /**
    * Models keyed by the scaled modelId; filled only by the getModel variants and emptied by
    * clearModelCache and clearCaches, which leave definitionCache alone.
    */
   static LruCache modelCache = new LruCache(64);
   public String name;
   public int category;
   public boolean hasCustomOptions;
   int boundsX;
   int boundsY;
   int boundsWidth;
   int boundsHeight;
   /**
    * Five slots, filled by opcodes 15–19; a slot is null when its decoded text equals
    * TextPrefixes.noActionText, ignoring case.
    */
   public String[] actions;
   RotationTable boundingBox;
   /**
    * Indexes 0–2 are built separately by buildBoundingBoxes, and index 3 points at the same object
    * as index 1.
    */
   RotationTable[] boundingBoxes;
   InteractionType interactionType;
   Animation animation;
   int textureId;
   int definitionId;
   int footprintX;
   int footprintY;
   int varpIndex;
   int lightLevel;
   /**
    * A negative value after the -318810877 getter multiplier means no model, and every getModel
    * variant then returns null.
    */
   int modelId;

   /**
    * Numeric defaults are assigned in the same stored form the decoder writes, so getters apply
    * their multipliers to defaults and decoded values alike.
    */
   WidgetLookup() {
      this.name = TextPrefixes.defaultName;
      this.actions = new String[5];
      this.hasCustomOptions = false;
      this.footprintX = 0;
      this.footprintY = 0;
      this.boundsX = 0;
      this.boundsY = 0;
      this.boundsWidth = 0;
      this.boundsHeight = 0;
      this.varpIndex = -30001303;
      this.boundingBoxes = new RotationTable[4];
      this.definitionId = 1089946271;
      this.textureId = 0;
      this.interactionType = InteractionType.defaultValue;
      this.animation = Animation.defaultValue;
      this.modelId = -216382891;
      this.lightLevel = -816170804;
   }

   @Override
   public int getId() {
      // getDefinitionId, getDefinitionIdSafe, getDefinitionKey and getDefinitionIdRaw use this
      // same multiplier; getDefinitionKeyAlt uses a different one and so gives a different number.
      return this.definitionId * 1496622753;
   }

   @Override
   public int getBoundsX() {
      return this.boundsX * 420693345;
   }

   @Override
   public int getBoundsY() {
      return this.boundsY * -2043328725;
   }

   @Override
   public int getBoundsWidth() {
      return this.boundsWidth * -1708957505;
   }

   @Override
   public int getBoundsHeight() {
      return this.boundsHeight * -1934803429;
   }

   @Override
   public int getCategory() {
      // category is the only numeric field stored exactly as read, and only readExtended sets it,
      // so the applyProperty variants never change it.
      return this.category;
   }

   public RotationTable getBoundingBox() {
      return this.boundingBox;
   }

   /**
    * Static scaled reads of fields on other classes, using the same multiply-on-read pattern as
    * the instance getters.
    */
   public static int getCqValue(BezierSplitter splitter) {
      return splitter.minY * 739522815;
   }

   public static int getLaValue(WorldMapArea area) {
      return area.maxY * -893320055;
   }

   /**
    * Cache first; on a miss the record is decoded and cached even when the archive returns no
    * data. In that case it keeps the constructor defaults and later lookups of that id never go
    * back to the archive.
    */
   public static WidgetLookup getDefinition(int definitionId) {
      WidgetLookup cached = (WidgetLookup)CacheLookup.get(definitionCache, definitionId);
      if (cached != null) {
         return cached;
      } else {
         byte[] data = CacheStore.configs.getFile(72, definitionId, -1591205631);
         WidgetLookup definition = new WidgetLookup();
         // Stored in the multiplied form that the id getters read back.
         definition.definitionId = -1089946271 * definitionId;
         if (null != data) {
            definition.readHeader(new ByteBuffer(data), -1035328937);
         }

         // Runs after decoding because it reads boundsX, boundsY, boundsWidth and boundsHeight,
         // which opcodes 6–9 set; built earlier, every box would use the constructor zeros.
         definition.buildBoundingBox(-521677348);
         // LruCache.put takes the value first and the key second.
         definitionCache.put(definition, definitionId);
         return definition;
      }
   }

   public int getDefinitionId(int unused) {
      try {
         return this.definitionId * 1496622753;
      } catch (RuntimeException e) {
         // ErrorWrapper.wrap receives a tag naming the method; every try/catch in this class wraps
         // RuntimeException the same way.
         throw ErrorWrapper.wrap(e, new StringBuilder().append("hv.at(").append(')').toString());
      }
   }

   public void readExtended(ByteBuffer buffer, int opcode) {
      // Opcode 20 carries the category; peek it and restore the position for the regular parser.
      if (opcode == 20) {
         // Restoring the position matters because readField's case 20 then reads the same short
         // again; without the restore, the next opcode would be taken from the middle of the data.
         int oldPos = buffer.getPositionRaw();
         this.category = ByteBuffer.readShortStaticD(buffer, (byte)5);
         buffer.setPosition(oldPos);
      }
   }

   /**
    * readHeader, readTailB, readTailC and readTailD run this same loop: read an unsigned byte,
    * stop at 0, otherwise decode one field.
    */
   void readTail(ByteBuffer buffer) {
      while(true) {
         int opcode = buffer.readUnsignedByte(-987729099);
         if (0 == opcode) {
            return;
         }

         // Every loop passes -1948815390, which is the value readField requires, so a "no action"
         // string clears its slot instead of throwing.
         this.readField(buffer, opcode, -1948815390);
      }
   }

   void readHeader(ByteBuffer buffer, int unused) {
      try {
         while(true) {
            int opcode = buffer.readUnsignedByte(-1504349410);
            if (0 == opcode) {
               return;
            }

            this.readField(buffer, opcode, -1948815390);
         }
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, new StringBuilder().append("hv.ag(").append(')').toString());
      }
   }

   void readTailD(ByteBuffer buffer) {
      while(true) {
         int opcode = buffer.readUnsignedByte(421966767);
         if (0 == opcode) {
            return;
         }

         this.readField(buffer, opcode, -1948815390);
      }
   }

   /**
    * Unknown opcodes match no case and consume nothing, so any operand bytes after them are read
    * as the next opcode. readExtended runs first for every opcode, which is the only way category
    * gets set here.
    */
   void readField(ByteBuffer buffer, int opcode, int check) {
      this.readExtended(buffer, opcode);
      try {
         switch(opcode) {
         case 2:
            this.textureId = buffer.readUnsignedByte(1150355214) * 817327595;
            break;
         case 4:
            this.footprintX = buffer.readShortH((byte)-20) * -1503489583;
            break;
         case 5:
            this.footprintY = buffer.readShortH((byte)-109) * -269667797;
            break;
         case 6:
            this.boundsX = buffer.readShortH((byte)-50) * -255844703;
            break;
         case 7:
            this.boundsY = buffer.readShortH((byte)-40) * -970244221;
            break;
         case 8:
            this.boundsWidth = ByteBuffer.readShortStaticD(buffer, (byte)5) * 157290303;
            break;
         case 9:
            this.boundsHeight = ByteBuffer.readShortStaticD(buffer, (byte)5) * -1511822317;
            break;
         case 12:
            this.name = buffer.readString(-979526453);
            break;
         case 14:
            this.hasCustomOptions = true;
            break;
         case 15:
         case 16:
         case 17:
         case 18:
         case 19:
            // Opcodes 15–19 map to slots 0–4; opcode 17, for example, writes actions[2].
            int slot = opcode - 15;
            this.actions[slot] = buffer.readString(850293619);
            if (this.actions[slot].equalsIgnoreCase(TextPrefixes.noActionText)) {
               if (check != -1948815390) {
                  throw new IllegalStateException();
               }

               this.actions[slot] = null;
            }

            // Set even when the slot was just cleared to null.
            this.hasCustomOptions = true;
            break;
         case 20:
            // Only advances past the short; readExtended has already stored it in category.
            ByteBuffer.readShortStaticD(buffer, (byte)5);
            break;
         case 23:
            // The byte id picks an entry out of the loader's values through ListUtil.findById;
            // opcode 24 does the same for animation.
            this.interactionType = (InteractionType)ListUtil.findById(InteractionLoader.values((byte)-94), buffer.readUnsignedByte(1747472908), (byte)1);
            break;
         case 24:
            this.animation = (Animation)ListUtil.findById(AnimationLoader.values((byte)67), buffer.readUnsignedByte(1094852602), (byte)1);
            break;
         case 25:
            this.varpIndex = ByteBuffer.readShortStaticD(buffer, (byte)5) * 30001303;
            break;
         case 26:
            this.modelId = buffer.readSmartNullable(166499367) * 216382891;
            break;
         case 27:
            this.lightLevel = ByteBuffer.readShortStaticD(buffer, (byte)5) * -691042793;
         }

      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, new StringBuilder().append("hv.an(").append(')').toString());
      }
   }

   /**
    * When loadEntry fails it returns null. Otherwise it builds ModelIndex.count results; each
    * takes its own offsets, size and pixel row at index i, while maxWidth, maxHeight and palette
    * are shared by all results.
    */
   public static ArchiveResult[] loadModelData(Archive store, int idA, int idB, byte check) {
      try {
         if (!StoreAccess.loadEntry(store, idA, idB, -1366279867)) {
            if (check == 3) {
               throw new IllegalStateException();
            }

            return null;
         } else {
            // The array length and the loop bound both use ModelIndex.count times the same
            // multiplier, so they always match.
            ArchiveResult[] results = new ArchiveResult[ModelIndex.count * 1626067939];

            for(int i = 0; i < ModelIndex.count * 1626067939; ++i) {
               if (check == 3) {
                  throw new IllegalStateException();
               }

               ArchiveResult result = results[i] = new ArchiveResult();
               result.maxWidth = -1309012693 * ModelFlags.maxWidth;
               result.maxHeight = ModelScale.maxHeight * 722593713;
               result.offsetX = ModelIndex.offsetsX[i];
               result.offsetY = ModelIndex.offsetsY[i];
               result.width = ModelNormals.widths[i];
               result.height = ModelIndex.heights[i];
               result.palette = ModelTextures.palette;
               // Stores a reference to row i, not a copy.
               result.pixels = ModelColors.pixels[i];
            }

            // The shared load buffers are released once copied into the results.
            ModelIndex.offsetsX = null;
            ModelIndex.offsetsY = null;
            ModelNormals.widths = null;
            ModelIndex.heights = null;
            ModelTextures.palette = null;
            ModelColors.pixels = (byte[][])null;
            return results;
         }
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, new StringBuilder().append("hv.av(").append(')').toString());
      }
   }

   void readTailB(ByteBuffer buffer) {
      while(true) {
         int opcode = buffer.readUnsignedByte(1091003686);
         if (0 == opcode) {
            return;
         }

         this.readField(buffer, opcode, -1948815390);
      }
   }

   /**
    * Returns null for a negative id, otherwise the cached model or a fresh load from
    * FloorType.archive. Only non-null loads are cached, so a failed load is retried on the next
    * call. getModelAlt and getModelSafe repeat this logic.
    */
   public Model2 getModel() {
      if (this.modelId * -318810877 < 0) {
         return null;
      } else {
         Model2 m = (Model2)CacheLookup.get(modelCache, this.modelId * -318810877);
         if (null != m) {
            return m;
         } else {
            m = ModelLoader.load(FloorType.archive, this.modelId * -318810877, 0, -2139672119);
            if (m != null) {
               modelCache.put(m, this.modelId * -318810877);
            }

            return m;
         }
      }
   }

   public Model2 getModelInstance() {
      // Passes -64 rather than 15, so none of getModelOrThrow's IllegalStateException branches
      // fire.
      return this.getModelOrThrow((byte)-64);
   }

   public static int sizeXOf(WidgetLookup lookup, byte check) {
      if (lookup == null) {
         lookup.getFootprintX(check);
      }

      try {
         // Same multiplier as getFootprintX, getFootprintXRaw and getFootprintXAlt.
         return lookup.footprintX * 365389617;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, new StringBuilder().append("hv.aw(").append(')').toString());
      }
   }

   void buildBoundingBox(int unused) {
      try {
         // RotationTable takes width, height, x and y in that order; rebuildBoundingBox builds the
         // same table.
         this.boundingBox = new RotationTable(-1708957505 * this.boundsWidth, this.boundsHeight * -1934803429, 420693345 * this.boundsX, this.boundsY * -2043328725);
         this.buildBoundingBoxes((byte)98);
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, new StringBuilder().append("hv.ae(").append(')').toString());
      }
   }

   public int getTextureId() {
      return 2058769091 * this.textureId;
   }

   public int getDefinitionKeyAlt() {
      return this.definitionId * -1771103005;
   }

   void readTailC(ByteBuffer buffer) {
      while(true) {
         int opcode = buffer.readUnsignedByte(-1223650911);
         if (0 == opcode) {
            return;
         }

         this.readField(buffer, opcode, -1948815390);
      }
   }

   public Animation getAnimationAt(int unused) {
      try {
         return this.animation;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, new StringBuilder().append("hv.ad(").append(')').toString());
      }
   }

   public int getTextureIdPlain() {
      return this.textureId * 2058769091;
   }

   void buildBoundingBoxes(byte unused) {
      try {
         // Each entry widens width and height by a fixed amount: 256 for index 0, 334 for index 1
         // and 362 for index 2. A width of 100 gives 356, 434 and 462; x and y are left as they
         // are.
         this.boundingBoxes[0] = new RotationTable(-1708957505 * this.boundsWidth + 256, 256 + this.boundsHeight * -1934803429, 420693345 * this.boundsX, this.boundsY * -2043328725);
         this.boundingBoxes[2] = new RotationTable(362 + this.boundsWidth * -1708957505, -1934803429 * this.boundsHeight + 362, 420693345 * this.boundsX, -2043328725 * this.boundsY);
         this.boundingBoxes[1] = new RotationTable(334 + -1708957505 * this.boundsWidth, -1934803429 * this.boundsHeight + 334, 420693345 * this.boundsX, this.boundsY * -2043328725);
         // Shares the object, so any change made through index 1 is also seen through index 3.
         this.boundingBoxes[3] = this.boundingBoxes[1];
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, new StringBuilder().append("hv.aj(").append(')').toString());
      }
   }

   public int getLightLevelScaled() {
      // getLightLevelAt uses this multiplier too; getLightLevelRaw multiplies by a different
      // constant.
      return 168300967 * this.lightLevel;
   }

   public int getLightLevelRaw() {
      return -328940957 * this.lightLevel;
   }

   public static int textureIdOf(WidgetLookup lookup) {
      return lookup.textureId * 2058769091;
   }

   public static RotationTable getBoundingBoxOf(WidgetLookup lookup, int check) {
      if (lookup == null) {
         lookup.getBoundingBoxAlt(check);
      }

      try {
         return lookup.boundingBox;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, new StringBuilder().append("hv.au(").append(')').toString());
      }
   }

   public int getDefinitionIdSafe() {
      return this.definitionId * 1496622753;
   }

   public int getFootprintX(byte unused) {
      try {
         return this.footprintX * 365389617;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, new StringBuilder().append("hv.aw(").append(')').toString());
      }
   }

   public int getLightLevelAt(int unused) {
      try {
         return this.lightLevel * 168300967;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, new StringBuilder().append("hv.ac(").append(')').toString());
      }
   }

   /**
    * Static form of buildBoundingBox; call it after changing any bounds field so that all four
    * boxes are rebuilt from the new values.
    */
   public static void rebuildBoundingBox(WidgetLookup lookup) {
      lookup.boundingBox = new RotationTable(-1708957505 * lookup.boundsWidth, lookup.boundsHeight * -1934803429, 420693345 * lookup.boundsX, lookup.boundsY * -2043328725);
      lookup.buildBoundingBoxes((byte)-76);
   }

   public int getFootprintXRaw() {
      return this.footprintX * 365389617;
   }

   public int getDefinitionKey() {
      return this.definitionId * 1496622753;
   }

   public int getVarpIndexAt(int unused) {
      try {
         // Returns footprintY, using the same multiplier as getFootprintYSafe, getFootprintYCopy2
         // and getFootprintYRaw.
         return this.footprintY * 1597504643;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, new StringBuilder().append("hv.ap(").append(')').toString());
      }
   }

   public int getTextureIdRaw(byte unused) {
      try {
         return 2058769091 * this.textureId;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, new StringBuilder().append("hv.ak(").append(')').toString());
      }
   }

   /**
    * The depth comes from ChainCounter.count over the source's flags, and a depth of 0 gives null.
    * Each step replaces the source with the ComponentCache entry for its parentId; with depth 2 it
    * returns the grandparent, or null as soon as any parent is missing.
    */
   static PlaceholderSource resolveChain(PlaceholderSource placeholderSource, int check) {
      try {
         int depth = ChainCounter.count(ChainReader.getFlags(placeholderSource, (byte)75), -2074397494);
         if (depth == 0) {
            if (check == -1701004998) {
               throw new IllegalStateException();
            }

            return null;
         } else {
            // Walk up the parent chain as many steps as the flags ask for.
            for(int i = 0; i < depth; ++i) {
               if (check == -1701004998) {
                  throw new IllegalStateException();
               }

               placeholderSource = ComponentCache.components.get(placeholderSource.parentId * 794900977, 836947543);
               if (placeholderSource == null) {
                  if (check == -1701004998) {
                     throw new IllegalStateException();
                  }

                  return null;
               }
            }

            return placeholderSource;
         }
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, new StringBuilder().append("hv.ou(").append(')').toString());
      }
   }

   /** resolveChain under the name CachedModelDef calls. */
   static PlaceholderSource resolve(PlaceholderSource placeholderSource, int check) {
      // Forwards both arguments unchanged, so a check of -1701004998 makes it throw just as
      // resolveChain does.
      return resolveChain(placeholderSource, check);
   }

   public RotationTable getBoundingBoxAlt(int unused) {
      try {
         return this.boundingBox;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, new StringBuilder().append("hv.au(").append(')').toString());
      }
   }

   public static void clearModelCache() {
      modelCache.clear();
   }

   /**
    * Same opcode table as readField, but readExtended is not called, so case 20 skips the short
    * and category stays as it was. A "no action" string always clears its slot, with no check
    * argument involved.
    */
   public static void applyPropertyStatic(WidgetLookup lookup, ByteBuffer buffer, int opcode) {
      if (lookup == null) {
         lookup.getAnimation();
      }

      switch(opcode) {
      case 2:
         lookup.textureId = buffer.readUnsignedByte(763764855) * 817327595;
         break;
      case 4:
         lookup.footprintX = buffer.readShortH((byte)-25) * -1503489583;
         break;
      case 5:
         lookup.footprintY = buffer.readShortH((byte)-1) * -269667797;
         break;
      case 6:
         lookup.boundsX = buffer.readShortH((byte)-47) * -255844703;
         break;
      case 7:
         lookup.boundsY = buffer.readShortH((byte)-41) * -970244221;
         break;
      case 8:
         lookup.boundsWidth = ByteBuffer.readShortStaticD(buffer, (byte)5) * 157290303;
         break;
      case 9:
         lookup.boundsHeight = ByteBuffer.readShortStaticD(buffer, (byte)5) * -1511822317;
         break;
      case 12:
         lookup.name = buffer.readString(1839059474);
         break;
      case 14:
         lookup.hasCustomOptions = true;
         break;
      case 15:
      case 16:
      case 17:
      case 18:
      case 19:
         int slot = opcode - 15;
         lookup.actions[slot] = buffer.readString(-1320665476);
         if (lookup.actions[slot].equalsIgnoreCase(TextPrefixes.noActionText)) {
            lookup.actions[slot] = null;
         }

         lookup.hasCustomOptions = true;
         break;
      case 20:
         ByteBuffer.readShortStaticD(buffer, (byte)5);
         break;
      case 23:
         lookup.interactionType = (InteractionType)ListUtil.findById(InteractionLoader.values((byte)-67), buffer.readUnsignedByte(2066476345), (byte)1);
         break;
      case 24:
         lookup.animation = (Animation)ListUtil.findById(AnimationLoader.values((byte)-76), buffer.readUnsignedByte(977476578), (byte)1);
         break;
      case 25:
         lookup.varpIndex = ByteBuffer.readShortStaticD(buffer, (byte)5) * 30001303;
         break;
      case 26:
         lookup.modelId = buffer.readSmartNullable(7255643) * 216382891;
         break;
      case 27:
         lookup.lightLevel = ByteBuffer.readShortStaticD(buffer, (byte)5) * -691042793;
      }

   }

   public int getDefinitionIdRaw() {
      return this.definitionId * 1496622753;
   }

   public static void clearCaches() {
      modelCache.clear();
   }

   public RotationTable getBoundingBoxRaw() {
      return this.boundingBox;
   }

   public int getFootprintYAt(int unused) {
      try {
         // Returns varpIndex, using the same multiplier as getVarpIndexValue.
         return -1402587353 * this.varpIndex;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, new StringBuilder().append("hv.ay(").append(')').toString());
      }
   }

   public int getVarpIndexValue() {
      return -1402587353 * this.varpIndex;
   }

   public InteractionType getInteractionType(byte unused) {
      try {
         return this.interactionType;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, new StringBuilder().append("hv.az(").append(')').toString());
      }
   }

   public InteractionType getInteractionTypeRaw() {
      return this.interactionType;
   }

   public int getTextureIdValue() {
      return 2058769091 * this.textureId;
   }

   /**
    * Same lookup as getModel, but a check of 15 throws IllegalStateException on each path before
    * it returns or caches.
    */
   public Model2 getModelOrThrow(byte check) {
      try {
         if (this.modelId * -318810877 < 0) {
            if (check == 15) {
               throw new IllegalStateException();
            }

            return null;
         } else {
            Model2 m = (Model2)CacheLookup.get(modelCache, this.modelId * -318810877);
            if (null != m) {
               if (check == 15) {
                  throw new IllegalStateException();
               }

               return m;
            } else {
               m = ModelLoader.load(FloorType.archive, -318810877 * this.modelId, 0, -2139672119);
               if (m != null) {
                  if (check == 15) {
                     throw new IllegalStateException();
                  }

                  modelCache.put(m, this.modelId * -318810877);
               }

               return m;
            }
         }
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, new StringBuilder().append("hv.ai(").append(')').toString());
      }
   }

   public Model2 getModelAlt() {
      if (-318810877 * this.modelId < 0) {
         return null;
      } else {
         Model2 m = (Model2)CacheLookup.get(modelCache, this.modelId * -318810877);
         if (null != m) {
            return m;
         } else {
            m = ModelLoader.load(FloorType.archive, -318810877 * this.modelId, 0, -2139672119);
            if (m != null) {
               modelCache.put(m, this.modelId * -318810877);
            }

            return m;
         }
      }
   }

   public Model2 getModelSafe() {
      if (-318810877 * this.modelId < 0) {
         return null;
      } else {
         Model2 m = (Model2)CacheLookup.get(modelCache, this.modelId * -318810877);
         if (null != m) {
            return m;
         } else {
            m = ModelLoader.load(FloorType.archive, -318810877 * this.modelId, 0, -2139672119);
            if (m != null) {
               modelCache.put(m, this.modelId * -318810877);
            }

            return m;
         }
      }
   }

   public Animation getAnimation() {
      return this.animation;
   }

   public Animation getOverlayRaw() {
      // Returns the same animation field as getAnimation and getAnimationAt.
      return this.animation;
   }

   public int getFootprintXAlt() {
      return 365389617 * this.footprintX;
   }

   /**
    * Same opcode table as applyPropertyStatic, applied to this record; applyPropertyLegacy repeats
    * it line for line. Neither calls readExtended.
    */
   void applyProperty(ByteBuffer buffer, int opcode) {
      switch(opcode) {
      case 2:
         this.textureId = buffer.readUnsignedByte(-965578184) * 817327595;
         break;
      case 4:
         this.footprintX = buffer.readShortH((byte)-13) * -1503489583;
         break;
      case 5:
         this.footprintY = buffer.readShortH((byte)-75) * -269667797;
         break;
      case 6:
         this.boundsX = buffer.readShortH((byte)-64) * -255844703;
         break;
      case 7:
         this.boundsY = buffer.readShortH((byte)-95) * -970244221;
         break;
      case 8:
         this.boundsWidth = ByteBuffer.readShortStaticD(buffer, (byte)5) * 157290303;
         break;
      case 9:
         this.boundsHeight = ByteBuffer.readShortStaticD(buffer, (byte)5) * -1511822317;
         break;
      case 12:
         this.name = buffer.readString(1167963465);
         break;
      case 14:
         this.hasCustomOptions = true;
         break;
      case 15:
      case 16:
      case 17:
      case 18:
      case 19:
         int slot = opcode - 15;
         this.actions[slot] = buffer.readString(-1847354439);
         if (this.actions[slot].equalsIgnoreCase(TextPrefixes.noActionText)) {
            this.actions[slot] = null;
         }

         this.hasCustomOptions = true;
         break;
      case 20:
         ByteBuffer.readShortStaticD(buffer, (byte)5);
         break;
      case 23:
         this.interactionType = (InteractionType)ListUtil.findById(InteractionLoader.values((byte)-86), buffer.readUnsignedByte(686792608), (byte)1);
         break;
      case 24:
         this.animation = (Animation)ListUtil.findById(AnimationLoader.values((byte)30), buffer.readUnsignedByte(1664545541), (byte)1);
         break;
      case 25:
         this.varpIndex = ByteBuffer.readShortStaticD(buffer, (byte)5) * 30001303;
         break;
      case 26:
         this.modelId = buffer.readSmartNullable(-695660472) * 216382891;
         break;
      case 27:
         this.lightLevel = ByteBuffer.readShortStaticD(buffer, (byte)5) * -691042793;
      }

   }

   public int getFootprintYSafe() {
      return this.footprintY * 1597504643;
   }

   public int getFootprintYCopy2() {
      return this.footprintY * 1597504643;
   }

   public int getFootprintYRaw() {
      return 1597504643 * this.footprintY;
   }

   void applyPropertyLegacy(ByteBuffer buffer, int opcode) {
      switch(opcode) {
      case 2:
         this.textureId = buffer.readUnsignedByte(392491463) * 817327595;
         break;
      case 4:
         this.footprintX = buffer.readShortH((byte)-83) * -1503489583;
         break;
      case 5:
         this.footprintY = buffer.readShortH((byte)-39) * -269667797;
         break;
      case 6:
         this.boundsX = buffer.readShortH((byte)-100) * -255844703;
         break;
      case 7:
         this.boundsY = buffer.readShortH((byte)-118) * -970244221;
         break;
      case 8:
         this.boundsWidth = ByteBuffer.readShortStaticD(buffer, (byte)5) * 157290303;
         break;
      case 9:
         this.boundsHeight = ByteBuffer.readShortStaticD(buffer, (byte)5) * -1511822317;
         break;
      case 12:
         this.name = buffer.readString(-402467047);
         break;
      case 14:
         this.hasCustomOptions = true;
         break;
      case 15:
      case 16:
      case 17:
      case 18:
      case 19:
         int slot = opcode - 15;
         this.actions[slot] = buffer.readString(-446976906);
         if (this.actions[slot].equalsIgnoreCase(TextPrefixes.noActionText)) {
            this.actions[slot] = null;
         }

         this.hasCustomOptions = true;
         break;
      case 20:
         ByteBuffer.readShortStaticD(buffer, (byte)5);
         break;
      case 23:
         this.interactionType = (InteractionType)ListUtil.findById(InteractionLoader.values((byte)-17), buffer.readUnsignedByte(715075973), (byte)1);
         break;
      case 24:
         this.animation = (Animation)ListUtil.findById(AnimationLoader.values((byte)9), buffer.readUnsignedByte(-657785397), (byte)1);
         break;
      case 25:
         this.varpIndex = ByteBuffer.readShortStaticD(buffer, (byte)5) * 30001303;
         break;
      case 26:
         this.modelId = buffer.readSmartNullable(-1302691079) * 216382891;
         break;
      case 27:
         this.lightLevel = ByteBuffer.readShortStaticD(buffer, (byte)5) * -691042793;
      }

   }

   /**
    * Returns 1 after handling opcode 7463 and 2 for any other opcode, in which case the stack is
    * left untouched.
    */
   static int runCheckOp(int opcode, CacheB source, boolean flag, byte check) {
      try {
         if (7463 == opcode) {
            if (check <= 4) {
               throw new IllegalStateException();
            }

            // Pops one int off the script stack and passes it on as a boolean.
            boolean popped;
            if (Registers.intStack[327716789 * (StackCounter.stackPointer -= -1793120611)] == 1) {
               if (check <= 4) {
                  throw new IllegalStateException();
               }

               popped = true;
            } else {
               popped = false;
            }

            // Only a popped value of exactly 1 gives true; any other value gives false.
            boolean enabled = popped;
            CameraController.setState(enabled, (byte)-62);
            return 1;
         } else {
            return 2;
         }
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, new StringBuilder().append("hv.cb(").append(')').toString());
      }
   }
}
