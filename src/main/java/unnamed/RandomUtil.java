package unnamed;

/** Random numbers. */
public class RandomUtil {
   /** A uniform int in [min, max); min itself when the bounds are equal. */
   static int between(int min, int max, int guard) {
      // Math.random is below 1, so max itself is never returned. With max below min the result
      // lies in (max, min].
      return min + (int) (Math.random() * (max - min));
   }
}
