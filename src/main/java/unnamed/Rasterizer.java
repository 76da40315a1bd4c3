package unnamed;

/** The software rasterizer's shared state: the HSL palette and the textures it draws with. */
public class Rasterizer {
   /** The RGB colour of each packed HSL colour (ColorUtil.packHsl). */
   static final int[] palette = new int[65536];
   static Rasterizer context = new Rasterizer();
   /** The textures; the start sets them. */
   Textures textureLoader;

   /** The textures, as the terrain builder asks them. */
   interface Textures {
      /** The packed HSL colour of the texture's average. */
      int getAverageHsl(int texture, int guard);
   }

   static {
      // 65536 entries cover every 16-bit packed colour.
      for (int hsl = 0; hsl < palette.length; ++hsl) {
         // Six hue bits give 64 bands; the added 1/128 is half a band, taking each band's centre.
         double hue = (hsl >> 10) / 64.0 + 1 / 128.0;
         double saturation = (hsl >> 7 & 7) / 7.0;
         // Divided by 128, so lightness 127 stays just below white.
         double lightness = (hsl & 127) / 128.0;
         double chroma = (1 - Math.abs(2 * lightness - 1)) * saturation;
         double sector = hue * 6;
         double second = chroma * (1 - Math.abs(sector % 2 - 1));
         double[] rgb = sector < 1 ? new double[] {chroma, second, 0} : sector < 2 ? new double[] {second, chroma, 0}
               : sector < 3 ? new double[] {0, chroma, second} : sector < 4 ? new double[] {0, second, chroma}
               : sector < 5 ? new double[] {second, 0, chroma} : new double[] {chroma, 0, second};
         double base = lightness - chroma / 2;
         // Channels are truncated, not rounded, when scaled to 0 to 255.
         palette[hsl] = (int) ((rgb[0] + base) * 255) << 16 | (int) ((rgb[1] + base) * 255) << 8 | (int) ((rgb[2] + base) * 255);
      }
   }
}
