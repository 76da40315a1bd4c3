package unnamed;

/** Evaluates easing curves. */
public class CurveMath {
   /** The curve's value at elapsed out of duration, the fraction held within [0, 1] (1 once a duration of 0 or less is reached). */
   static double evaluate(long elapsed, int duration, EaseCurve curve, int guard) {
      // Clamped, so elapsed time past duration gives 1 and negative elapsed time gives 0.
      double fraction = duration <= 0 ? 1.0 : Math.max(0.0, Math.min(1.0, (double) elapsed / duration));
      return Math.pow(fraction, curve.power);
   }
}
