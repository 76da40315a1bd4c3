package unnamed;

/**
 * A floor underlay, file id of group 1 of the config archive: opcodes until 0; opcode 1 is its
 * colour, a 24-bit RGB value. postDecode turns the colour into the hue (weighted by
 * hueMultiplier, which grows with saturation), saturation and lightness that the terrain blends,
 * each 0 to 255 and stored multiplied.
 */
public class UnderlayDefinition extends Animable {
   /** The config archive; the start sets it. */
   static Archive archive;
   static final LruCache cache = new LruCache(64);
   int color;
   int hue;
   int saturation;
   int lightness;
   int hueMultiplier;

   static void decode(UnderlayDefinition definition, ByteBuffer buffer, int id, int guard) {
      for (int opcode; (opcode = buffer.readUnsignedByte(0)) != 0;) {
         if (opcode == 1) {
            definition.color = buffer.readMediumAlt(0);
         }
      }
   }

   void postDecode(int guard) {
      int[] hsl = ColorUtil.rgbToHsl(this.color);
      // Saturation 0 gives a multiplier of 1. With saturation 128 the multiplier is 32769, and hue
      // 100 becomes (100 * 32769) >> 8 = 12800.
      int multiplier = 1 + hsl[1] * 256;
      this.hue = (hsl[0] * multiplier >> 8) * 1215564817;
      this.saturation = hsl[1] * 1876954581;
      this.lightness = hsl[2] * -196416751;
      this.hueMultiplier = multiplier * 1675748253;
   }
}
