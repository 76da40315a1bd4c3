package unnamed;

/** A pooled box of two corners, (x1, y1) and (x2, y2); poolSize is stored multiplied. */
public class PointPool {
   static PointPool[] pool = new PointPool[0];
   static int poolSize;
   float x1;
   float y1;
   float x2;
   float y2;

   PointPool() {
   }

   PointPool(float x1, float y1, float x2, float y2) {
      this.set(x1, y1, x2, y2, (byte) 0);
   }

   /**
    * Corners are kept as given; x1 need not be below x2.
    */
   void set(float x1, float y1, float x2, float y2, byte guard) {
      this.x1 = x1;
      this.y1 = y1;
      this.x2 = x2;
      this.y2 = y2;
   }

   /**
    * Readies an array to be changed in place (ObjectDefinition.rotateArray). A ByteBuffer2 holds
    * its values directly, so there is nothing to do.
    */
   static void prepare(ByteBuffer2 buffer, SlotMode mode, boolean writable, int guard) {
   }

   /** Puts a pooled box back to its two corners at the origin. */
   static void reset(PointPool box, int guard) {
      // Zeroes all four coordinates but keeps the object, so it can be handed out again.
      box.set(0.0F, 0.0F, 0.0F, 0.0F, (byte) 0);
   }
}
