package unnamed;

/** A font: its line height and each of the 256 characters' advance. */
public class TextSource extends Animable {
   int height;
   int[] advances;
   /** The width that lines break at, as countLines was last given it. */
   int wrapWidth = Integer.MAX_VALUE;

   /** The width of the text in this font. */
   int stringWidth(String text) {
      int width = 0;
      for (int i = 0; i < text.length(); ++i) {
         // The & 255 keeps the index within the 256 advances, so a character above 255 takes a
         // lower character's advance.
         width += this.advances[text.charAt(i) & 255];
      }
      return width;
   }

   /**
    * Breaks the text into lines no wider than width (at spaces, or at a "<br>"), into lines when
    * it is given; the count of lines.
    */
   int splitLines(String text, int[] widths, String[] lines) {
      int count = 0;
      // The -1 limit keeps trailing empty pieces: "a<br>" counts two lines, and empty text counts
      // one.
      for (String paragraph : text.split("<br>", -1)) {
         StringBuilder line = new StringBuilder();
         for (String word : paragraph.split(" ", -1)) {
            String next = line.length() == 0 ? word : line + " " + word;
            // Once count passes the last given width, that last width repeats for every later
            // line.
            int width = widths == null ? this.wrapWidth : widths[Math.min(count, widths.length - 1)];
            // A word wider than the width still gets a line of its own and is never split, so a
            // line can exceed the width.
            if (line.length() > 0 && this.stringWidth(next) > width) {
               // Lines beyond the array's length are counted but not stored.
               if (lines != null && count < lines.length) {
                  lines[count] = line.toString();
               }
               ++count;
               next = word;
            }
            line = new StringBuilder(next);
         }
         if (lines != null && count < lines.length) {
            lines[count] = line.toString();
         }
         ++count;
      }
      return count;
   }

   /** The count of lines the text breaks into at that width. */
   int countLines(String text, int width) {
      // This sets wrapWidth as a side effect, and later splitLines calls without widths use it.
      this.wrapWidth = width;
      return this.splitLines(text, null, null);
   }

   /** countLines, splitLines and stringWidth under the names a copy calls. */
   int lineCount(String text, int width) {
      return this.countLines(text, width);
   }

   int breakLines(String text, int[] widths, String[] lines) {
      return this.splitLines(text, widths, lines);
   }

   int getTextWidth(String text) {
      return this.stringWidth(text);
   }

   /**
    * Draws the text broken into lines of at most width, in the box at (x, y) of width by height,
    * each line placed across by horizontal (0 left, 1 centred, 2 right) and the block up and down
    * by vertical (0 top, 1 middle, 2 bottom), lineHeight apart (the font's height for 0); a shadow
    * colour other than -1 is drawn one pixel down and right first. Only a font with glyphs (an
    * Icon) draws.
    */
   static void drawWrapped(TextSource font, String text, int x, int y, int width, int height, int color, int shadow, int horizontal, int vertical, int lineHeight) {
      if (!(font instanceof Icon) || text == null) {
         return;
      }
      int step = lineHeight == 0 ? font.height : lineHeight;
      font.wrapWidth = width;
      // The first pass only counts lines to size the array; the second fills it at the same
      // wrapWidth.
      String[] lines = new String[font.splitLines(text, null, null)];
      font.splitLines(text, null, lines);
      // Example: height 100, step 12 and 3 lines with vertical 1 start the block (100 - 36) / 2 =
      // 32 below y; with vertical 2 it starts 64 below.
      int top = y + (vertical == 0 ? 0 : (height - step * lines.length) * vertical / 2);
      for (String line : lines) {
         int left = x + (width - font.stringWidth(line)) * horizontal / 2;
         for (int i = 0; i < line.length(); ++i) {
            Model2 glyph = ((Icon) font).glyphs[line.charAt(i) & 255];
            if (glyph != null) {
               for (int gy = 0; gy < glyph.height; ++gy) {
                  for (int gx = 0; gx < glyph.width; ++gx) {
                     if (glyph.pixels[gy * glyph.width + gx] != 0) {
                        // The shadow pixel is drawn before the glyph pixel, and the glyph pixel
                        // one row down and one right comes later, so glyph pixels cover shadow.
                        if (shadow != -1) {
                           RasterOps.drawVLine(left + gx + 1, top + gy + 1, 1, shadow);
                        }
                        RasterOps.drawVLine(left + gx, top + gy, 1, color);
                     }
                  }
               }
            }
            left += font.advances[line.charAt(i) & 255];
         }
         top += step;
      }
   }
}
