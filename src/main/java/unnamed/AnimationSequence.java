package unnamed;

/**
 * An animation definition (SessionCache) as a player's model takes it, with the item it shows in
 * the weapon and shield slots while it plays: weaponOverride and shieldOverride, -1 for none,
 * stored multiplied (read as weaponOverride * 972490383 and shieldOverride * -455776013).
 */
public class AnimationSequence extends SessionCache {
   int weaponOverride = 1414702993;
   int shieldOverride = -1495265339;
   /** Read only by PlayerAppearance.buildModelFromDefaults, a garbled copy. */
   int altWeaponOverride;
   int altShieldOverride;
   int replacementItem;
   int shieldItem;
   int shieldFlag;

   /** A copy of the model moved to the frame. */
   Model2 apply(Model2 model, int frame, byte guard) {
      // The frame is used as given, and the guard is not passed on.
      return this.applyFrame(model, frame, 0);
   }

   Model2 applyAlternate(Model2 model, int frame, byte guard) {
      return this.applyFrame(model, frame, 0);
   }

   /** A copy of the model moved to this sequence's frame, then to the other's frame. */
   Model2 applyBlended(Model2 model, int frame, AnimationSequence other, int otherFrame, int guard) {
      // Order matters: this sequence's frame is applied first, and the other's frame is applied to
      // that result.
      return other.applyFrame(this.applyFrame(model, frame, 0), otherFrame, 0);
   }

   /** Drops the loaded animation definitions. */
   static void clearCache(int guard) {
      cache.clear();
   }
}
