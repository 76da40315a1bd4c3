package unnamed;

/**
 * The second palette of the 5 colour parts: originalShades are the shade colours in the kit and
 * item models, replaced by the shade of the chosen colour, which is the body colour 16 lightness
 * steps darker (PlayerAppearance.defaultColors is meant to be set to shades).
 */
public class ShadePalette {
   static final short[] originalShades = {6808, 812, -24030, 8462, 7616};
   static final short[][] shades = new short[5][];

   static {
      for (int part = 0; part < 5; ++part) {
         short[] colors = PlayerColors.bodyColors[part];
         shades[part] = new short[colors.length];
         for (int i = 0; i < colors.length; ++i) {
            // Takes 16 off the low 7 lightness bits but stops at 0, so the hue bits above are
            // never touched: 1000 gives 984, and 131 (lightness 3) gives 128.
            shades[part][i] = (short) (colors[i] - Math.min(16, colors[i] & 127));
         }
      }
   }
}
