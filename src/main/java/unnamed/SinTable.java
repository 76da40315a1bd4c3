package unnamed;

public class SinTable {
   /** The sine of an angle of 2048 steps to the turn, scaled by 65536. */
   static int sin(int angle, int guard) {
      // The mask wraps any angle, negatives too: -1 reads entry 2047.
      return TrigTables.SINE[angle & 2047];
   }
}
