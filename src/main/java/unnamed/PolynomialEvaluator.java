package unnamed;

/** Evaluates a keyed curve (CurveSegment) from its keyframes: CurveUtil's evaluation under the names its callers use. */
public class PolynomialEvaluator {
   /** The curve's value at the time (CurveUtil.evaluateWrapped). */
   static float evaluate(CurveSegment segment, int time, int guard) {
      return CurveUtil.evaluateWrapped(segment, time);
   }

   static float evaluatePolynomial(CurveSegment segment, float time, int guard) {
      // The same wrapped evaluation as evaluate, but for a fractional time.
      return CurveUtil.evaluateWrapped(segment, time);
   }
}
