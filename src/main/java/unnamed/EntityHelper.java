package unnamed;

/** Takes an NPC's turning from its type. */
public class EntityHelper {
   /** Turn step (in 2048ths of a turn per cycle) of an NPC that has a type; one without does not turn. */
   static final int TURN_STEP = 32;

   static void refresh(MapEntity entry, int guard) {
      // An NPC without a template gets step 0; the product is stored multiplied.
      entry.levelStep = (entry.template == null ? 0 : TURN_STEP) * 491815661;
   }
}
