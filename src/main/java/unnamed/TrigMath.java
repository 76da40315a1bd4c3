package unnamed;

public class TrigMath {
   /** The cosine of an angle of 2048 steps to the turn, scaled by 65536. */
   public static int cos(int angle, int guard) {
      // The & 2047 wraps any angle, negative ones included: -1 reads entry 2047.
      return TrigTables.COSINE[angle & 2047];
   }
}
