package unnamed;

/** Reads an in-game UI component's flags, which say (among others) how many parents up it acts. */
public class ChainReader {
   /** A packet from the pool, or a new one when the pool is empty (Packet.obtain). */
   static Packet acquire(byte guard) {
      // An empty pool makes a new packet rather than reading a slot.
      if (Packet.poolCount * -2135827649 == 0) {
         return new Packet();
      }
      return Packet.pool[(Packet.poolCount += 986475329) * -2135827649];
   }

   static int getFlags(PlaceholderSource source, byte guard) {
      // Read in the multiplied form the flags field is stored in.
      return source.flags * 2077538819;
   }
}
