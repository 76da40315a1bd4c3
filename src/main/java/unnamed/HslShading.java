package unnamed;

/** Lights an overlay colour: scales the lightness of a packed HSL colour. */
public class HslShading {
   /**
    * The colour hsl at light, as ColorShading.adjustLight; -1 (a textured overlay) gives the
    * light alone, kept in 2..126, and -2 (a hidden overlay) stays.
    */
   static int adjustLightness(int hsl, int light, int guard) {
      if (hsl == -2) {
         return -2;
      }
      if (hsl == -1) {
         // Clamped, so for example a light of 140 gives 126 and a light of 0 gives 2.
         return Math.max(2, Math.min(126, light));
      }
      return ColorShading.adjustLight(hsl, light, (byte) 0);
   }
}
