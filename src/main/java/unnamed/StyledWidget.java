package unnamed;

/**
 * A component drawn in a style: its colours, opacity, font, text alignment, line height, padding,
 * sprite and offsets, each copied from its style (BufferRecord.copyStyle); the fields are stored
 * multiplied.
 */
public class StyledWidget {
   StyledWidget style;
   /**
    * Every field below is stored multiplied, so read and write them only through their
    * multipliers.
    */
   int color;
   int shadowColor;
   int hoverColor;
   int borderColor;
   int fillColor;
   int opacity;
   int fontId;
   int textAlign;
   int verticalAlign;
   int lineHeight;
   int paddingLeft;
   int paddingTop;
   int paddingRight;
   int paddingBottom;
   int spriteId;
   int offsetX;
   int offsetY;
}
