package unnamed;

/**
 * A view's current level (stored multiplied, read as level * 1753020269; instance is the one the
 * player is in), and the count of parent steps packed in a component's flags.
 */
public class ChainCounter {
   static ChainCounter instance = new ChainCounter();
   int level;

   int getKey(byte guard) {
      return this.level * 1753020269;
   }

   /** The number of parent steps, bits 17 to 19 of the flags. */
   static int count(int flags, int guard) {
      // For example, flags 0x60000 (3 << 17) give 3; at most 7.
      return flags >> 17 & 7;
   }
}
