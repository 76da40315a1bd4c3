package unnamed;

public class CacheI {
   /** The cosine of an angle of 2048 steps to the turn. */
   static double cos(int angle, int guard) {
      // One turn is 2048 steps: 512 gives 0 and 1024 gives -1.
      return Math.cos(angle * Math.PI / 1024.0D);
   }
}
