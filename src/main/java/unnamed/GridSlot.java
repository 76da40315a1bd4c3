package unnamed;

/**
 * The part of a bone's transform that a curve drives, by its index in the bone's row of curves:
 * rotation about x, y and z (radians), translation along x, y and z, and scale along x, y and z.
 */
public class GridSlot {
   /**
    * The order matters: FrameData takes 0 to 2 as turns, 3 to 5 as moves and 6 to 8 as scales.
    */
   static final GridSlot[] VALUES = new GridSlot[9];
   final int index;

   static {
      for (int i = 0; i < VALUES.length; ++i) {
         VALUES[i] = new GridSlot(i);
      }
   }

   GridSlot(int index) {
      this.index = index;
   }

   int getIndex(byte guard) {
      return this.index;
   }
}
