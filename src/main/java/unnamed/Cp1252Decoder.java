package unnamed;

/** Holds the fonts archive: the glyph metrics that a hitsplat's font is decoded from. */
public class Cp1252Decoder {
   /**
    * Static and null until assigned, so set it before decoding a hitsplat font.
    */
   public static Archive archive;
}
