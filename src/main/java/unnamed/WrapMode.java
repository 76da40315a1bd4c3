package unnamed;

/** How a curve goes on before its first key or after its last: hold, extend, repeat, mirror or repeat with offset. */
public class WrapMode implements Indexed {
   static final WrapMode CONSTANT = new WrapMode(0);
   static final WrapMode LINEAR = new WrapMode(1);
   static final WrapMode CYCLE = new WrapMode(2);
   static final WrapMode OSCILLATE = new WrapMode(3);
   static final WrapMode CYCLE_OFFSET = new WrapMode(4);
   /**
    * Kept in index order, so VALUES[i].index is i; a new mode must keep the two in step.
    */
   static final WrapMode[] VALUES = {CONSTANT, LINEAR, CYCLE, OSCILLATE, CYCLE_OFFSET};
   final int index;

   WrapMode(int index) {
      this.index = index;
   }

   @Override
   public int getIndex() {
      return this.index;
   }
}
