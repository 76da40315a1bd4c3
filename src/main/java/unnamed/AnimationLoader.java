package unnamed;

/** The animation kinds a world-entity type can name. */
public class AnimationLoader {
   static Animation[] values(byte guard) {
      // A new one-element array on each call, so changing it leaves other callers' arrays alone.
      return new Animation[]{Animation.defaultValue};
   }
}
