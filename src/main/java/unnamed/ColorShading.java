package unnamed;

/** Lights an underlay colour: scales the lightness of a packed HSL colour. */
public class ColorShading {
   /** The colour hsl (-1: none, kept) at light (128 leaves it as it is), lightness kept in 2..126. */
   static int adjustLight(int hsl, int light, byte guard) {
      if (hsl == -1) {
         return -1;
      }
      // Lightness is scaled by light / 128 and clamped to 2..126. For example, lightness 100 at
      // light 64 gives 50. Lightness 1 becomes 2 even at 128.
      int lightness = Math.max(2, Math.min(126, (hsl & 127) * light >> 7));
      // Hue and saturation (the bits above 7) are kept as they were.
      return (hsl & 0xff80) + lightness;
   }
}
