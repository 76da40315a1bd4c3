package unnamed;

/** Angles in the client's units: 2048 to a full turn. */
public class AngleUtil {
   /** The nearest of the 16 orientations (steps of 128) that BoundingBox precomputes. */
   static int toOrientationIndex(int angle, int guard) {
      // Adding 64 rounds to the nearest step and & 15 wraps: 2000 gives 0, -200 gives 14.
      return angle + 64 >> 7 & 15;
   }
}
