package unnamed;

/** The interaction kinds a world-entity type can name. */
public class InteractionLoader {
   static InteractionType[] values(byte guard) {
      // A new array on each call, so a caller may change it without touching others.
      return new InteractionType[]{InteractionType.DEFAULT};
   }
}
