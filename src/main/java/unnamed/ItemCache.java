package unnamed;

/** An item definition: its model and how its icon shows it, its colors, name and value. */
public class ItemCache {
   int model;
   int zoom2d;
   int xan2d;
   int yan2d;
   int zan2d;
   int offsetX2d;
   int offsetY2d;
   short[] recolorFrom;
   short[] recolorTo;
   short[] retextureFrom;
   short[] retextureTo;
   String name;
   String examineText;
   boolean members;
   int price;
   int stackable;

   /** The slot it is worn in, and the slots it hides (-1 for none), stored multiplied (ItemLoader). */
   int slot;
   /**
    * Each is -1 times the multiplier ItemLoader stores with, so an item without opcodes 2 and 3
    * hides no slot.
    */
   int firstHiddenSlot = -951328463;
   int secondHiddenSlot = 457382005;
   /** The worn models and the chat-head models, for gender 0 and 1; null for none. */
   int[][] wornModels = new int[2][];
   int[][] headModels = new int[2][];

   int getZan2d() {
      return this.zan2d;
   }

   /** The worn models of the gender merged, recoloured and retextured; null when it has none. */
   Model getWornModel(int gender, KitRecolor override, byte guard) {
      return this.build(this.wornModels[gender], override);
   }

   Model getWornHeadModel(int gender, KitRecolor override, int guard) {
      return this.build(this.headModels[gender], override);
   }

   /** Whether the worn models of the gender are in the models archive. */
   boolean isWornModelReady(int gender, KitRecolor override, int guard) {
      // The override is not read here; a gender with no model list counts as ready.
      return areLoaded(this.wornModels[gender]);
   }

   boolean isWornHeadReady(int gender, KitRecolor override, byte guard) {
      return areLoaded(this.headModels[gender]);
   }

   /**
    * A null list counts as loaded, matching build, which gives null for it.
    */
   static boolean areLoaded(int[] models) {
      if (models != null) {
         for (int model : models) {
            if (!WorldFlags.modelArchive.isFileLoaded(model, 0, 0)) {
               return false;
            }
         }
      }
      return true;
   }

   /** The override's replacements stand in for the item's recolour and retexture targets where it has them. */
   Model build(int[] models, KitRecolor override) {
      if (models == null) {
         return null;
      }
      Model[] parts = new Model[models.length];
      for (int i = 0; i < models.length; ++i) {
         parts[i] = Model.load(WorldFlags.modelArchive, models[i], 0);
      }
      // One part is used as it stands; only several parts are merged into a new Model.
      Model model = parts.length == 1 ? parts[0] : new Model(parts, parts.length);
      // The override swaps in its whole array, not single entries; it must be at least as long as
      // recolorFrom, or the loop below throws.
      short[] colors = override != null && override.replacementColors != null ? override.replacementColors : this.recolorTo;
      short[] textures = override != null && override.replacementTextures != null ? override.replacementTextures : this.retextureTo;
      for (int i = 0; this.recolorFrom != null && i < this.recolorFrom.length; ++i) {
         model.recolor(this.recolorFrom[i], colors[i]);
      }
      for (int i = 0; this.retextureFrom != null && i < this.retextureFrom.length; ++i) {
         Model.retexture(model, this.retextureFrom[i], textures[i]);
      }
      return model;
   }
}
