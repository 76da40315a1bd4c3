package unnamed;

/** An item lying on a tile, in the tile's pile (id and variant stored multiplied); enabled is the items' display switch. */
public class GroundItem extends Node {
   static boolean enabled;
   int id;
   int variant;
   /** What the ground-item packet gives with it (its quantity). */
   int info;
   /** The cycles it shows from and until (stored multiplied: read as startCycle * 1285003875 and endCycle * -1748897679). */
   int startCycle;
   int endCycle;
   /** Stored multiplied: read as shape * -1140757547. */
   int shape;
   boolean mirrored;

   void setRotation(int rotation) {
      // This uses the same multiplier that HealthIcon uses when it writes variant.
      this.variant = rotation * 274398389;
   }

   /**
    * The packet's value is stored as given, with no multiplier.
    */
   static void applyInfo(GroundItem item, int info, byte guard) {
      item.info = info;
   }

   /** Takes the item out of its pile. */
   void unlink(int guard) {
      // The item leaves whichever pile holds it, through Node's unlinking.
      this.unlinkNode();
   }
}
