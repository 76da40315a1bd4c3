package unnamed;

/** A world-entity type's interaction kind (opcode 23), found among InteractionLoader.values. */
public class InteractionType implements Indexed {
   /**
    * Index 0 is the only kind listed, so any other index finds null.
    */
   static final InteractionType DEFAULT = new InteractionType(0);
   static final InteractionType defaultValue = DEFAULT;
   final int index;

   InteractionType(int index) {
      this.index = index;
   }

   @Override
   public int getIndex() {
      return this.index;
   }
}
