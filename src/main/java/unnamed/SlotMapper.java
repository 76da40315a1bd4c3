package unnamed;

/**
 * An equipment slot: its index among an appearance's 12 slots (head 0, cape 1, amulet 2, weapon 3,
 * torso 4, shield 5, arms 6, legs 7, hair 8, hands 9, feet 10, jaw 11), stored multiplied: read as
 * index * 1469073007. slotForPart gives the slot that shows each of the 7 body parts.
 */
public class SlotMapper {
   /** The slot of each body part: hair, jaw, torso, arms, hands, legs, feet. */
   static final int[] PART_SLOTS = {8, 11, 4, 6, 9, 7, 10};
   int index;

   SlotMapper(int index) {
      // Stored so that reading it as index * 1469073007 gives the index back.
      this.index = index * -1707747185;
   }

   static int slotForPart(int part, int guard) {
      // part must be 0 to 6; any other value throws ArrayIndexOutOfBoundsException.
      return PART_SLOTS[part];
   }
}
