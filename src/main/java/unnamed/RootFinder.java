package unnamed;

/** Finds the real roots of a polynomial within an interval. */
public class RootFinder {
   /**
    * Puts the roots of coefs[0] + coefs[1] x + ... + coefs[degree] x^degree that lie between min
    * and max (each end counted when its flag is set) into roots, in ascending order, and returns
    * their count. The polynomial's turning points (the roots of its derivative) split the
    * interval into monotonic pieces, each holding at most one root, found by bisection.
    */
   static int findRoots(float[] coefs, int degree, float min, boolean withMin, float max, boolean withMax, float[] roots, int guard) {
      // Zero leading coefficients are dropped. Any constant, zero included, yields no roots.
      while (degree > 0 && coefs[degree] == 0.0F) {
         --degree;
      }
      if (degree == 0) {
         return 0;
      }
      // This holds room for min, at most degree - 1 turning points, and max.
      float[] bounds = new float[degree + 1];
      int count = 0;
      bounds[count++] = min;
      if (degree > 1) {
         float[] derivative = new float[degree];
         for (int i = 1; i <= degree; ++i) {
            derivative[i - 1] = coefs[i] * i;
         }
         float[] turns = new float[degree];
         // Turning points are taken strictly inside the interval. The recursion ends at degree 1,
         // which has none.
         int turnCount = findRoots(derivative, degree - 1, min, false, max, false, turns, guard);
         for (int i = 0; i < turnCount; ++i) {
            bounds[count++] = turns[i];
         }
      }
      bounds[count++] = max;
      int found = 0;
      for (int i = 0; i + 1 < count; ++i) {
         float low = bounds[i];
         float high = bounds[i + 1];
         float lowValue = valueAt(coefs, degree, low);
         float highValue = valueAt(coefs, degree, high);
         float root;
         if (lowValue == 0.0F) {
            root = low;
         } else if (highValue == 0.0F) {
            root = high;
         } else if (lowValue < 0.0F == highValue < 0.0F) {
            // Both ends have the same sign, so this monotonic piece holds no root.
            continue;
         } else {
            for (int step = 0; step < 64; ++step) {
               float middle = (low + high) * 0.5F;
               // Stops once the floats can't be split any further.
               if (middle == low || middle == high) {
                  break;
               }
               if (valueAt(coefs, degree, middle) < 0.0F == lowValue < 0.0F) {
                  low = middle;
               } else {
                  high = middle;
               }
            }
            root = (low + high) * 0.5F;
         }
         // A root equal to the previous one is dropped, as when a turning point is itself a root
         // and ends two pieces.
         if ((root > min || withMin && root == min) && (root < max || withMax && root == max) && (found == 0 || roots[found - 1] != root)) {
            roots[found++] = root;
         }
      }
      return found;
   }

   static float valueAt(float[] coefs, int degree, float x) {
      float value = 0.0F;
      for (int i = degree; i >= 0; --i) {
         value = value * x + coefs[i];
      }
      return value;
   }
}
