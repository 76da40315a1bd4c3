package unnamed;

/** An easing curve over [0, 1]: the fraction raised to power (DEFAULT is linear). */
public class EaseCurve {
   /**
    * A power of 1 leaves the fraction as it is, a straight line.
    */
   static final EaseCurve DEFAULT = new EaseCurve(1.0);
   final double power;

   EaseCurve(double power) {
      this.power = power;
   }
}
