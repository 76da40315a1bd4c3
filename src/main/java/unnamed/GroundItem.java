package unnamed;

/** An item lying on a tile, in the tile's pile (id and variant stored multiplied); enabled is the items' display switch. */
public class GroundItem extends Node {
   static boolean enabled;
   int id;
   int variant;

   /** Takes the item out of its pile. */
   void unlink(int guard) {
      this.qi();
   }
}
