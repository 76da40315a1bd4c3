package unnamed;

/** One flag of the game state: its address and its bit mask (stored multiplied: read as mask * -607869593). */
public class FlagEntry {
   int address;
   /**
    * The raw field is not the mask; read it through the multiplier.
    */
   int mask;

   int getAddress() {
      return this.address;
   }
}
