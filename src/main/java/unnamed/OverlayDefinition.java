package unnamed;

/**
 * A floor overlay, file id of group 4 of the config archive: opcodes until 0. Opcode 1: its
 * colour (24-bit RGB; 0xff00ff hides the overlay); 2: its texture (an unsigned short); 3: the
 * underlay shows under it; 4: its minimap colour (24-bit RGB). postDecode turns the colours into
 * hue, saturation and lightness (0 to 255). Ints are stored multiplied.
 */
public class OverlayDefinition extends Animable {
   int color;
   /**
    * -1 stored multiplied means no texture; reads multiply it back to -1.
    */
   int texture = -1 * 1962705337;
   boolean hideUnderlay = true;
   int secondaryColor = -1 * 355770261;
   int hue;
   int saturation;
   int lightness;
   int secondaryHue;
   int secondarySaturation;
   int secondaryLightness;

   void decode(ByteBuffer buffer) {
      // Opcodes other than 1 to 4 consume no bytes, so the data must hold only these four.
      for (int opcode; (opcode = buffer.readUnsignedByte(0)) != 0;) {
         if (opcode == 1) {
            this.color = buffer.readMediumAlt(0) * 450696603;
         } else if (opcode == 2) {
            this.texture = ByteBuffer.readUnsignedShort(buffer, 0) * 1962705337;
         } else if (opcode == 3) {
            this.hideUnderlay = false;
         } else if (opcode == 4) {
            this.secondaryColor = buffer.readMediumAlt(0) * 355770261;
         }
      }
   }

   void postDecode() {
      // Without opcode 1, color stays 0 and is converted as 0.
      int[] hsl = ColorUtil.rgbToHsl(this.color * 50022547);
      this.hue = hsl[0] * 192451921;
      this.saturation = hsl[1] * -157627445;
      this.lightness = hsl[2] * 783863709;
      // Converted only when a minimap colour was set; otherwise the secondary HSL fields stay 0.
      if (this.secondaryColor * 705541053 != -1) {
         hsl = ColorUtil.rgbToHsl(this.secondaryColor * 705541053);
         this.secondaryHue = hsl[0] * 1832967965;
         this.secondarySaturation = hsl[1] * 1210110251;
         this.secondaryLightness = hsl[2] * -876419331;
      }
   }
}
