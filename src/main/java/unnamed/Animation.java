package unnamed;

/** A world-entity type's animation kind (opcode 24), found among AnimationLoader.values. */
public class Animation implements Indexed {
   /**
    * The one shared instance, with index 0, that AnimationLoader.values hands out.
    */
   static final Animation defaultValue = new Animation(0);
   final int index;

   Animation(int index) {
      this.index = index;
   }

   @Override
   public int getIndex() {
      return this.index;
   }
}
