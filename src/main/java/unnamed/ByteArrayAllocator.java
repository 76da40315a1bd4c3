package unnamed;

/** Hands out byte arrays; slot is stored multiplied (see SlotIterable.setSlot). */
public class ByteArrayAllocator {
   int slot;

   void reset() {
      // Zero stored multiplied is still zero, so no multiplier is needed.
      this.slot = 0;
   }
}
