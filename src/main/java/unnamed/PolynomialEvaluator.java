package unnamed;

/** Evaluates a keyed curve (CurveSegment) from its keyframes. */
public class PolynomialEvaluator {
   /**
    * The curve's value at time: 0 without keys, the edge key's value outside the keys, and inside
    * them the cubic that BezierSplitter.fitCurve fits to the key's segment (refitted when the key
    * changes). A key with a zero out-tangent, or without a next key, holds its value; one whose
    * out-tangent is unset (Float.MAX_VALUE) steps to the next key's value after its own time.
    */
   static float evaluate(CurveSegment segment, int time, int guard) {
      Keyframe[] keys = segment.keyframes;
      if (keys == null || keys.length == 0) {
         return 0.0F;
      }
      if (time < keys[0].time * 1994604433) {
         return keys[0].value;
      }
      if (time > keys[keys.length - 1].time * 1994604433) {
         return keys[keys.length - 1].value;
      }
      Keyframe key = keys[CurveSegment.findKeyIndex(segment, time, 0)];
      Keyframe next = key.next;
      if (next == null || key.outWeight == 0.0F && key.outTangent == 0.0F) {
         return key.value;
      }
      if (key.outWeight == Float.MAX_VALUE && key.outTangent == Float.MAX_VALUE) {
         return time == key.time * 1994604433 ? key.value : next.value;
      }
      if (segment.dirty) {
         float start = key.time * 1994604433;
         float end = next.time * 1994604433;
         BezierSplitter.fitCurve(segment, start, start + key.outWeight / 3.0F, end - next.inWeight / 3.0F, end, key.value, key.value + key.outTangent / 3.0F, next.value - next.inTangent / 3.0F, next.value, -509240052);
         segment.dirty = false;
      }
      float t = time - segment.leadValue;
      return segment.trailValue + t * (segment.bias + t * (segment.tension + t * segment.cachedValue));
   }
}
