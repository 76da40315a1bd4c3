package unnamed;

/** A font (a TextSource): its line height, each of the 256 characters' advance, and their glyphs. */
public class Icon extends Animable {
   int height;
   int[] advances;
   /** Each character's glyph as a sprite (IconDecoder); null for a character without one. */
   Model2[] glyphs;
}
