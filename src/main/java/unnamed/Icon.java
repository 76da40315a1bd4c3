package unnamed;

/** A font (a TextSource) with its glyphs. */
public class Icon extends TextSource {
   /** Each character's glyph as a sprite (IconDecoder); null for a character without one. */
   Model2[] glyphs;
}
