package unnamed;

/** Sine and cosine of 2048 steps to the turn, scaled by 65536. */
public class TrigTables {
   public static final int[] SINE = new int[2048];
   public static final int[] COSINE = new int[2048];

   static {
      for (int i = 0; i < 2048; ++i) {
         // The cast truncates toward zero: SINE[512] is 65536 and SINE[1024] is near zero.
         SINE[i] = (int) (65536.0D * Math.sin(i * Math.PI / 1024.0D));
         COSINE[i] = (int) (65536.0D * Math.cos(i * Math.PI / 1024.0D));
      }
   }
}
