package unnamed;

/** Colour helpers: packing hue, saturation and lightness into 16 bits, and RGB to HSL. */
public class ColorUtil {
   /** Packs hue, saturation and lightness (each 0 to 255) into 6, 3 and 7 bits. */
   static int packHsl(int hue, int saturation, int lightness, int guard) {
      // Each part keeps its high bits only. 255, 255, 255 gives 63 << 10 | 7 << 7 | 127 = 65535.
      return (hue >> 2) << 10 | (saturation >> 5) << 7 | lightness >> 1;
   }

   /** The hue, saturation and lightness (each 0 to 255) of a 24-bit RGB colour. */
   static int[] rgbToHsl(int rgb) {
      double r = (rgb >> 16 & 255) / 255.0;
      double g = (rgb >> 8 & 255) / 255.0;
      double b = (rgb & 255) / 255.0;
      double max = Math.max(r, Math.max(g, b));
      double min = Math.min(r, Math.min(g, b));
      double lightness = (max + min) / 2;
      double chroma = max - min;
      double hue = 0;
      double saturation = 0;
      if (chroma > 0) {
         // The divisor depends on which half of the lightness range the colour is in.
         saturation = chroma / (lightness < 0.5 ? max + min : 2 - max - min);
         // Hue is found in sixths of the turn, relative to the largest channel. A red maximum with
         // blue above green gives a negative value.
         hue = max == r ? (g - b) / chroma : max == g ? (b - r) / chroma + 2 : (r - g) / chroma + 4;
         // Adding 6 before the modulo turns a negative sixth positive, giving a fraction of the
         // turn in 0..1.
         hue = (hue + 6) % 6 / 6;
      }
      // Pure red 0xff0000 gives {0, 255, 127}: lightness 0.5 * 255 rounds down. A grey has chroma
      // 0 and so hue and saturation 0.
      return new int[] {(int) (hue * 256) & 255, (int) (saturation * 255), (int) (lightness * 255)};
   }
}
