package unnamed;

/**
 * Decodes a font. Its glyphs are the sprite staged just before (StoreAccess.hasFile on the sprites
 * archive, frame i for character i); its file (fonts/<id>/0) is a height byte and then an advance
 * byte for each of the 256 characters.
 */
public class IconDecoder {
   static Icon decode(byte[] data, int guard) {
      Icon font = new Icon();
      font.glyphs = new Model2[256];
      // Only as many glyphs as the staged sprite has frames, at most 256; the rest stay null.
      for (int i = 0; i < Math.min(256, ModelIndex.count * 1626067939); ++i) {
         font.glyphs[i] = ModelLoader.frame(i);
      }
      StoreAccess.clear();
      ByteBuffer buffer = new ByteBuffer(data);
      // 257 bytes are read: the height, then one advance for each character code 0 to 255.
      font.height = buffer.readUnsignedByte(0);
      font.advances = new int[256];
      for (int i = 0; i < 256; ++i) {
         font.advances[i] = buffer.readUnsignedByte(0);
      }
      return font;
   }
}
