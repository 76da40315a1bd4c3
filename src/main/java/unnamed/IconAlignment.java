package unnamed;

/**
 * Where a map element's icon sits across its anchor (ElementAlignment): its index is its place in
 * the definition's byte (opcode 29), its id (read as id * -747709277) the offset rule: 0 centres
 * the sprite on the anchor, 1 starts it there, 2 ends it there.
 */
public class IconAlignment implements Indexed {
   /**
    * LEFT starts the sprite at the anchor (id 1), CENTER centres it (id 0), RIGHT ends it there
    * (id 2).
    */
   static final IconAlignment LEFT = new IconAlignment(0, 1);
   static final IconAlignment CENTER = new IconAlignment(1, 0);
   static final IconAlignment RIGHT = new IconAlignment(2, 2);
   final int index;
   final int id;

   IconAlignment(int index, int id) {
      this.index = index;
      // Stored multiplied; MapElement.contains reads it back with -747709277, so both multipliers
      // change together.
      this.id = id * -1347635445;
   }

   @Override
   public int getIndex() {
      return this.index;
   }
}
