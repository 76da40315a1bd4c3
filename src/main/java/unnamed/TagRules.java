package unnamed;

/** What an entity's tag (ProjectionMath.packTag) allows. */
public class TagRules {
   /** Whether the entity can be hovered: its tag does not mark it as one that cannot be clicked (bit 17). */
   static boolean isHoverable(long tag) {
      // Shifts then masks, so the higher tag bits, the sign bit included, do not matter.
      return (tag >> 17 & 1L) == 0L;
   }
}
