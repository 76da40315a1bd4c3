package unnamed;

/**
 * An NPC in a world view: its index, its type (template), its facing (currentLevel, targetLevel,
 * previousLevel: angles in 2048ths of a turn, stored multiplied) and how far it turns a cycle
 * (levelStep, read as levelStep * 662711013), whether the latest NPC update left it out (stale)
 * and the cycle of the update that named it. Its place and animation are its Painter's.
 */
public class MapEntity extends Painter {
   final int id;
   ChatHeadModels template;
   boolean stale;
   int lastCycle;
   int currentLevel;
   int targetLevel;
   int previousLevel;
   int levelStep;

   MapEntity(int id) {
      this.id = id;
   }

   void setTemplate(ChatHeadModels template) {
      this.template = template;
   }

   /** Puts the NPC at the centre of tile (x, y) of its world view; the flag (a jump rather than a step) moves it the same. */
   static void moveTo(MapEntity entity, int x, int y, boolean jump, int guard) {
      // Tile centre in fine units, 128 to the tile: tile 3 gives 3 * 128 + 64 = 448 before it is
      // stored multiplied.
      entity.x = (x * 128 + 64) * 1875668551;
      entity.y = (y * 128 + 64) * -122983271;
   }

   /** The NPC's type's body, lit; null while it has no type or a model loads. */
   @Override
   Model2 baseModel() {
      // A null model passes straight to the caller, so a missing body must be handled on every
      // draw.
      return this.template == null ? null : this.template.getAnimatedModel(null, -1, null, -1, null, (short) 0);
   }
}
