package unnamed;

import java.util.ArrayList;

/**
 * Characters sit in chars in text order. After reflowRange, each entry's x is relative to the
 * horizontal anchor chosen by mode, and y is the top of its line, so entries on one line share a
 * y. The line lookups below depend on y not decreasing along the list.
 */
public class TextBuffer {
  static final int MODE_NONE = 0;
  /**
   * Vertical distance between line tops, used by reflowRange and by the hit-test bands; a zero
   * value is replaced with the font height when a font is set.
   */
  int lineSpacing;
  static final int MODE_ONE = 1;
  static final int MODE_TWO = 2;
  static final int WRAP_NONE = 0;
  /**
   * Raw list of TextChar objects; every read casts, so only TextChar instances may be added.
   */
  ArrayList chars;
  static final int WRAP_ONE = 1;
  public static final int WRAP_TWO = 2;
  static final int WRAP_THREE = 3;
  /**
   * Line width limit that reflowRange applies only when maxLines is above 1; setWrapWidth stores
   * Integer.MAX_VALUE instead of any request below twice the font height.
   */
  int wrapWidth;
  /**
   * Row limit: above 1 it enables wrapping, clamping of clicks at wrapWidth and word-boundary
   * re-layout on delete; any nonzero value makes inserts trim text that lays out to more lines
   * than this.
   */
  int maxLines;
  /**
   * Horizontal alignment read by alignOffsetStatic: 0 starts each line at x 0, 1 centres it on x
   * 0, and 2 ends it at x 0.
   */
  int mode;
  /**
   * Vertical alignment read by scaleByAlign: 0 keeps the first line at y 0, while 1 and 2 raise
   * every line by half or all of the block height after a full layout.
   */
  int align;
  public static final int FLAG_ZERO = 0;
  boolean dirty;
  /**
   * Supplies height and the advances table; while null, no layout, hit-test or caret movement is
   * done.
   */
  TextSource font;
  /**
   * Any nonzero value switches charWidth to masked measuring, so each setter of this field re-lays
   * the whole text.
   */
  int indent;
  /**
   * Wrap mode: 1 makes reflowRange break lines at the last space or newline and makes deletions
   * re-lay from the preceding space or tab; other values break at the overflowing character.
   */
  int modeValue;
  public static final int FLAG_ZERO2 = 0;

  /**
   * Stores the masking value and re-lays all text, because charWidth reads it for every character;
   * nothing happens when the value is unchanged.
   */
  public void setIndent(int value, int guard) {
    try {
      if (value != this.indent * -545090629) {
        this.indent = -1918289549 * value;
        this.reflow(-1637238194);
      }
    } catch (RuntimeException runtimeexception) {
      // Any runtime failure is rethrown as whatever ExceptionWrapper.wrap returns for this
      // method's label; the same pattern recurs in every guarded method below.
      throw ExceptionWrapper.wrap(runtimeexception, new StringBuilder().append("sf.ak(").append(')').toString());
    }
  }

  /**
   * Plain list access with no bounds check of its own, so an index outside 0..size-1 fails in the
   * list and is rethrown through the wrapper.
   */
  public TextChar charAt(int index, byte guard) {
    try {
      return (TextChar) this.chars.get(index);
    } catch (RuntimeException runtimeexception) {
      throw ExceptionWrapper.wrap(runtimeexception, new StringBuilder().append("sf.av(").append(')').toString());
    }
  }

  /**
   * Returns the final character. On an empty buffer it returns null only when guard exceeds
   * 1036907004; a smaller guard throws IllegalStateException instead.
   */
  TextChar lastCharOrNull(int guard) {
    try {
      if (this.chars.isEmpty()) {
        if (guard <= 1036907004)
          throw new IllegalStateException();
        return null;
      }
      return (TextChar) this.chars.get(this.chars.size() - 1);
    } catch (RuntimeException runtimeexception) {
      throw ExceptionWrapper.wrap(runtimeexception, new StringBuilder().append("sf.at(").append(')').toString());
    }
  }

  public boolean isEmpty(byte guard) {
    try {
      return this.chars.isEmpty();
    } catch (RuntimeException runtimeexception) {
      throw ExceptionWrapper.wrap(runtimeexception, new StringBuilder().append("sf.ag(").append(')').toString());
    }
  }

  /**
   * Reads the wrap mode stored by setMode or setModeValue.
   */
  public int getModeRaw() {
    return -687509261 * this.modeValue;
  }

  /**
   * Changing between word and character breaking can move line ends anywhere in the text, so the
   * whole buffer is re-laid.
   */
  public void setMode(int value) {
    if (value != this.modeValue * -687509261) {
      this.modeValue = -171759557 * value;
      this.reflow(-1533655077);
    }
  }

  /**
   * Sets horizontal alignment (mode) and vertical alignment (align) together, reflows only when
   * either changes, and returns true in every case.
   */
  public boolean setViewportBounds(int horizontal, int vertical) {
    if (this.mode * 2087280121 != horizontal || vertical != this.align * -1427880679) {
      this.mode = horizontal * -1783442359;
      this.align = -564181207 * vertical;
      this.reflow(-1749908473);
    }
    return true;
  }

  /**
   * Finds the first index of the line holding index, or with skipLine the first index of the line
   * above it. Example: with y values 0, 0, 12, 12, 12 and index 3, the walk meets y 0 at position
   * 1 and returns 2; with skipLine the walk continues and returns 0. An index at or past the end
   * returns 0.
   */
  public static int findLineStart(TextBuffer textbuffer, int index, boolean skipLine, int guard) {
    if (textbuffer == null)
      return textbuffer.findLineStart2(index, skipLine, index);
    try {
      if (index < textbuffer.chars.size()) {
        // lineY is the y of index's line. Walking back, the first earlier character with a smaller
        // y means position k begins the line.
        int lineY = ((TextChar) textbuffer.chars.get(index)).y * -798824383;
        for (int k = index; k > 0; k--) {
          if (((TextChar) textbuffer.chars.get(k - 1)).y * -798824383 < lineY) {
            // Reaching a line boundary with guard -125664888 throws IllegalStateException.
            if (guard == -125664888)
              throw new IllegalStateException();
            if (!skipLine)
              return k;
            // With skipLine, the first boundary is passed over and lineY drops to the line above,
            // so the next boundary found is returned.
            skipLine = false;
            lineY = ((TextChar) textbuffer.chars.get(k - 1)).y * -798824383;
          }
        }
      }
      // Reached for an index past the end, for an index on the first line, or when skipLine climbs
      // above the first line.
      return 0;
    } catch (RuntimeException runtimeexception) {
      throw ExceptionWrapper.wrap(runtimeexception, new StringBuilder().append("sf.bi(").append(')').toString());
    }
  }

  /**
   * Sets lineSpacing and re-lays the text. A guard at or below 264265653 returns without storing
   * anything.
   */
  public void setTopMargin(int value, int guard) {
    try {
      if (this.lineSpacing * 2134183747 != value) {
        if (guard <= 264265653)
          return;
        this.lineSpacing = 1672705387 * value;
        this.reflow(-1779912663);
      }
    } catch (RuntimeException runtimeexception) {
      throw ExceptionWrapper.wrap(runtimeexception, new StringBuilder().append("sf.ay(").append(')').toString());
    }
  }

  /**
   * Same behaviour as setViewportBounds: sets both alignments, reflows on a change, and returns
   * true.
   */
  public boolean setScrollArea(int horizontal, int vertical) {
    if (this.mode * 2087280121 != horizontal || vertical != this.align * -1427880679) {
      this.mode = horizontal * -1783442359;
      this.align = -564181207 * vertical;
      this.reflow(-1829542708);
    }
    return true;
  }

  /**
   * Inserts one character through insertAt, so maxChars and the maxLines trimming apply; the
   * CharRun carries the index after the inserted character.
   */
  public CharRun insertChar(char c, int index, int maxChars, byte guard) {
    try {
      return insertAt(this, Character.toString(c), index, maxChars, -1777551423);
    } catch (RuntimeException runtimeexception) {
      throw ExceptionWrapper.wrap(runtimeexception, new StringBuilder().append("sf.az(").append(')').toString());
    }
  }

  /**
   * Removes the single character at index through removeRange, passing the guard it requires;
   * returns index.
   */
  public int deleteCharAt(int index) {
    return this.removeRange(index, index + 1, 2036214745);
  }

  /**
   * Width of the character at index as charWidth measures it, or 0 for an index at or past the
   * end. Callers use it to place a caret at a character's right edge. The guard must be below
   * 1303894703 when index is in range.
   */
  public static int getCharAdvance(TextBuffer textbuffer, int index, int guard) {
    if (textbuffer == null)
      return textbuffer.getCharAdvance2(index, index);
    try {
      int width;
      if (index < textbuffer.chars.size()) {
        if (guard >= 1303894703)
          throw new IllegalStateException();
        width = textbuffer.charWidth((TextChar) textbuffer.chars.get(index), false, (byte) 8);
      } else {
        width = 0;
      }
      return width;
    } catch (RuntimeException runtimeexception) {
      throw ExceptionWrapper.wrap(runtimeexception, new StringBuilder().append("sf.bt(").append(')').toString());
    }
  }

  /**
   * Appends at the end through insertAt, with maxChars as the character limit and 0 meaning
   * unlimited.
   */
  CharRun appendText(String text, int maxChars, int guard) {
    try {
      return insertAt(this, text, this.chars.size(), maxChars, 2126121373);
    } catch (RuntimeException runtimeexception) {
      throw ExceptionWrapper.wrap(runtimeexception, new StringBuilder().append("sf.ai(").append(')').toString());
    }
  }

  /**
   * Empties the list without re-laying; callers that add text afterwards trigger the layout
   * through insertAt.
   */
  void clearChars(byte guard) {
    try {
      this.chars.clear();
    } catch (RuntimeException runtimeexception) {
      throw ExceptionWrapper.wrap(runtimeexception, new StringBuilder().append("sf.ac(").append(')').toString());
    }
  }

  public int removeRange(int start, int end, int guard) {
    try {
      // Reversed bounds are swapped so subList gets start <= end; with a guard other than
      // 2036214745 this throws IllegalStateException instead.
      if (end < start) {
        if (guard != 2036214745)
          throw new IllegalStateException();
        int swap = end;
        end = start;
        start = swap;
      }
      // Removes [start, end); both bounds must lie in 0..size or subList throws.
      this.chars.subList(start, end).clear();
      int reflowStart = start;
      // In multi-row word-wrap mode the word left of the deletion can now fit on an earlier line,
      // so the re-layout start walks back to the nearest space or tab, or to 0. Example: deleting
      // index 4 from 'ab cde' leaves 'ab ce'; the walk visits index 3 'c', then index 2 ' ', and
      // re-layout starts at 2.
      if (this.hasMultipleRows(999136528)) {
        // The guard is checked again on this path, so any caller in multi-row mode must pass
        // 2036214745 even with ordered bounds.
        if (guard != 2036214745)
          throw new IllegalStateException();
        if (1 == this.modeValue * -687509261) {
          if (guard != 2036214745)
            throw new IllegalStateException();
          // reflow from the preceding word boundary
          char c;
          do {
            if (reflowStart <= 0) {
              this.reflowRange(reflowStart, end, -176298461);
              return start;
            }
            if (guard != 2036214745)
              throw new IllegalStateException();
            reflowStart--;
            c = ((TextChar) this.chars.get(reflowStart)).character;
            if (c == ' ') {
              this.reflowRange(reflowStart, end, -176298461);
              return start;
            }
            if (guard != 2036214745)
              throw new IllegalStateException();
          } while (c != '\t');
          if (guard != 2036214745)
            throw new IllegalStateException();
        }
      }
      // end is still the end before the deletion and may exceed the new size; computeRange handles
      // this because findLineEnd returns size for any index at or past the end.
      this.reflowRange(reflowStart, end, -176298461);
      // The returned start is where the caret belongs after the deletion.
      return start;
    } catch (RuntimeException runtimeexception) {
      throw ExceptionWrapper.wrap(runtimeexception, new StringBuilder().append("sf.ax(").append(')').toString());
    }
  }

  /**
   * Replaces all content: it clears without re-laying, then appends with no character limit. The
   * maxLines trimming can still shorten the result, which the CharRun's flag reports.
   */
  public CharRun setText(String text, int guard) {
    try {
      this.clearChars((byte) -59);
      return this.appendText(text, 0, 1948788126);
    } catch (RuntimeException runtimeexception) {
      throw ExceptionWrapper.wrap(runtimeexception, new StringBuilder().append("sf.as(").append(')').toString());
    }
  }

  public static int findCharIndexAt(TextBuffer textbuffer, int x, int y, byte guard) {
    if (textbuffer == null)
      textbuffer.findCharIndex3(x, x, guard);
    try {
      // Without a font nothing has been laid out, so 0 is returned; the guard must exceed 14 here
      // and on most later paths or IllegalStateException is thrown.
      if (textbuffer.font == null) {
        if (guard <= 14)
          throw new IllegalStateException();
        return 0;
      }
      // In multi-row mode a point right of wrapWidth maps straight to the end of the text.
      if (textbuffer.hasMultipleRows(-338765145)) {
        if (guard <= 14)
          throw new IllegalStateException();
        if (x > textbuffer.wrapWidth * -1814666751) {
          if (guard <= 14)
            throw new IllegalStateException();
          return textbuffer.chars.size();
        }
      }
      // Scans characters in order. Those on lines whose band (y to y + lineSpacing) ends above the
      // point are skipped, and the first character whose band reaches down to the point decides
      // the hit.
      if (!textbuffer.chars.isEmpty()) {
        for (int j = 0; j < textbuffer.chars.size(); j++) {
          if (guard <= 14)
            throw new IllegalStateException();
          TextChar textchar = (TextChar) textbuffer.chars.get(j);
          if (y <= textchar.y * -798824383 + getLineSpacingOf(textbuffer, (byte) 36)) {
            if (guard <= 14)
              throw new IllegalStateException();
            // A point above this character's line fell in no band seen so far, so the scan stops
            // and only the end-of-text checks run.
            if (y < -798824383 * textchar.y)
              break;
            // A point left of this character's x returns the previous index, clamped to 0.
            // Example: with 'abc' at x 0, 6 and 12, each 6 wide on y 0, and lineSpacing 12, the
            // point (8, 5) passes j 0 and 1 and returns 1 at j 2.
            if (x < 1415121929 * textchar.x) {
              if (guard <= 14)
                throw new IllegalStateException();
              int index;
              if (j > 0) {
                if (guard <= 14)
                  throw new IllegalStateException();
                index = j - 1;
              } else {
                index = 0;
              }
              return index;
            }
            // This applies only to the last character of a non-final line. A point inside its box
            // returns j, and a point beyond it but still inside the band returns j + 1, the caret
            // after that character.
            if (1 + j != textbuffer.chars.size() && ((TextChar) textbuffer.chars.get(1 + j)).y * -798824383 != textchar.y * -798824383) {
              int width = textbuffer.charWidth((TextChar) textbuffer.chars.get(j), false, (byte) 8);
              if (x < textchar.x * 1415121929 + width)
                return j;
              if (y <= textchar.y * -798824383 + getLineSpacingOf(textbuffer, (byte) -56)) {
                if (guard <= 14)
                  throw new IllegalStateException();
                return j + 1;
              }
            }
          }
        }
        // After the scan, a point inside the final character's box returns size - 1. In the
        // example above, (15, 5) returns 2 and (20, 5) falls through to size, 3.
        TextChar last = (TextChar) textbuffer.chars.get(textbuffer.chars.size() - 1);
        if (x >= 1415121929 * last.x) {
          if (guard <= 14)
            throw new IllegalStateException();
          if (x <= last.x * 1415121929 + textbuffer.getTrailingWidth((short) 255)) {
            if (guard <= 14)
              throw new IllegalStateException();
            if (y >= -798824383 * last.y && y <= last.y * -798824383 + getLineSpacingOf(textbuffer, (byte) 15)) {
              if (guard <= 14)
                throw new IllegalStateException();
              return textbuffer.chars.size() - 1;
            }
          }
        }
      }
      return textbuffer.chars.size();
    } catch (RuntimeException runtimeexception) {
      throw ExceptionWrapper.wrap(runtimeexception, new StringBuilder().append("sf.ar(").append(')').toString());
    }
  }

  /**
   * A new font changes every advance, so non-empty text is re-laid, and a zero lineSpacing is
   * first filled with the new font's height. Setting null only stores it and leaves the old
   * positions in place.
   */
  public static void setFont(TextBuffer textbuffer, TextSource textsource) {
    if (textsource != textbuffer.font) {
      textbuffer.font = textsource;
      if (null != textbuffer.font) {
        if (2134183747 * textbuffer.lineSpacing == 0)
          textbuffer.lineSpacing = 1672705387 * textbuffer.font.height;
        if (!textbuffer.isEmpty((byte) -14))
          textbuffer.reflow(-1981287319);
      }
    }
  }

  /**
   * Returns the widest right edge of any line, measured from the anchor x 0 that reflowRange lays
   * lines around. With non-empty text the guard must be -434302836 or IllegalStateException is
   * thrown, and a font must be set for the line count.
   */
  public int getTextWidth(int guard) {
    try {
      if (!this.chars.isEmpty()) {
        if (guard != -434302836)
          throw new IllegalStateException();
        // A single line's right edge is the last character's x plus its width. Example: last x 20
        // and width 6 give 26.
        if (this.getLineCount(-1464496245) == 1) {
          if (guard != -434302836)
            throw new IllegalStateException();
          int width;
          if (this.chars.isEmpty()) {
            if (guard != -434302836)
              throw new IllegalStateException();
            width = 0;
          } else {
            width = ((TextChar) this.chars.get(this.chars.size() - 1)).x * 1415121929 + this.getTrailingWidth((short) 255);
          }
          return width;
        }
      }
      // With several lines, walking back from the end, the first character met on each new y is
      // that line's last character, and its x plus width is the line's right edge; the largest
      // wins. Example: lines ending at x 30 (width 6) and x 50 (width 4) give 54.
      int lastY = -1;
      int maxWidth = 0;
      for (int k = this.chars.size() - 1; k >= 0; k--) {
        if (guard != -434302836)
          throw new IllegalStateException();
        TextChar textchar = (TextChar) this.chars.get(k);
        if (lastY != -798824383 * textchar.y) {
          if (guard != -434302836)
            throw new IllegalStateException();
          maxWidth = Math.max(this.charWidth(textchar, false, (byte) 8) + textchar.x * 1415121929, maxWidth);
          lastY = -798824383 * textchar.y;
        }
      }
      return maxWidth;
    } catch (RuntimeException runtimeexception) {
      throw ExceptionWrapper.wrap(runtimeexception, new StringBuilder().append("sf.al(").append(')').toString());
    }
  }

  /**
   * Same as setFont, but guarded.
   */
  public void applyFont(TextSource textsource, short guard) {
    try {
      if (textsource != this.font) {
        // A guard of 5000 returns here before anything changes; any other value stores the font,
        // fills a zero lineSpacing and re-lays non-empty text.
        if (guard == 5000)
          return;
        this.font = textsource;
        if (null != this.font) {
          if (guard == 5000)
            throw new IllegalStateException();
          if (2134183747 * this.lineSpacing == 0) {
            if (guard == 5000)
              return;
            this.lineSpacing = 1672705387 * this.font.height;
          }
          if (!this.isEmpty((byte) 120)) {
            if (guard == 5000)
              throw new IllegalStateException();
            this.reflow(-1987237432);
          }
        }
      }
    } catch (RuntimeException runtimeexception) {
      throw ExceptionWrapper.wrap(runtimeexception, new StringBuilder().append("sf.aw(").append(')').toString());
    }
  }

  /**
   * Derives the count from total height over font height. Example: font height 12, lineSpacing 12
   * and three lines put the last y at 24, giving (12 + 24) / 12 = 3. A font must be set even for
   * an empty buffer, which counts as 0 lines.
   */
  public int getLineCount(int guard) {
    try {
      return getFontHeight(this, (byte) 46) / this.font.height;
    } catch (RuntimeException runtimeexception) {
      throw ExceptionWrapper.wrap(runtimeexception, new StringBuilder().append("sf.ao(").append(')').toString());
    }
  }

  /**
   * Copies each character into a string sized to the character count. The guard must be negative,
   * or IllegalStateException is thrown whether the buffer is empty or not.
   */
  public static String flatten(TextBuffer textbuffer, byte guard) {
    if (textbuffer == null)
      return textbuffer.flattenCopy(guard);
    try {
      if (textbuffer.isEmpty((byte) 69)) {
        if (guard >= 0)
          throw new IllegalStateException();
        return "";
      }
      StringBuilder stringbuilder = new StringBuilder(textbuffer.getCharCount(-948723151));
      for (int i = 0; i < textbuffer.getCharCount(-1517823465); i++) {
        if (guard >= 0)
          throw new IllegalStateException();
        stringbuilder.append(textbuffer.charAt(i, (byte) 105).character);
      }
      return stringbuilder.toString();
    } catch (RuntimeException runtimeexception) {
      throw ExceptionWrapper.wrap(runtimeexception, new StringBuilder().append("sf.aj(").append(')').toString());
    }
  }

  /**
   * Width of the final character, used as the right extent of the text's end; 0 when empty, and on
   * that path the guard must be 255.
   */
  int getTrailingWidth(short guard) {
    try {
      int width;
      if (this.isEmpty((byte) 11)) {
        if (guard != 255)
          throw new IllegalStateException();
        width = 0;
      } else {
        width = this.charWidth((TextChar) this.chars.get(this.chars.size() - 1), false, (byte) 8);
      }
      return width;
    } catch (RuntimeException runtimeexception) {
      throw ExceptionWrapper.wrap(runtimeexception, new StringBuilder().append("sf.aa(").append(')').toString());
    }
  }

  public int getWrapWidth(short guard) {
    try {
      return this.wrapWidth * -1814666751;
    } catch (RuntimeException runtimeexception) {
      throw ExceptionWrapper.wrap(runtimeexception, new StringBuilder().append("sf.aq(").append(')').toString());
    }
  }

  public static CharRun insertText(TextBuffer textbuffer, String text, int index, int maxChars) {
    if (textbuffer == null)
      textbuffer.deleteCharAt(index);
    // Mirrors insertAt without guard checks: 0 lifts the character limit, characters go in one at
    // a time, and excess lines are trimmed from the end.
    if (0 == maxChars)
      maxChars = Integer.MAX_VALUE;
    int end = index;
    // Unlike insertAt, the line-limit check below does not test for a font, so one must be set
    // whenever maxLines is nonzero.
    if (textbuffer.chars.size() >= maxChars) {
      textbuffer.reflowRange(index, end, -176298461);
      return new CharRun(end, true);
    }
    textbuffer.chars.ensureCapacity(textbuffer.chars.size() + text.length());
    for (int k = 0; k < text.length() && textbuffer.chars.size() < maxChars; k++) {
      TextChar textchar = new TextChar();
      textchar.character = text.charAt(k);
      textbuffer.chars.add(end, textchar);
      end++;
    }
    textbuffer.reflowRange(index, end, -176298461);
    // drop inserted characters until the text fits the line limit again
    if (1837761111 * textbuffer.maxLines != 0 && textbuffer.getLineCount(-2021424809) > textbuffer.maxLines * 1837761111) {
      while (index != end) {
        end--;
        removeAt(textbuffer, end, (byte) 21);
        if (textbuffer.getLineCount(-2039531416) <= textbuffer.maxLines * 1837761111)
          break;
      }
      return new CharRun(end, true);
    }
    return new CharRun(end, false);
  }

  public void setWrapWidth(int width, int guard) {
    try {
      if (this.font != null) {
        if (guard == 2135760821)
          throw new IllegalStateException();
        // Widths under two font heights are treated as no limit. Example: with font height 12, a
        // request of 20 becomes Integer.MAX_VALUE and 24 is kept. With a font set, the guard
        // 2135760821 throws.
        if (width < this.font.height * 2) {
          if (guard == 2135760821)
            throw new IllegalStateException();
          width = Integer.MAX_VALUE;
        }
      }
      // The adjusted width is what gets compared, so repeating a small request does not re-lay
      // again.
      if (width != -1814666751 * this.wrapWidth) {
        this.wrapWidth = width * -508715519;
        this.reflow(-1731259049);
      }
    } catch (RuntimeException runtimeexception) {
      throw ExceptionWrapper.wrap(runtimeexception, new StringBuilder().append("sf.be(").append(')').toString());
    }
  }

  public int getMaxLines(int guard) {
    try {
      return this.maxLines * 1837761111;
    } catch (RuntimeException runtimeexception) {
      throw ExceptionWrapper.wrap(runtimeexception, new StringBuilder().append("sf.bo(").append(')').toString());
    }
  }

  /**
   * A guard of 1670136287 or more returns without storing. Otherwise the limit is stored and the
   * text re-laid, since wrapping depends on it. Text already over a smaller limit is not cut here;
   * trimming happens only during inserts.
   */
  public void setMaxLines(int value, int guard) {
    try {
      if (this.maxLines * 1837761111 != value) {
        if (guard >= 1670136287)
          return;
        this.maxLines = value * 1362889063;
        this.reflow(-2118976305);
      }
    } catch (RuntimeException runtimeexception) {
      throw ExceptionWrapper.wrap(runtimeexception, new StringBuilder().append("sf.bg(").append(')').toString());
    }
  }

  /**
   * Same result as flatten without the guard: an empty string for no characters, otherwise one
   * char per TextChar in order.
   */
  public String getText() {
    if (this.isEmpty((byte) -45))
      return "";
    StringBuilder stringbuilder = new StringBuilder(this.getCharCount(-1638627110));
    for (int i = 0; i < this.getCharCount(716491882); i++)
      stringbuilder.append(this.charAt(i, (byte) 112).character);
    return stringbuilder.toString();
  }

  /**
   * Returns the masking value set through setIndent and its aliases.
   */
  public int getLeftPadding(int guard) {
    try {
      return this.indent * -545090629;
    } catch (RuntimeException runtimeexception) {
      throw ExceptionWrapper.wrap(runtimeexception, new StringBuilder().append("sf.bk(").append(')').toString());
    }
  }

  public int getRowLimit() {
    return this.maxLines * 1837761111;
  }

  /**
   * Vertical counterpart of alignOffsetStatic: maps a block height to the upward shift for align
   * 0, 1 or 2, and any other align gives 0. Example: height 36 with align 1 gives 18. The guard is
   * not checked.
   */
  public int scaleByAlign(int value, int guard) {
    try {
      switch (this.align * -1427880679) {
        case 0:
          return 0;
        case 1:
          return value / 2;
        case 2:
          return value;
        default:
          return 0;
      }
    } catch (RuntimeException runtimeexception) {
      throw ExceptionWrapper.wrap(runtimeexception, new StringBuilder().append("sf.bj(").append(')').toString());
    }
  }

  public int getVisibleRows() {
    return this.maxLines * 1071350782;
  }

  /**
   * Same measurement as getTextWidth, without the guard.
   */
  public static int computeWidth(TextBuffer textbuffer) {
    if (!textbuffer.chars.isEmpty() && textbuffer.getLineCount(-2015155841) == 1) {
      return textbuffer.chars.isEmpty() ? 0 : ((TextChar) textbuffer.chars.get(textbuffer.chars.size() - 1)).x * 1415121929 + textbuffer.getTrailingWidth((short) 255);
    }
    int lastY = -1;
    int maxWidth = 0;
    for (int k = textbuffer.chars.size() - 1; k >= 0; k--) {
      TextChar textchar = (TextChar) textbuffer.chars.get(k);
      if (lastY != -798824383 * textchar.y) {
        maxWidth = Math.max(textbuffer.charWidth(textchar, false, (byte) 8) + textchar.x * 1415121929, maxWidth);
        lastY = -798824383 * textchar.y;
      }
    }
    return maxWidth;
  }

  // lays out the characters of the lines touched by [start, end)
  void reflowRange(int start, int end, int guard) {
    // Nothing is laid out while the buffer is empty or has no font. Every caller passes -176298461
    // as the guard; any other value throws or returns partway, leaving some characters
    // unpositioned.
    try {
      if (!this.isEmpty((byte) -21)) {
        if (guard != -176298461)
          throw new IllegalStateException();
        if (this.font != null) {
          // range.first and range.second are inclusive character indexes from computeRange; second
          // may equal size, which the loop treats as a virtual end marker.
          IntPair range = this.computeRange(start, end, 1573774560);
          int fullRange;
          // A range covering the whole list restarts at y 0 and enables the vertical alignment
          // shift at the end. A partial range continues from the y its first character already
          // has.
          if (((Integer) range.first).intValue() == 0) {
            if (guard != -176298461)
              throw new IllegalStateException();
            if (((Integer) range.second).intValue() == this.chars.size()) {
              if (guard != -176298461)
                throw new IllegalStateException();
              fullRange = 1;
            } else {
              fullRange = 0;
            }
          } else {
            fullRange = 0;
          }
          int lineStart = (Integer) range.first;
          int lineWidth = 0;
          int lineY;
          if (fullRange != 0) {
            if (guard != -176298461)
              throw new IllegalStateException();
            lineY = 0;
          } else {
            lineY = ((TextChar) this.chars.get((Integer) range.first)).y * -798824383;
          }
          int lineCount = 0;
          // Each step decides whether the current line closes before index: at a newline, on
          // overflow, or on the pass beyond the last character. Otherwise it only adds index's
          // width to lineWidth.
          for (int index = (Integer) range.first; index <= ((Integer) range.second).intValue(); index++) {
            if (guard != -176298461)
              throw new IllegalStateException();
            int pastEnd;
            // Past the end, the last character is reused only as a placeholder of width 0, so the
            // pending final line gets flushed.
            if (index >= this.chars.size()) {
              if (guard != -176298461)
                throw new IllegalStateException();
              pastEnd = 1;
            } else {
              pastEnd = 0;
            }
            TextChar textchar = (TextChar) this.chars.get(pastEnd == 0 ? index : this.chars.size() - 1);
            int advance = pastEnd == 0 ? this.charWidth(textchar, false, (byte) 8) : 0;
            int newline;
            if (pastEnd == 0) {
              if (guard != -176298461)
                return;
              // A newline closes the line before itself. charWidth gives it width 0, so it becomes
              // the zero-width first entry of the next line.
              if ('\n' == textchar.character)
                newline = 1;
              else
                newline = 0;
            } else {
              newline = 0;
            }
            int overflow;
            if (pastEnd == 0) {
              if (guard != -176298461)
                throw new IllegalStateException();
              // Overflow is possible only in multi-row mode: the line closes when adding index's
              // width would pass wrapWidth. Example: wrapWidth 30, lineWidth 28 and a 6-wide
              // character give 34 > 30, so the line ends before that character.
              if (this.hasMultipleRows(-1222919509)) {
                if (guard != -176298461)
                  throw new IllegalStateException();
                if (lineWidth + advance > -1814666751 * this.wrapWidth) {
                  if (guard != -176298461)
                    throw new IllegalStateException();
                  overflow = 1;
                } else {
                  overflow = 0;
                }
              } else {
                overflow = 0;
              }
            } else {
              overflow = 0;
            }
            // Ordinary characters leave this block early; the code inside it runs only when a line
            // closes.
            lineBreak: {
              if (newline == 0) {
                if (guard != -176298461)
                  throw new IllegalStateException();
                if (overflow == 0) {
                  if (guard != -176298461)
                    return;
                  if (pastEnd == 0)
                    break lineBreak;
                  if (guard != -176298461)
                    throw new IllegalStateException();
                }
              }
              // By default the break is at index itself, so a word containing no space is split at
              // the overflowing character.
              int breakIndex = index;
              int carried = 0;
              if (overflow != 0) {
                if (guard != -176298461)
                  return;
                int wordWidth = 0;
                // in word-wrap mode, break the line at the last space
                if (1 == this.modeValue * -687509261) {
                  // Scans left from the break toward lineStart, summing the widths of the
                  // characters passed, without the one at the break. At a space or newline, the
                  // line ends before it; that character and all after it move down, and their
                  // width becomes the next line's starting width. Example: 'ab cd' overflowing at
                  // 'd' moves ' c' down carrying the space plus 'c'. The character at lineStart
                  // itself is never tested.
                  int k = breakIndex;
                  while (k > lineStart) {
                    if (guard != -176298461)
                      throw new IllegalStateException();
                    TextChar previous = (TextChar) this.chars.get(k);
                    int sum = wordWidth;
                    int width;
                    if (k < breakIndex) {
                      if (guard != -176298461)
                        return;
                      width = this.charWidth(previous, false, (byte) 8);
                    } else {
                      width = 0;
                    }
                    wordWidth = sum + width;
                    if (' ' != previous.character) {
                      if ('\n' != previous.character) {
                        k--;
                        continue;
                      }
                      if (guard != -176298461)
                        return;
                    }
                    breakIndex = k;
                    lineWidth -= wordWidth;
                    carried = wordWidth;
                    break;
                  }
                }
              }
              // Lines are placed around x 0: alignOffsetStatic returns 0, half or all of lineWidth
              // for mode 0, 1 or 2, so a 40-wide line starts at 0, -20 or -40.
              int position = -alignOffsetStatic(this, lineWidth, (byte) -124);
              // Only characters before breakIndex get this line's coordinates; later ones keep
              // their old values until their own line closes.
              for (int k = lineStart; k < breakIndex; k++) {
                if (guard != -176298461)
                  throw new IllegalStateException();
                TextChar lineChar = (TextChar) this.chars.get(k);
                int width = this.charWidth(lineChar, false, (byte) 8);
                lineChar.x = -1828568519 * position;
                lineChar.y = lineY * -657643583;
                position += width;
              }
              // The next line begins at the break, one lineSpacing lower, already holding the
              // carried width.
              lineStart = breakIndex;
              lineWidth = carried;
              lineY += getLineSpacingOf(this, (byte) -11);
              lineCount++;
            }
            // After any break, index's own width counts toward the line it now belongs to; past
            // the end this adds 0.
            int previousWidth = lineWidth;
            int added;
            if (pastEnd == 0) {
              if (guard != -176298461)
                throw new IllegalStateException();
              added = advance;
            } else {
              added = 0;
            }
            lineWidth = previousWidth + added;
          }
          // With align 1 or 2 and a full layout, every y is raised by half or all of lineCount
          // times lineSpacing. Example: three lines at spacing 12 with align 1 shift by 18, giving
          // y values -18, -6 and 6.
          if (0 != -1427880679 * this.align) {
            if (guard != -176298461)
              throw new IllegalStateException();
            if (fullRange != 0) {
              if (guard != -176298461)
                throw new IllegalStateException();
              int shift = this.scaleByAlign(lineCount * getLineSpacingOf(this, (byte) -7), -488480403);
              for (int k = 0; k < this.chars.size(); k++) {
                if (guard != -176298461)
                  throw new IllegalStateException();
                ((TextChar) this.chars.get(k)).y -= shift * -657643583;
              }
            }
          }
          return;
        }
      }
      return;
    } catch (RuntimeException runtimeexception) {
      throw ExceptionWrapper.wrap(runtimeexception, new StringBuilder().append("sf.bp(").append(')').toString());
    }
  }

  /**
   * Empties the list without re-laying, like clearChars without its guard.
   */
  void clearAllChars() {
    this.chars.clear();
  }

  // masked text is measured as '*'
  int charWidth(TextChar textchar, boolean ignoreMask, byte guard) {
    try {
      // Newlines take no horizontal space, so a line ending in one measures only its visible
      // characters. On the paths marked below, the guard must be 8.
      if (textchar.character == '\n') {
        if (guard != 8)
          throw new IllegalStateException();
        return 0;
      }
      // The mask applies only when ignoreMask is false and indent is nonzero; every call in this
      // class passes false.
      if (!ignoreMask) {
        if (0 != this.indent * -545090629)
          return this.font.advances[42];
        if (guard != 8)
          throw new IllegalStateException();
      }
      // advances is indexed by the char code, so it must be long enough for every character
      // stored.
      int width = this.font.advances[textchar.character];
      // A zero advance falls back to the space width, tripled for a tab. Example: a space advance
      // of 4 gives a tab 12 and any other zero-width glyph 4.
      if (0 == width) {
        if (guard != 8)
          throw new IllegalStateException();
        if (textchar.character == '\t') {
          if (guard != 8)
            throw new IllegalStateException();
          return 3 * this.font.advances[32];
        }
        return this.font.advances[32];
      }
      return width;
    } catch (RuntimeException runtimeexception) {
      throw ExceptionWrapper.wrap(runtimeexception, new StringBuilder().append("sf.bu(").append(')').toString());
    }
  }

  public static int getLineSpacingOf(TextBuffer textbuffer, byte guard) {
    if (textbuffer == null)
      return textbuffer.getRowSpacing2(guard);
    try {
      return textbuffer.lineSpacing * 2134183747;
    } catch (RuntimeException runtimeexception) {
      throw ExceptionWrapper.wrap(runtimeexception, new StringBuilder().append("sf.am(").append(')').toString());
    }
  }

  public int findVerticalIndex(int index, int lines) {
    // Moves a caret index by the given number of rows, negative meaning up, staying as close as
    // possible to its current x. It returns 0 without a font, when the buffer is empty, or when
    // index is past the end.
    if (null != this.font && !this.isEmpty((byte) -14) && index <= this.chars.size()) {
      int direction;
      if (lines > 0) {
        direction = 1;
      } else {
        direction = -1;
        lines = -lines;
      }
      // A caret at index sits at the right edge of character index - 1, so startX is that
      // character's x plus width, and currentY is its line.
      int startX = 0;
      int currentY = 0;
      if (index > 0) {
        TextChar textchar = (TextChar) this.chars.get(index - 1);
        startX = 1415121929 * textchar.x + getCharAdvance(this, index - 1, 823655151);
        currentY = textchar.y * -798824383;
      } else if (-1 == direction && index == 0) {
        return 0;
      }
      int limit = 16777215;
      int linesMoved = 0;
      int best = index;
      // 16777215 marks that no caret position on the target row has been measured yet.
      int bestDistance = 16777215;
      // Caret positions run from index + direction up to size going down, or down to 1 going up;
      // position k is measured at the right edge of character k - 1.
      int end = 1 == direction ? this.chars.size() + 1 : 0;
      for (int k = index + direction; end != k; k += direction) {
        TextChar textchar = (TextChar) this.chars.get(k - 1);
        // Each change of y counts one row moved; passing the target row returns the best position
        // found.
        if (currentY != textchar.y * -798824383) {
          linesMoved++;
          currentY = textchar.y * -798824383;
          if (linesMoved > lines)
            return best;
        }
        // On the target row, the position whose right edge is nearest startX wins, and the scan
        // stops once distances start growing. Example: startX 14 with right edges 6, 12 and 18
        // gives distances 8, 2 and 4, so the position with edge 12 is returned.
        if (lines == linesMoved) {
          int distance = Math.abs(textchar.x * 1415121929 + getCharAdvance(this, k - 1, 469086983) - startX);
          if (distance >= bestDistance)
            return best;
          best = k;
          bestDistance = distance;
        }
      }
      // Moving down past the last row lands at the end of the text.
      if (direction == 1)
        return this.chars.size();
      // Going up, position 0 was never visited; the row count rises by one when the last row
      // reached has a y other than 0.
      if (currentY != 0)
        linesMoved++;
      // Position 0 is treated as lying at x 0. It wins over best only when the target row was
      // reached and startX is closer to 0 than best is to startX. If no position was measured, 0
      // is returned.
      if (16777215 != bestDistance && (lines != linesMoved || startX >= bestDistance))
        return best;
      return 0;
    }
    return 0;
  }

  int findLineEnd(int index, boolean skipLine, byte guard) {
    try {
      // Mirror of findLineStart: returns the index of the last character on index's line, or with
      // skipLine the last on the following line. An index past the end, the final line, or a
      // skipped line that is the last one all return size rather than size - 1. Example: y values
      // 0, 0, 12, 12, 12 with index 0 give 1, and with skipLine give 5. The guard must be below 4.
      if (index < this.chars.size()) {
        if (guard >= 4)
          throw new IllegalStateException();
        int lineY = ((TextChar) this.chars.get(index)).y * -798824383;
        for (int k = index; k < this.chars.size() - 1; k++) {
          if (guard >= 4)
            throw new IllegalStateException();
          if (((TextChar) this.chars.get(1 + k)).y * -798824383 > lineY) {
            if (guard >= 4)
              throw new IllegalStateException();
            if (!skipLine) {
              if (guard >= 4)
                throw new IllegalStateException();
              return k;
            }
            skipLine = false;
            lineY = ((TextChar) this.chars.get(k + 1)).y * -798824383;
          }
        }
      }
      return this.chars.size();
    } catch (RuntimeException runtimeexception) {
      throw ExceptionWrapper.wrap(runtimeexception, new StringBuilder().append("sf.by(").append(')').toString());
    }
  }

  public int readModeValue(int guard) {
    try {
      return -687509261 * this.modeValue;
    } catch (RuntimeException runtimeexception) {
      throw ExceptionWrapper.wrap(runtimeexception, new StringBuilder().append("sf.bs(").append(')').toString());
    }
  }

  /**
   * True for maxLines above 1, which turns on wrapping, clamping of clicks at wrapWidth and
   * word-boundary re-layout on delete. A guard of 1003053665 or more throws when the result would
   * be true.
   */
  boolean hasMultipleRows(int guard) {
    try {
      boolean multiple;
      if (1837761111 * this.maxLines > 1) {
        if (guard >= 1003053665)
          throw new IllegalStateException();
        multiple = true;
      } else {
        multiple = false;
      }
      return multiple;
    } catch (RuntimeException runtimeexception) {
      throw ExceptionWrapper.wrap(runtimeexception, new StringBuilder().append("sf.an(").append(')').toString());
    }
  }

  public TextChar getCharAtIndex(int index) {
    return (TextChar) this.chars.get(index);
  }

  public TextChar charAtIndex(int index) {
    return (TextChar) this.chars.get(index);
  }

  public static void setFontStatic(TextBuffer textbuffer, TextSource textsource) {
    if (textsource != textbuffer.font) {
      textbuffer.font = textsource;
      if (null != textbuffer.font) {
        if (textbuffer.lineSpacing * 1111269525 == 0)
          textbuffer.lineSpacing = 1672705387 * textbuffer.font.height;
        if (!textbuffer.isEmpty((byte) -39))
          textbuffer.reflow(-1637769197);
      }
    }
  }

  TextChar lastChar() {
    if (this.chars.isEmpty())
      return null;
    return (TextChar) this.chars.get(this.chars.size() - 1);
  }

  /**
   * Builds a TextRange with start <= end. Equal bounds, or an end beyond size, give the empty
   * range (0, 0). Example: (5, 2) on 10 characters gives (2, 5), and (3, 12) gives (0, 0). The
   * guard must be below -1644257037 whenever start is within size.
   */
  public static TextRange selectRange(TextBuffer textbuffer, int start, int end, int guard) {
    if (textbuffer == null)
      return textbuffer.selectRangeB(start, start, start);
    try {
      if (end == start)
        return new TextRange(textbuffer, 0, 0);
      if (start <= textbuffer.chars.size()) {
        if (guard >= -1644257037)
          throw new IllegalStateException();
        if (end <= textbuffer.chars.size()) {
          if (end < start) {
            if (guard >= -1644257037)
              throw new IllegalStateException();
            return new TextRange(textbuffer, end, start);
          }
          return new TextRange(textbuffer, start, end);
        }
        if (guard >= -1644257037)
          throw new IllegalStateException();
      }
      return new TextRange(textbuffer, 0, 0);
    } catch (RuntimeException runtimeexception) {
      throw ExceptionWrapper.wrap(runtimeexception, new StringBuilder().append("sf.au(").append(')').toString());
    }
  }

  TextChar lastCharAlt() {
    if (this.chars.isEmpty())
      return null;
    return (TextChar) this.chars.get(this.chars.size() - 1);
  }

  public boolean hasNoText() {
    return this.chars.isEmpty();
  }

  public static int findNextLineStatic(TextBuffer textbuffer, int index, boolean skipLine) {
    if (index < textbuffer.chars.size()) {
      int lineY = ((TextChar) textbuffer.chars.get(index)).y * -798824383;
      for (int k = index; k < textbuffer.chars.size() - 1; k++) {
        if (((TextChar) textbuffer.chars.get(1 + k)).y * -2063955775 > lineY) {
          if (!skipLine)
            return k;
          skipLine = false;
          lineY = ((TextChar) textbuffer.chars.get(k + 1)).y * -769807825;
        }
      }
    }
    return textbuffer.chars.size();
  }

  /**
   * Sets horizontal (mode) and vertical (align) alignment and re-lays the text unless both already
   * match, returning true either way. When the horizontal value already matches, a guard at or
   * below -1381956417 throws.
   */
  public static boolean setAlignmentStatic(TextBuffer textbuffer, int horizontal, int vertical, int guard) {
    if (textbuffer == null)
      textbuffer.setCursorAndSelection2(horizontal, horizontal, horizontal);
    try {
      if (textbuffer.mode * 2087280121 == horizontal) {
        if (guard <= -1381956417)
          throw new IllegalStateException();
        if (vertical == textbuffer.align * -1427880679)
          return true;
        if (guard <= -1381956417)
          throw new IllegalStateException();
      }
      textbuffer.mode = horizontal * -1783442359;
      textbuffer.align = -564181207 * vertical;
      textbuffer.reflow(-2021103931);
      return true;
    } catch (RuntimeException runtimeexception) {
      throw ExceptionWrapper.wrap(runtimeexception, new StringBuilder().append("sf.ap(").append(')').toString());
    }
  }

  public boolean isEmptyAlt() {
    return this.chars.isEmpty();
  }

  /**
   * Same test as hasMultipleRows, without the guard.
   */
  boolean isMultiLine() {
    return 1837761111 * this.maxLines > 1;
  }

  /**
   * Full re-layout from 0 to size, so computeRange takes its whole-list path and the vertical
   * alignment shift applies; setters call this after changing any layout input.
   */
  void reflow(int guard) {
    try {
      this.reflowRange(0, this.chars.size(), -176298461);
    } catch (RuntimeException runtimeexception) {
      throw ExceptionWrapper.wrap(runtimeexception, new StringBuilder().append("sf.bm(").append(')').toString());
    }
  }

  /**
   * Same as setIndent, without a guard.
   */
  public void updateIndent(int value) {
    if (value != this.indent * -545090629) {
      this.indent = -1918289549 * value;
      this.reflow(-2077761069);
    }
  }

  /**
   * Changes the distance between line tops and re-lays the text; the hit-test bands grow or shrink
   * with it.
   */
  public void setLineSpacing(int value) {
    if (this.lineSpacing * 2134183747 != value) {
      this.lineSpacing = 1672705387 * value;
      this.reflow(-1500178925);
    }
  }

  /**
   * Same as setIndent, without a guard.
   */
  public void changeIndent(int value) {
    if (value != this.indent * -545090629) {
      this.indent = -1918289549 * value;
      this.reflow(-1762017828);
    }
  }

  /**
   * Same hit-test as findCharIndexAt, without the guard checks.
   */
  public int findCaretIndex(int x, int y) {
    if (this.font == null)
      return 0;
    if (this.hasMultipleRows(-1505310966) && x > this.wrapWidth * -1814666751)
      return this.chars.size();
    if (!this.chars.isEmpty()) {
      for (int j = 0; j < this.chars.size(); j++) {
        TextChar textchar = (TextChar) this.chars.get(j);
        if (y <= textchar.y * -798824383 + getLineSpacingOf(this, (byte) -73)) {
          if (y < -798824383 * textchar.y)
            break;
          if (x < 1415121929 * textchar.x)
            return j > 0 ? j - 1 : 0;
          if (1 + j != this.chars.size() && ((TextChar) this.chars.get(1 + j)).y * -798824383 != textchar.y * -798824383) {
            int width = this.charWidth((TextChar) this.chars.get(j), false, (byte) 8);
            if (x < textchar.x * 1415121929 + width)
              return j;
            if (y <= textchar.y * -798824383 + getLineSpacingOf(this, (byte) -2))
              return j + 1;
          }
        }
      }
      TextChar last = (TextChar) this.chars.get(this.chars.size() - 1);
      if (x >= 1415121929 * last.x && x <= last.x * 1415121929 + this.getTrailingWidth((short) 255)
          && (y >= -798824383 * last.y && y <= last.y * -798824383 + getLineSpacingOf(this, (byte) -58)))
        return this.chars.size() - 1;
    }
    return this.chars.size();
  }

  /**
   * Same as setText: clear without re-layout, then append with no character limit.
   */
  public CharRun replaceText(String text) {
    this.clearChars((byte) 38);
    return this.appendText(text, 0, 1975108159);
  }

  public static CharRun insertAt(TextBuffer textbuffer, String text, int index, int maxChars, int guard) {
    if (textbuffer == null)
      textbuffer.insertStringAt2(text, index, index, index);
    try {
      // maxChars 0 means no character limit. The guard 495536545 throws here and on every path
      // that reaches the insert loop; any other value is accepted.
      if (0 == maxChars) {
        if (guard == 495536545)
          throw new IllegalStateException();
        maxChars = Integer.MAX_VALUE;
      }
      int end = index;
      // When the buffer is already at the limit nothing is inserted; the re-layout over the empty
      // span still runs, and the CharRun reports index with its flag set.
      if (textbuffer.chars.size() >= maxChars) {
        if (guard == 495536545)
          throw new IllegalStateException();
        textbuffer.reflowRange(index, end, -176298461);
        return new CharRun(end, true);
      }
      // Characters are added one at a time at end, which advances after each, so the text keeps
      // its order. Example: inserting 'xy' at 2 into 'abcd' puts x at 2, then y at 3, giving
      // 'abxycd' and end 4.
      textbuffer.chars.ensureCapacity(textbuffer.chars.size() + text.length());
      for (int k = 0; k < text.length(); k++) {
        if (guard == 495536545)
          throw new IllegalStateException();
        // Insertion stops once the total reaches maxChars; characters cut here do not set the
        // CharRun flag.
        if (textbuffer.chars.size() >= maxChars)
          break;
        if (guard == 495536545)
          throw new IllegalStateException();
        TextChar textchar = new TextChar();
        textchar.character = text.charAt(k);
        textbuffer.chars.add(end, textchar);
        end++;
      }
      // Only the span touched by the insert is re-laid, widened by computeRange to whole lines.
      textbuffer.reflowRange(index, end, -176298461);
      // drop inserted characters until the text fits the line limit again; with no font yet the
      // text has no lines, and applying one lays it out
      if (1837761111 * textbuffer.maxLines != 0 && textbuffer.font != null) {
        if (guard == 495536545)
          throw new IllegalStateException();
        // Trailing inserted characters are removed one at a time, each removal re-laying through
        // removeAt, until the line count fits maxLines or none of the insert is left. The run is
        // then flagged, and end is the index after the last kept character.
        if (textbuffer.getLineCount(-1983718143) > textbuffer.maxLines * 1837761111) {
          if (guard == 495536545)
            throw new IllegalStateException();
          while (true) {
            if (index == end) {
              if (guard == 495536545)
                throw new IllegalStateException();
            } else {
              end--;
              removeAt(textbuffer, end, (byte) 21);
              if (textbuffer.getLineCount(-1592853768) > textbuffer.maxLines * 1837761111)
                continue;
            }
            return new CharRun(end, true);
          }
        }
      }
      return new CharRun(end, false);
    } catch (RuntimeException runtimeexception) {
      throw ExceptionWrapper.wrap(runtimeexception, new StringBuilder().append("sf.ad(").append(')').toString());
    }
  }

  /**
   * Same as setFont, as an instance method.
   */
  public void useFont(TextSource textsource) {
    if (textsource != this.font) {
      this.font = textsource;
      if (null != this.font) {
        if (this.lineSpacing * 2134183747 == 0)
          this.lineSpacing = 1672705387 * this.font.height;
        if (!this.isEmpty((byte) 43))
          this.reflow(-2113323565);
      }
    }
  }

  /**
   * Starts empty with no font. wrapWidth and maxLines start from fixed stored values, while
   * alignment, spacing, wrap mode and masking start at 0; nothing is laid out until a font is set.
   */
  public TextBuffer() {
    this.wrapWidth = -1638768129;
    this.maxLines = 784594585;
    this.mode = 0;
    this.align = 0;
    this.lineSpacing = 0;
    this.dirty = true;
    this.chars = new ArrayList<>();
    this.modeValue = 0;
    this.indent = 0;
  }

  /**
   * Same as findLineStart, without the guard.
   */
  int findLineStartFrom(int index, boolean skipLine) {
    if (index < this.chars.size()) {
      int lineY = ((TextChar) this.chars.get(index)).y * -798824383;
      for (int k = index; k > 0; k--) {
        if (((TextChar) this.chars.get(k - 1)).y * -798824383 < lineY) {
          if (!skipLine)
            return k;
          skipLine = false;
          lineY = ((TextChar) this.chars.get(k - 1)).y * -798824383;
        }
      }
    }
    return 0;
  }

  /**
   * Same as setIndent, without a guard.
   */
  public void assignIndent(int value) {
    if (value != this.indent * -545090629) {
      this.indent = -1918289549 * value;
      this.reflow(-2107617775);
    }
  }

  /**
   * Same as setLineSpacing.
   */
  public void updateLineSpacing(int value) {
    if (this.lineSpacing * 2134183747 != value) {
      this.lineSpacing = 1672705387 * value;
      this.reflow(-1655496652);
    }
  }

  /**
   * Same as setLineSpacing.
   */
  public void changeLineSpacing(int value) {
    if (this.lineSpacing * 2134183747 != value) {
      this.lineSpacing = 1672705387 * value;
      this.reflow(-2128044416);
    }
  }

  /**
   * Total text height: the last character's y, which is the top of the last line, plus one font
   * height. Example: last y 24 and font height 12 give 36. An empty buffer gives 0, and on that
   * path the guard must be 46; non-empty text needs a font.
   */
  public static int getFontHeight(TextBuffer textbuffer, byte guard) {
    if (textbuffer == null)
      return textbuffer.getFontHeight2(guard);
    try {
      int height;
      if (textbuffer.isEmpty((byte) -21)) {
        if (guard != 46)
          throw new IllegalStateException();
        height = 0;
      } else {
        height = textbuffer.font.height + ((TextChar) textbuffer.chars.get(textbuffer.chars.size() - 1)).y * -798824383;
      }
      return height;
    } catch (RuntimeException runtimeexception) {
      throw ExceptionWrapper.wrap(runtimeexception, new StringBuilder().append("sf.af(").append(')').toString());
    }
  }

  /**
   * Horizontal alignment offset for a line of the given width: 0, half or all of it for mode 0, 1
   * or 2, and 0 for any other mode. reflowRange negates this value to get the line's starting x.
   */
  public int alignOffset(int value) {
    switch (2087280121 * this.mode) {
      case 0:
        return 0;
      case 1:
        return value / 2;
      case 2:
        return value;
      default:
        return 0;
    }
  }

  public static int charWidthStatic(TextBuffer textbuffer, TextChar textchar, boolean ignoreMask) {
    if (textbuffer == null)
      textbuffer.clearAllChars();
    // Same measurement as charWidth, without the guard: 0 for newline, the '*' advance when
    // masked, and the space fallback for zero advances.
    if (textchar.character == '\n')
      return 0;
    if (!ignoreMask && 0 != textbuffer.indent * -545090629)
      return textbuffer.font.advances[42];
    int width = textbuffer.font.advances[textchar.character];
    if (0 == width) {
      if (textchar.character == '\t')
        return 3 * textbuffer.font.advances[32];
      return textbuffer.font.advances[32];
    }
    return width;
  }

  /**
   * Same as setLineSpacing.
   */
  public void setSpacing(int value) {
    if (this.lineSpacing * 2134183747 != value) {
      this.lineSpacing = 1672705387 * value;
      this.reflow(-1834128513);
    }
  }

  /**
   * Same as selectRange, without the guard.
   */
  public TextRange rangeOf(int start, int end) {
    if (end == start)
      return new TextRange(this, 0, 0);
    if (start <= this.chars.size() && end <= this.chars.size()) {
      if (end < start)
        return new TextRange(this, end, start);
      return new TextRange(this, start, end);
    }
    return new TextRange(this, 0, 0);
  }

  public static int deleteAt(TextBuffer textbuffer, int index) {
    if (textbuffer == null)
      textbuffer.getIndentValue(index);
    // Removes the single character at index through removeRange, passing the guard it requires;
    // returns index.
    return textbuffer.removeRange(index, index + 1, 2036214745);
  }

  public static int charWidthOf(TextBuffer textbuffer, TextChar textchar, boolean ignoreMask) {
    if (textbuffer == null)
      return textbuffer.getWrapWidth2();
    // Same measurement as charWidth, without the guard.
    if (textchar.character == '\n')
      return 0;
    if (!ignoreMask && 0 != textbuffer.indent * -545090629)
      return textbuffer.font.advances[42];
    int width = textbuffer.font.advances[textchar.character];
    if (0 == width) {
      if (textchar.character == '\t')
        return 3 * textbuffer.font.advances[32];
      return textbuffer.font.advances[32];
    }
    return width;
  }

  /**
   * Stores the masking value, like setIndent, and re-lays the text on a change.
   */
  public void setPaddingBottom(int value) {
    if (value != this.indent * -545090629) {
      this.indent = -1918289549 * value;
      this.reflow(-1701813026);
    }
  }

  /**
   * Same as getCharAdvance, without the guard: the width at index, or 0 at or past the end.
   */
  public static int widthAt(TextBuffer textbuffer, int index) {
    return index < textbuffer.chars.size() ? textbuffer.charWidth((TextChar) textbuffer.chars.get(index), false, (byte) 8) : 0;
  }

  /**
   * Same as selectRange, without the guard.
   */
  public TextRange rangeOfCopy(int start, int end) {
    if (end == start)
      return new TextRange(this, 0, 0);
    if (start <= this.chars.size() && end <= this.chars.size()) {
      if (end < start)
        return new TextRange(this, end, start);
      return new TextRange(this, start, end);
    }
    return new TextRange(this, 0, 0);
  }

  /**
   * Same as setMaxLines, without the guard.
   */
  public void setRowLimit(int value) {
    if (this.maxLines * 1837761111 != value) {
      this.maxLines = value * 1362889063;
      this.reflow(-1433033410);
    }
  }

  /**
   * Appends at the end through insertAt with maxChars as the limit.
   */
  CharRun insertStringAt(String text, int maxChars) {
    return insertAt(this, text, this.chars.size(), maxChars, 830734784);
  }

  /**
   * Same as setText.
   */
  public CharRun setTextRaw(String text) {
    this.clearChars((byte) -36);
    return this.appendText(text, 0, 2129448970);
  }

  /**
   * Same as setText.
   */
  public CharRun setTextPlain(String text) {
    this.clearChars((byte) -1);
    return this.appendText(text, 0, 2113460092);
  }

  public int alignOffset2(int value) {
    switch (this.align * 378524103) {
      case 0:
        return 0;
      case 1:
        return value / 2;
      case 2:
        return value;
      default:
        return 0;
    }
  }

  /**
   * Same mapping as scaleByAlign, on the vertical alignment.
   */
  public int alignOffset3(int value) {
    switch (this.align * -1427880679) {
      case 0:
        return 0;
      case 1:
        return value / 2;
      case 2:
        return value;
      default:
        return 0;
    }
  }

  /**
   * Removes the single character at index through removeRange; returns index.
   */
  public int deleteAtIndex(int index) {
    return this.removeRange(index, index + 1, 2036214745);
  }

  int findNextLine(int index, boolean skipLine) {
    if (index < this.chars.size()) {
      int lineY = ((TextChar) this.chars.get(index)).y * 1073504777;
      for (int k = index; k < this.chars.size() - 1; k++) {
        if (((TextChar) this.chars.get(1 + k)).y * -810452256 > lineY) {
          if (!skipLine)
            return k;
          skipLine = false;
          lineY = ((TextChar) this.chars.get(k + 1)).y * 1535301846;
        }
      }
    }
    return this.chars.size();
  }

  /**
   * Same as removeRange without the guard checks: it swaps reversed bounds, removes [start, end),
   * and in multi-row word-wrap mode re-lays from the nearest earlier space or tab.
   */
  public int deleteSpan(int start, int end) {
    if (end < start) {
      int swap = end;
      end = start;
      start = swap;
    }
    this.chars.subList(start, end).clear();
    int reflowStart = start;
    if (this.hasMultipleRows(-97919594) && 1 == this.modeValue * -687509261) {
      while (reflowStart > 0) {
        reflowStart--;
        char c = ((TextChar) this.chars.get(reflowStart)).character;
        if (c == ' ' || c == '\t')
          break;
      }
    }
    this.reflowRange(reflowStart, end, -176298461);
    return start;
  }

  /**
   * Same hit-test as findCharIndexAt, without the guard checks.
   */
  public int findCaretIndex2(int x, int y) {
    if (this.font == null)
      return 0;
    if (this.hasMultipleRows(-2065189272) && x > this.wrapWidth * -1814666751)
      return this.chars.size();
    if (!this.chars.isEmpty()) {
      for (int j = 0; j < this.chars.size(); j++) {
        TextChar textchar = (TextChar) this.chars.get(j);
        if (y <= textchar.y * -798824383 + getLineSpacingOf(this, (byte) -42)) {
          if (y < -798824383 * textchar.y)
            break;
          if (x < 1415121929 * textchar.x)
            return j > 0 ? j - 1 : 0;
          if (1 + j != this.chars.size() && ((TextChar) this.chars.get(1 + j)).y * -798824383 != textchar.y * -798824383) {
            int width = this.charWidth((TextChar) this.chars.get(j), false, (byte) 8);
            if (x < textchar.x * 1415121929 + width)
              return j;
            if (y <= textchar.y * -798824383 + getLineSpacingOf(this, (byte) 40))
              return j + 1;
          }
        }
      }
      TextChar last = (TextChar) this.chars.get(this.chars.size() - 1);
      if (x >= 1415121929 * last.x && (x <= last.x * 1415121929 + this.getTrailingWidth((short) 255) && y >= -798824383 * last.y)
          && y <= last.y * -798824383 + getLineSpacingOf(this, (byte) 3))
        return this.chars.size() - 1;
    }
    return this.chars.size();
  }

  public int getCharCount(int guard) {
    try {
      return this.chars.size();
    } catch (RuntimeException runtimeexception) {
      throw ExceptionWrapper.wrap(runtimeexception, new StringBuilder().append("sf.ae(").append(')').toString());
    }
  }

  /**
   * Same measurement as getTextWidth, without the guard.
   */
  public int getWidth() {
    if (!this.chars.isEmpty() && this.getLineCount(-1682849847) == 1) {
      return this.chars.isEmpty() ? 0 : ((TextChar) this.chars.get(this.chars.size() - 1)).x * 1415121929 + this.getTrailingWidth((short) 255);
    }
    int lastY = -1;
    int maxWidth = 0;
    for (int k = this.chars.size() - 1; k >= 0; k--) {
      TextChar textchar = (TextChar) this.chars.get(k);
      if (lastY != -798824383 * textchar.y) {
        maxWidth = Math.max(this.charWidth(textchar, false, (byte) 8) + textchar.x * 1415121929, maxWidth);
        lastY = -798824383 * textchar.y;
      }
    }
    return maxWidth;
  }

  /**
   * Same as getFontHeight: last y plus font height, or 0 when empty.
   */
  public int getHeight() {
    return this.isEmpty((byte) -16) ? 0 : this.font.height + ((TextChar) this.chars.get(this.chars.size() - 1)).y * -798824383;
  }

  /**
   * Same as getTrailingWidth, without the guard.
   */
  int getLastWidth() {
    return this.isEmpty((byte) 8) ? 0 : this.charWidth((TextChar) this.chars.get(this.chars.size() - 1), false, (byte) 8);
  }

  public int getWrapWidth2() {
    return this.wrapWidth * -1814666751;
  }

  public int getWrapWidth3() {
    return this.wrapWidth * -1877869388;
  }

  /**
   * Same as setWrapWidth: widths under two font heights become Integer.MAX_VALUE, and the text is
   * re-laid on a change.
   */
  public void setWrapWidth2(int width) {
    if (this.font != null && width < this.font.height * 2)
      width = Integer.MAX_VALUE;
    if (width != -1814666751 * this.wrapWidth) {
      this.wrapWidth = width * -508715519;
      this.reflow(-1685250647);
    }
  }

  public int getRowSpacing() {
    return this.maxLines * -562788590;
  }

  /**
   * Same as setMode, but a guard at or below 1210470196 returns without storing.
   */
  public void setModeAndReflow(int value, int guard) {
    try {
      if (value != this.modeValue * -687509261) {
        if (guard <= 1210470196)
          return;
        this.modeValue = -171759557 * value;
        this.reflow(-1370251690);
      }
    } catch (RuntimeException runtimeexception) {
      throw ExceptionWrapper.wrap(runtimeexception, new StringBuilder().append("sf.bz(").append(')').toString());
    }
  }

  public int getRowCount() {
    return this.maxLines * 1837761111;
  }

  /**
   * Same as deleteSpan.
   */
  public int removeSpan(int start, int end) {
    if (end < start) {
      int swap = end;
      end = start;
      start = swap;
    }
    this.chars.subList(start, end).clear();
    int reflowStart = start;
    if (this.hasMultipleRows(-1136024256) && 1 == this.modeValue * -687509261) {
      while (reflowStart > 0) {
        reflowStart--;
        char c = ((TextChar) this.chars.get(reflowStart)).character;
        if (c == ' ' || c == '\t')
          break;
      }
    }
    this.reflowRange(reflowStart, end, -176298461);
    return start;
  }

  /**
   * Same as setMaxLines, without the guard.
   */
  public void setRowCount(int value) {
    if (this.maxLines * 1837761111 != value) {
      this.maxLines = value * 1362889063;
      this.reflow(-2134392136);
    }
  }

  public static int findPrevLine(TextBuffer textbuffer, int index, boolean skipLine) {
    if (textbuffer == null)
      return textbuffer.findPrevLine4(index, skipLine);
    // Same as findLineStart, without the guard.
    if (index < textbuffer.chars.size()) {
      int lineY = ((TextChar) textbuffer.chars.get(index)).y * -798824383;
      for (int k = index; k > 0; k--) {
        if (((TextChar) textbuffer.chars.get(k - 1)).y * -798824383 < lineY) {
          if (!skipLine)
            return k;
          skipLine = false;
          lineY = ((TextChar) textbuffer.chars.get(k - 1)).y * -798824383;
        }
      }
    }
    return 0;
  }

  void clearCharList() {
    this.chars.clear();
  }

  public int getModeValue() {
    return -687509261 * this.modeValue;
  }

  public int getModeValue2() {
    return -687509261 * this.modeValue;
  }

  /**
   * Same as setMode.
   */
  public void setModeValue(int value) {
    if (value != this.modeValue * -687509261) {
      this.modeValue = -171759557 * value;
      this.reflow(-1610309785);
    }
  }

  public static int removeAt(TextBuffer textbuffer, int index, byte guard) {
    if (textbuffer == null)
      textbuffer.alignOffset6(index, guard);
    try {
      // Removes the single character at index through removeRange; the byte guard is not checked
      // on this path.
      return textbuffer.removeRange(index, index + 1, 2036214745);
    } catch (RuntimeException runtimeexception) {
      throw ExceptionWrapper.wrap(runtimeexception, new StringBuilder().append("sf.ab(").append(')').toString());
    }
  }

  /**
   * Clamps value into [min, max]. Example: min 0 and max 10 map 15 to 10 and -3 to 0. When max is
   * below min it throws IllegalArgumentException naming both bounds, or IllegalStateException if
   * the guard is not -19618711, and either is rethrown through ExceptionWrapper.
   */
  public static int clampValue(int min, int max, int value, int guard) {
    try {
      if (max < min) {
        if (guard != -19618711)
          throw new IllegalStateException();
        throw new IllegalArgumentException(new StringBuilder().append("max: ").append(max)
            .append(" can not be lower than min: ").append(min).toString());
      }
      return Math.max(min, Math.min(value, max));
    } catch (RuntimeException runtimeexception) {
      throw ExceptionWrapper.wrap(runtimeexception, new StringBuilder().append("sf.ay(").append(')').toString());
    }
  }

  public int getIndent() {
    return this.indent * -545090629;
  }

  public int getIndent2() {
    return this.indent * -545090629;
  }

  /**
   * Performs the same row-by-row caret move as findVerticalIndex. The guard must be 0, or nearly
   * every path throws IllegalStateException.
   */
  public static int findLineEndStatic(TextBuffer textbuffer, int index, int lines, byte guard) {
    if (textbuffer == null)
      return textbuffer.findCharIndex2(index, index, guard);
    try {
      if (null != textbuffer.font && !textbuffer.isEmpty((byte) 33)) {
        if (guard != 0)
          throw new IllegalStateException();
        if (index <= textbuffer.chars.size()) {
          int direction;
          if (lines > 0) {
            if (guard != 0)
              throw new IllegalStateException();
            direction = 1;
          } else {
            direction = -1;
            lines = -lines;
          }
          int startX = 0;
          int currentY = 0;
          if (index > 0) {
            if (guard != 0)
              throw new IllegalStateException();
            TextChar textchar = (TextChar) textbuffer.chars.get(index - 1);
            startX = 1415121929 * textchar.x + getCharAdvance(textbuffer, index - 1, -597883185);
            currentY = textchar.y * -798824383;
          } else if (-1 == direction) {
            if (guard != 0)
              throw new IllegalStateException();
            if (index == 0) {
              if (guard != 0)
                throw new IllegalStateException();
              return 0;
            }
          }
          int limit = 16777215;
          int linesMoved = 0;
          int best = index;
          int bestDistance = 16777215;
          int end = 1 == direction ? textbuffer.chars.size() + 1 : 0;
          for (int k = index + direction; end != k; k += direction) {
            if (guard != 0)
              throw new IllegalStateException();
            TextChar textchar = (TextChar) textbuffer.chars.get(k - 1);
            if (currentY != textchar.y * -798824383) {
              linesMoved++;
              currentY = textchar.y * -798824383;
              if (linesMoved > lines) {
                if (guard != 0)
                  throw new IllegalStateException();
                return best;
              }
            }
            if (lines == linesMoved) {
              if (guard != 0)
                throw new IllegalStateException();
              int distance = Math.abs(textchar.x * 1415121929 + getCharAdvance(textbuffer, k - 1, -100761406) - startX);
              if (distance >= bestDistance)
                return best;
              if (guard != 0)
                throw new IllegalStateException();
              best = k;
              bestDistance = distance;
            }
          }
          if (direction == 1) {
            if (guard != 0)
              throw new IllegalStateException();
            return textbuffer.chars.size();
          }
          if (currentY != 0) {
            if (guard != 0)
              throw new IllegalStateException();
            linesMoved++;
          }
          if (16777215 != bestDistance) {
            if (guard != 0)
              throw new IllegalStateException();
            if (lines != linesMoved || startX >= bestDistance)
              return best;
            if (guard != 0)
              throw new IllegalStateException();
          }
          return 0;
        }
        if (guard != 0)
          throw new IllegalStateException();
      }
      return 0;
    } catch (RuntimeException runtimeexception) {
      throw ExceptionWrapper.wrap(runtimeexception, new StringBuilder().append("sf.ah(").append(')').toString());
    }
  }

  IntPair computeRange(int start, int end, int guard) {
    try {
      int min = Math.min(start, end);
      int max = Math.max(start, end);
      int size = this.chars.size();
      // A whole-list request comes back unchanged, which tells reflowRange to start at y 0 and
      // apply the vertical shift. Elsewhere the guard must exceed -333065084.
      if (min == 0) {
        if (guard <= -333065084)
          throw new IllegalStateException();
        if (max == size) {
          if (guard <= -333065084)
            throw new IllegalStateException();
          return new IntPair(0, size);
        }
      }
      // lineStart is where min's line begins; lineEnd is the last index of max's line, or size on
      // the final line.
      int lineStart = findLineStart(this, min, false, -1415235818);
      int lineEnd = this.findLineEnd(max, false, (byte) -73);
      // Which characters can move depends on alignment. Top-aligned: from min's line to the end,
      // or from the line above when lines are not left-aligned. Vertically centred or other
      // values: everything. Bottom-aligned: from 0 to the end of max's line when mode is 2,
      // otherwise through the following line.
      switch (-1427880679 * this.align) {
        case 0:
          if (0 == this.mode * 2087280121) {
            if (guard <= -333065084)
              throw new IllegalStateException();
            return new IntPair(lineStart, size);
          }
          return new IntPair(findLineStart(this, min, true, 520237725), size);
        case 1:
          return new IntPair(0, size);
        case 2: {
          if (this.mode * 2087280121 == 2) {
            if (guard <= -333065084)
              throw new IllegalStateException();
            return new IntPair(0, lineEnd);
          }
          int nextLineEnd = this.findLineEnd(max, true, (byte) -122);
          return new IntPair(0, nextLineEnd);
        }
        default:
          return new IntPair(0, size);
      }
    } catch (RuntimeException runtimeexception) {
      throw ExceptionWrapper.wrap(runtimeexception, new StringBuilder().append("sf.ba(").append(')').toString());
    }
  }

  public int alignOffset4(int value) {
    switch (1590360428 * this.mode) {
      case 0:
        return 0;
      case 1:
        return value / 2;
      case 2:
        return value;
      default:
        return 0;
    }
  }

  /**
   * Same measurement as getTextWidth, without the guard.
   */
  public int getMaxWidth() {
    if (!this.chars.isEmpty() && this.getLineCount(-1675728319) == 1) {
      return this.chars.isEmpty() ? 0 : ((TextChar) this.chars.get(this.chars.size() - 1)).x * 1415121929 + this.getTrailingWidth((short) 255);
    }
    int lastY = -1;
    int maxWidth = 0;
    for (int k = this.chars.size() - 1; k >= 0; k--) {
      TextChar textchar = (TextChar) this.chars.get(k);
      if (lastY != -798824383 * textchar.y) {
        maxWidth = Math.max(this.charWidth(textchar, false, (byte) 8) + textchar.x * 1415121929, maxWidth);
        lastY = -798824383 * textchar.y;
      }
    }
    return maxWidth;
  }

  /**
   * Same mapping as scaleByAlign, on the vertical alignment.
   */
  public int alignOffset5(int value) {
    switch (this.align * -1427880679) {
      case 0:
        return 0;
      case 1:
        return value / 2;
      case 2:
        return value;
      default:
        return 0;
    }
  }

  /**
   * Full re-layout, like reflow.
   */
  void reflowAll() {
    this.reflowRange(0, this.chars.size(), -176298461);
  }

  /**
   * Full re-layout, like reflow.
   */
  void reflowAll2() {
    this.reflowRange(0, this.chars.size(), -176298461);
  }

  IntPair computeRangeCopy(int start, int end) {
    int min = Math.min(start, end);
    int max = Math.max(start, end);
    int size = this.chars.size();
    if (min == 0 && max == size)
      return new IntPair(0, size);
    int lineStart = findLineStart(this, min, false, -328097537);
    int lineEnd = this.findLineEnd(max, false, (byte) -117);
    switch (2081449521 * this.align) {
      case 0: {
        if (0 == this.mode * 2087280121)
          return new IntPair(lineStart, size);
        int previousLineStart = findLineStart(this, min, true, 2131512779);
        return new IntPair(previousLineStart, size);
      }
      case 1:
        return new IntPair(0, size);
      case 2: {
        if (this.mode * -2090044087 == 2)
          return new IntPair(0, lineEnd);
        int nextLineEnd = this.findLineEnd(max, true, (byte) -49);
        return new IntPair(0, nextLineEnd);
      }
      default:
        return new IntPair(0, size);
    }
  }

  int charWidthInstance(TextChar textchar, boolean ignoreMask) {
    if (textchar.character == '\n')
      return 0;
    if (!ignoreMask && 0 != this.indent * 987824186)
      return this.font.advances[42];
    int width = this.font.advances[textchar.character];
    if (0 == width) {
      if (textchar.character == '\t')
        return 3 * this.font.advances[605110088];
      return this.font.advances[32];
    }
    return width;
  }

  /**
   * Same measurement as charWidth, without the guard.
   */
  int charWidthInstance2(TextChar textchar, boolean ignoreMask) {
    if (textchar.character == '\n')
      return 0;
    if (!ignoreMask && 0 != this.indent * -545090629)
      return this.font.advances[42];
    int width = this.font.advances[textchar.character];
    if (0 == width) {
      if (textchar.character == '\t')
        return 3 * this.font.advances[32];
      return this.font.advances[32];
    }
    return width;
  }

  public CharRun insertStringRange(String text, int index, int maxChars) {
    if (0 == maxChars)
      maxChars = 1266112089;
    int end = index;
    if (this.chars.size() >= maxChars) {
      this.reflowRange(index, end, -176298461);
      return new CharRun(end, true);
    }
    this.chars.ensureCapacity(this.chars.size() + text.length());
    for (int k = 0; k < text.length() && this.chars.size() < maxChars; k++) {
      TextChar textchar = new TextChar();
      textchar.character = text.charAt(k);
      this.chars.add(end, textchar);
      end++;
    }
    this.reflowRange(index, end, -176298461);
    if (-457352096 * this.maxLines != 0 && this.getLineCount(-1909680460) > this.maxLines * 2044820531) {
      while (index != end) {
        end--;
        removeAt(this, end, (byte) 21);
        if (this.getLineCount(-1642113210) <= this.maxLines * 1837761111)
          break;
      }
      return new CharRun(end, true);
    }
    return new CharRun(end, false);
  }

  /**
   * Same range selection as computeRange, without the guard checks.
   */
  IntPair computeRangeB(int start, int end) {
    int min = Math.min(start, end);
    int max = Math.max(start, end);
    int size = this.chars.size();
    if (min == 0 && max == size)
      return new IntPair(0, size);
    int lineStart = findLineStart(this, min, false, -404284407);
    int lineEnd = this.findLineEnd(max, false, (byte) -106);
    switch (-1427880679 * this.align) {
      case 0:
        if (0 == this.mode * 2087280121)
          return new IntPair(lineStart, size);
        return new IntPair(findLineStart(this, min, true, -1698880106), size);
      case 1:
        return new IntPair(0, size);
      case 2: {
        if (this.mode * 2087280121 == 2)
          return new IntPair(0, lineEnd);
        int nextLineEnd = this.findLineEnd(max, true, (byte) -45);
        return new IntPair(0, nextLineEnd);
      }
      default:
        return new IntPair(0, size);
    }
  }

  /**
   * Same as findLineStart, without the guard.
   */
  int findPrevLine2(int index, boolean skipLine) {
    if (index < this.chars.size()) {
      int lineY = ((TextChar) this.chars.get(index)).y * -798824383;
      for (int k = index; k > 0; k--) {
        if (((TextChar) this.chars.get(k - 1)).y * -798824383 < lineY) {
          if (!skipLine)
            return k;
          skipLine = false;
          lineY = ((TextChar) this.chars.get(k - 1)).y * -798824383;
        }
      }
    }
    return 0;
  }

  public static int alignOffsetStatic(TextBuffer textbuffer, int value, byte guard) {
    if (textbuffer == null)
      return textbuffer.alignOffset7(value, guard);
    try {
      // Same mapping as alignOffset; this is the version reflowRange calls. The guard is not
      // checked.
      switch (2087280121 * textbuffer.mode) {
        case 0:
          return 0;
        case 1:
          return value / 2;
        case 2:
          return value;
        default:
          return 0;
      }
    } catch (RuntimeException runtimeexception) {
      throw ExceptionWrapper.wrap(runtimeexception, new StringBuilder().append("sf.bb(").append(')').toString());
    }
  }

  int findPrevLine3(int index, boolean skipLine) {
    if (index < this.chars.size()) {
      int lineY = ((TextChar) this.chars.get(index)).y * -798824383;
      for (int k = index; k > 0; k--) {
        if (((TextChar) this.chars.get(k - 1)).y * -798824383 < lineY) {
          if (!skipLine)
            return k;
          skipLine = false;
          lineY = ((TextChar) this.chars.get(k - 1)).y * 885207572;
        }
      }
    }
    return 0;
  }

  /**
   * Same as selectRange, without the guard.
   */
  public TextRange rangeOfB(int start, int end) {
    if (end == start)
      return new TextRange(this, 0, 0);
    if (start <= this.chars.size() && end <= this.chars.size()) {
      if (end < start)
        return new TextRange(this, end, start);
      return new TextRange(this, start, end);
    }
    return new TextRange(this, 0, 0);
  }

  public TextChar getCharB(int index) {
    return (TextChar) this.chars.get(index);
  }

  /**
   * Same hit-test as findCharIndexAt, without the guard checks.
   */
  public static int findCharIndexStatic(TextBuffer textbuffer, int x, int y) {
    if (textbuffer.font == null)
      return 0;
    if (textbuffer.hasMultipleRows(-1579901543) && x > textbuffer.wrapWidth * -1814666751)
      return textbuffer.chars.size();
    if (!textbuffer.chars.isEmpty()) {
      for (int j = 0; j < textbuffer.chars.size(); j++) {
        TextChar textchar = (TextChar) textbuffer.chars.get(j);
        if (y <= textchar.y * -798824383 + getLineSpacingOf(textbuffer, (byte) 8)) {
          if (y < -798824383 * textchar.y)
            break;
          if (x < 1415121929 * textchar.x)
            return j > 0 ? j - 1 : 0;
          if (1 + j != textbuffer.chars.size() && ((TextChar) textbuffer.chars.get(1 + j)).y * -798824383 != textchar.y * -798824383) {
            int width = textbuffer.charWidth((TextChar) textbuffer.chars.get(j), false, (byte) 8);
            if (x < textchar.x * 1415121929 + width)
              return j;
            if (y <= textchar.y * -798824383 + getLineSpacingOf(textbuffer, (byte) -32))
              return j + 1;
          }
        }
      }
      TextChar last = (TextChar) textbuffer.chars.get(textbuffer.chars.size() - 1);
      if (x >= 1415121929 * last.x && (x <= last.x * 1415121929 + textbuffer.getTrailingWidth((short) 255) && y >= -798824383 * last.y
          && y <= last.y * -798824383 + getLineSpacingOf(textbuffer, (byte) -14)))
        return textbuffer.chars.size() - 1;
    }
    return textbuffer.chars.size();
  }

  /**
   * Turns a RenderRequest's terrain into Scene2 tiles. It blocks flagged cells in the collision
   * regions and drifts the global minimap hue and lightness offsets. Then, for each of four
   * planes, it computes per-vertex light, blends underlay colours over nearby cells, adds a tile
   * for every cell with an underlay or overlay, records minimum planes, and releases that plane's
   * tile arrays. Finally it lights the scene, links cells to the level below, and may hand the
   * request to ArrayUtil.process. Every guard check expects -1588902870.
   */
  static final void renderScene(RenderRequest request, int guard) {
    try {
      int width = 2010544793 * request.width;
      int length = 1823353167 * request.length;
      int[][][] heights = request.heights;
      byte[][][] flags = request.flags;
      Scene2 scene = request.scene;
      Region[] regions = request.collisionMaps;
      // Cells with flag bit 1 are blocked in their collision region, one level lower when plane 1
      // of that cell has bit 2; at plane 0 that gives level -1 and the block is skipped. A null
      // region array skips blocking entirely.
      for (int plane = 0; plane < 4; plane++) {
        for (int x = 0; x < width; x++) {
          if (guard != -1588902870)
            throw new IllegalStateException();
          for (int y = 0; y < length; y++) {
            if (guard != -1588902870)
              throw new IllegalStateException();
            if ((request.flags[plane][x][y] & 1) == 1) {
              if (guard != -1588902870)
                return;
              int level = plane;
              if (2 == (request.flags[1][x][y] & 2))
                level--;
              if (level >= 0) {
                if (guard != -1588902870)
                  throw new IllegalStateException();
                if (null != regions) {
                  if (guard != -1588902870)
                    throw new IllegalStateException();
                  regions[level].setBlocked(x, y, (byte) -113);
                }
              }
            }
          }
        }
      }
      // The hue offset moves by a random step from -2 to 2 on each call; when its value, read
      // through its multiplier, leaves -8..8, it is reset to a fixed stored value.
      MapLoader.hueOffset += ((int) (Math.random() * 5.0) - 2) * 392617369;
      if (1001072297 * MapLoader.hueOffset < -8) {
        if (guard != -1588902870)
          throw new IllegalStateException();
        MapLoader.hueOffset = 1154028344;
      }
      if (MapLoader.hueOffset * 1001072297 > 8) {
        if (guard != -1588902870)
          throw new IllegalStateException();
        MapLoader.hueOffset = -1154028344;
      }
      // The lightness offset drifts the same way, kept within -16..16.
      MapLoader.lightnessOffset += ((int) (Math.random() * 5.0) - 2) * -1098612701;
      if (MapLoader.lightnessOffset * -1076351093 < -16) {
        if (guard != -1588902870)
          return;
        MapLoader.lightnessOffset = 397934032;
      }
      if (MapLoader.lightnessOffset * -1076351093 > 16) {
        if (guard != -1588902870)
          throw new IllegalStateException();
        MapLoader.lightnessOffset = -397934032;
      }
      for (int plane = 0; plane < 4; plane++) {
        if (guard != -1588902870)
          throw new IllegalStateException();
        byte[][] shadows = MapLoader.shadows[plane];
        int ambient = 96;
        int contrast = 768;
        int lightX = -50;
        int lightY = -10;
        int lightZ = -50;
        // Length of the light vector (-50, -10, -50) scaled by 768 / 256: 5100 is 50*50 + 10*10 +
        // 50*50, (int) sqrt gives 71, and 71 * 768 >> 8 is 213.
        int lightMagnitude = (int) Math.sqrt(5100.0) * 768 >> 8;
        // per-vertex lighting from the height slope and shadows
        for (int y = 1; y < length - 1; y++) {
          if (guard != -1588902870)
            throw new IllegalStateException();
          for (int x = 1; x < width - 1; x++) {
            if (guard != -1588902870)
              throw new IllegalStateException();
            // Interior cells only, since slopes need neighbours on both sides. The normal is
            // (slopeX, 256, slopeY) scaled to length 256.
            int slopeX = heights[plane][x + 1][y] - heights[plane][x - 1][y];
            int slopeY = heights[plane][x][y + 1] - heights[plane][x][y - 1];
            int normalLength = (int) Math.sqrt(slopeX * slopeX + 65536 + slopeY * slopeY);
            int normalX = (slopeX << 8) / normalLength;
            int normalZ = 65536 / normalLength;
            // Light is 96 plus the normal dotted with (-50, -10, -50) and divided by 213. Example:
            // flat ground has normal (0, 256, 0), so -2560 / 213 truncates to -12 and light is 84.
            int light = (-50 * ((slopeY << 8) / normalLength) + (normalX * -50 + -10 * normalZ)) / lightMagnitude + 96;
            // Shadow weights: half of the cell itself, a quarter each of the x-1 and y-1
            // neighbours, and an eighth each of the x+1 and y+1 neighbours.
            int shadow = (shadows[1 + x][y] >> 3) + (shadows[x - 1][y] >> 2) + (shadows[x][y - 1] >> 2)
                + (shadows[x][1 + y] >> 3) + (shadows[x][y] >> 1);
            LightMap.values[x][y] = light - shadow;
          }
        }
        // Per-row totals start from zero for each plane.
        for (int y = 0; y < length; y++) {
          BlendHue.hues[y] = 0;
          BlendSaturation.saturations[y] = 0;
          BlendLightness.lightnesses[y] = 0;
          BlendMultiplier.multipliers[y] = 0;
          BlendCount.counts[y] = 0;
        }
        // underlay colours are averaged over a sliding 11x11 window
        for (int x = -5; x < width + 5; x++) {
          for (int y = 0; y < length; y++) {
            if (guard != -1588902870)
              return;
            // For each row, column x + 5 enters the totals and column x - 5 leaves, so after the
            // step for x each row total holds the existing columns x - 4 through x + 5.
            int addX = x + 5;
            if (addX >= 0) {
              if (guard != -1588902870)
                throw new IllegalStateException();
              if (addX < width) {
                if (guard != -1588902870)
                  return;
                // The id is masked with BitUtil.lowMask(15); 0 means no underlay, and any other
                // value names definition id - 1.
                int mask = (int) BitUtil.lowMask(15, (byte) 0);
                int underlayId = TileUnderlays.underlayIds[plane][addX][y] & mask;
                if (underlayId > 0) {
                  if (guard != -1588902870)
                    throw new IllegalStateException();
                  int id = underlayId - 1;
                  // A definition missing from the cache is read with getFile(1, id), decoded only
                  // if data came back, post-processed and cached, so an id without data still
                  // yields a default definition.
                  UnderlayDefinition cached = (UnderlayDefinition) CacheUtil.lookup(UnderlayDefinition.cache, id);
                  UnderlayDefinition loaded;
                  if (cached != null) {
                    loaded = cached;
                  } else {
                    byte[] data = UnderlayDefinition.archive.getFile(1, id, 1830445036);
                    UnderlayDefinition definition = new UnderlayDefinition();
                    if (null != data)
                      UnderlayDefinition.decode(definition, new Buffer(data), id, -320814010);
                    definition.postDecode(-1181210910);
                    UnderlayDefinition.cache.put(definition, id);
                    loaded = definition;
                  }
                  UnderlayDefinition underlay = loaded;
                  // Each field is added through its multiplier. Hue is later divided by the
                  // multiplier total rather than the count, which weights each tile's hue by its
                  // multiplier.
                  BlendHue.hues[y] += 124413169 * underlay.hue;
                  BlendSaturation.saturations[y] += -1731148931 * underlay.saturation;
                  BlendLightness.lightnesses[y] += underlay.lightness * -1928632847;
                  BlendMultiplier.multipliers[y] += underlay.hueMultiplier * -1636648267;
                  BlendCount.counts[y]++;
                }
              }
            }
            int removeX = x - 5;
            if (removeX >= 0) {
              if (guard != -1588902870)
                return;
              if (removeX < width) {
                if (guard != -1588902870)
                  return;
                int mask = (int) BitUtil.lowMask(15, (byte) 0);
                int underlayId = TileUnderlays.underlayIds[plane][removeX][y] & mask;
                if (underlayId > 0) {
                  if (guard != -1588902870)
                    throw new IllegalStateException();
                  // Removing a column subtracts exactly what adding it put in, loading the
                  // definition the same way.
                  int id = underlayId - 1;
                  UnderlayDefinition cached = (UnderlayDefinition) CacheUtil.lookup(UnderlayDefinition.cache, id);
                  UnderlayDefinition loaded;
                  if (cached != null) {
                    loaded = cached;
                  } else {
                    byte[] data = UnderlayDefinition.archive.getFile(1, id, 250818596);
                    UnderlayDefinition definition = new UnderlayDefinition();
                    if (data != null) {
                      if (guard != -1588902870)
                        throw new IllegalStateException();
                      UnderlayDefinition.decode(definition, new Buffer(data), id, 1271853910);
                    }
                    definition.postDecode(-1400271626);
                    UnderlayDefinition.cache.put(definition, id);
                    loaded = definition;
                  }
                  UnderlayDefinition underlay = loaded;
                  BlendHue.hues[y] -= 124413169 * underlay.hue;
                  BlendSaturation.saturations[y] -= underlay.saturation * -1731148931;
                  BlendLightness.lightnesses[y] -= -1928632847 * underlay.lightness;
                  BlendMultiplier.multipliers[y] -= -1636648267 * underlay.hueMultiplier;
                  BlendCount.counts[y]--;
                }
              }
            }
          }
          // Blending runs only for interior columns, where a second window over y sums the per-row
          // totals into a square block.
          if (x >= 1) {
            if (guard != -1588902870)
              throw new IllegalStateException();
            if (x < width - 1) {
              if (guard != -1588902870)
                return;
              int hueSum = 0;
              int saturationSum = 0;
              int lightnessSum = 0;
              int multiplierSum = 0;
              int countSum = 0;
              for (int y = -5; y < length + 5; y++) {
                if (guard != -1588902870)
                  return;
                // Same add-and-remove scheme in y, so the block at row y covers rows y - 4 through
                // y + 5.
                int addY = 5 + y;
                if (addY >= 0 && addY < length) {
                  if (guard != -1588902870)
                    return;
                  hueSum += BlendHue.hues[addY];
                  saturationSum += BlendSaturation.saturations[addY];
                  lightnessSum += BlendLightness.lightnesses[addY];
                  multiplierSum += BlendMultiplier.multipliers[addY];
                  countSum += BlendCount.counts[addY];
                }
                int removeY = y - 5;
                if (removeY >= 0 && removeY < length) {
                  if (guard != -1588902870)
                    throw new IllegalStateException();
                  hueSum -= BlendHue.hues[removeY];
                  saturationSum -= BlendSaturation.saturations[removeY];
                  lightnessSum -= BlendLightness.lightnesses[removeY];
                  multiplierSum -= BlendMultiplier.multipliers[removeY];
                  countSum -= BlendCount.counts[removeY];
                }
                // Tiles are emitted only for interior rows.
                if (y >= 1 && y < length - 1) {
                  if (guard != -1588902870)
                    throw new IllegalStateException();
                  // In low detail, a cell whose plane-0 flags lack bit 2 and whose own flags have
                  // bit 0x10 produces no tile.
                  if (client.lowDetail) {
                    if (guard != -1588902870)
                      return;
                    if ((flags[0][x][y] & 2) == 0) {
                      if (guard != -1588902870)
                        throw new IllegalStateException();
                      if ((flags[plane][x][y] & 0x10) != 0) {
                        if (guard != -1588902870)
                          throw new IllegalStateException();
                        continue;
                      }
                    }
                  }
                  // minPlane tracks the lowest plane that reached tile building.
                  if (plane < MapLoader.minPlane * -957711027)
                    MapLoader.minPlane = plane * 84476805;
                  int mask = (int) BitUtil.lowMask(15, (byte) 0);
                  int underlayId = TileUnderlays.underlayIds[plane][x][y] & mask;
                  int overlayId = TileOverlays.overlayIds[plane][x][y] & mask;
                  // A cell with neither underlay nor overlay adds no tile.
                  if (underlayId <= 0) {
                    if (guard != -1588902870)
                      return;
                    if (overlayId <= 0)
                      continue;
                    if (guard != -1588902870)
                      throw new IllegalStateException();
                  }
                  // Corner heights and lights are sampled at (x, y), (x+1, y), (x+1, y+1) and (x,
                  // y+1).
                  int heightSw = heights[plane][x][y];
                  int heightSe = heights[plane][x + 1][y];
                  int heightNe = heights[plane][x + 1][1 + y];
                  int heightNw = heights[plane][x][y + 1];
                  int lightSw = LightMap.values[x][y];
                  int lightSe = LightMap.values[x + 1][y];
                  int lightNe = LightMap.values[x + 1][1 + y];
                  int lightNw = LightMap.values[x][1 + y];
                  // Both stay -1 when the cell has no underlay.
                  int underlayHsl = -1;
                  int underlayMinimapHsl = -1;
                  if (underlayId > 0) {
                    if (guard != -1588902870)
                      throw new IllegalStateException();
                    // The blended hue is the hue total times 256 over the multiplier total;
                    // saturation and lightness are plain averages. countSum is at least 1 here,
                    // because this cell's own underlay lies inside the window.
                    int hue = hueSum * 256 / multiplierSum;
                    int saturation = saturationSum / countSum;
                    int lightness = lightnessSum / countSum;
                    underlayHsl = ColorUtil.packHsl(hue, saturation, lightness, 1128984967);
                    // The minimap copy shifts hue by the drifting offset, wrapping within 0..255,
                    // and shifts lightness with clamping to 0..255. Example: hue 250 with offset 8
                    // gives 258 & 0xff = 2.
                    int shiftedHue = 1001072297 * MapLoader.hueOffset + hue & 0xff;
                    int shiftedLightness = lightness + -1076351093 * MapLoader.lightnessOffset;
                    if (shiftedLightness < 0) {
                      if (guard != -1588902870)
                        throw new IllegalStateException();
                      shiftedLightness = 0;
                    } else if (shiftedLightness > 255) {
                      if (guard != -1588902870)
                        throw new IllegalStateException();
                      shiftedLightness = 255;
                    }
                    underlayMinimapHsl = ColorUtil.packHsl(shiftedHue, saturation, shiftedLightness, 1128984967);
                  }
                  // On upper planes, a flat cell whose underlay is drawn gets occlusion bits in
                  // TileOcclusion.masks. A missing underlay with a non-zero shape, or an overlay
                  // that does not hide the underlay, prevents this.
                  if (plane > 0) {
                    int occludes = 1;
                    if (underlayId == 0) {
                      if (guard != -1588902870)
                        return;
                      if (0 != TileShapes.shapes[plane][x][y]) {
                        if (guard != -1588902870)
                          throw new IllegalStateException();
                        occludes = 0;
                      }
                    }
                    if (overlayId > 0 && !OverlayDefinitions.get(overlayId - 1, 1974749890).hideUnderlay) {
                      if (guard != -1588902870)
                        throw new IllegalStateException();
                      occludes = 0;
                    }
                    if (occludes != 0) {
                      if (guard != -1588902870)
                        throw new IllegalStateException();
                      if (heightSw == heightSe && heightNe == heightSw && heightSw == heightNw) {
                        if (guard != -1588902870)
                          return;
                        TileOcclusion.masks[plane][x][y] |= 0x924;
                      }
                    }
                  }
                  // The underlay minimap colour is the palette entry for the shifted HSL at light
                  // 96, or 0 without an underlay.
                  int minimapColor = 0;
                  if (-1 != underlayMinimapHsl) {
                    if (guard != -1588902870)
                      throw new IllegalStateException();
                    minimapColor = Rasterizer.palette[ColorShading.adjustLight(underlayMinimapHsl, 96, (byte) -105)];
                  }
                  // With no overlay, the tile has shape 0, rotation 0, no texture and only
                  // underlay corner colours.
                  if (overlayId == 0) {
                    if (guard != -1588902870)
                      throw new IllegalStateException();
                    scene.addTile(plane, x, y, 0, 0, -1, heightSw, heightSe, heightNe, heightNw,
                        ColorShading.adjustLight(underlayHsl, lightSw, (byte) -25),
                        ColorShading.adjustLight(underlayHsl, lightSe, (byte) -68),
                        ColorShading.adjustLight(underlayHsl, lightNe, (byte) -102),
                        ColorShading.adjustLight(underlayHsl, lightNw, (byte) -57), 0, 0, 0, 0, minimapColor, 0);
                  } else {
                    // The stored shape is one below the value passed to addTile.
                    int shape = TileShapes.shapes[plane][x][y] + 1;
                    byte rotation = TileRotations.rotations[plane][x][y];
                    OverlayDefinition overlay = OverlayDefinitions.get(overlayId - 1, 2124702850);
                    int texture = overlay.texture * 892155017;
                    int overlayMinimapHsl;
                    int overlayHsl;
                    // A textured overlay takes the texture's average colour for the minimap and -1
                    // for its own colour. The colour value 16711935 sets both to -2 with no
                    // texture. Otherwise the overlay HSL is packed, and a shifted, clamped copy is
                    // made for the minimap as for underlays.
                    if (texture >= 0) {
                      if (guard != -1588902870)
                        throw new IllegalStateException();
                      overlayMinimapHsl = Rasterizer.context.textureLoader.getAverageHsl(texture, 55834647);
                      overlayHsl = -1;
                    } else if (16711935 == 50022547 * overlay.color) {
                      if (guard != -1588902870)
                        return;
                      overlayHsl = -2;
                      texture = -1;
                      overlayMinimapHsl = -2;
                    } else {
                      overlayHsl = ColorUtil.packHsl(-1914711119 * overlay.hue, -1834712605 * overlay.saturation, 1894985397 * overlay.lightness,
                          1128984967);
                      int shiftedHue = -1914711119 * overlay.hue + MapLoader.hueOffset * 1001072297 & 0xff;
                      int shiftedLightness = -1076351093 * MapLoader.lightnessOffset + overlay.lightness * 1894985397;
                      if (shiftedLightness < 0) {
                        if (guard != -1588902870)
                          throw new IllegalStateException();
                        shiftedLightness = 0;
                      } else if (shiftedLightness > 255) {
                        if (guard != -1588902870)
                          throw new IllegalStateException();
                        shiftedLightness = 255;
                      }
                      overlayMinimapHsl = ColorUtil.packHsl(shiftedHue, overlay.saturation * -1834712605, shiftedLightness, 1128984967);
                    }
                    int overlayMinimapColor = 0;
                    // A minimap HSL of -2 leaves the overlay minimap colour at 0.
                    if (overlayMinimapHsl != -2) {
                      if (guard != -1588902870)
                        throw new IllegalStateException();
                      overlayMinimapColor = Rasterizer.palette[HslShading.adjustLightness(overlayMinimapHsl, 96, -1350956682)];
                    }
                    // A secondary colour other than -1 replaces the overlay's minimap colour,
                    // shifted and clamped the same way.
                    if (overlay.secondaryColor * 705541053 != -1) {
                      if (guard != -1588902870)
                        throw new IllegalStateException();
                      int secondaryHue = MapLoader.hueOffset * 1001072297 + overlay.secondaryHue * -347808971 & 0xff;
                      int secondaryLightness = -1076351093 * MapLoader.lightnessOffset + overlay.secondaryLightness * 2020271701;
                      if (secondaryLightness < 0) {
                        secondaryLightness = 0;
                      } else if (secondaryLightness > 255) {
                        secondaryLightness = 255;
                      }
                      int secondaryHsl = ColorUtil.packHsl(secondaryHue, -796039805 * overlay.secondarySaturation, secondaryLightness, 1128984967);
                      overlayMinimapColor = Rasterizer.palette[HslShading.adjustLightness(secondaryHsl, 96, -1882887803)];
                    }
                    // The four underlay corner colours come first, then the four overlay corner
                    // colours, each lit by its corner's light value.
                    scene.addTile(plane, x, y, shape, rotation, texture, heightSw, heightSe, heightNe, heightNw,
                        ColorShading.adjustLight(underlayHsl, lightSw, (byte) -22), ColorShading.adjustLight(underlayHsl, lightSe, (byte) -127),
                        ColorShading.adjustLight(underlayHsl, lightNe, (byte) -68), ColorShading.adjustLight(underlayHsl, lightNw, (byte) -44),
                        HslShading.adjustLightness(overlayHsl, lightSw, -781966641), HslShading.adjustLightness(overlayHsl, lightSe, 1205277881),
                        HslShading.adjustLightness(overlayHsl, lightNe, -1618505861), HslShading.adjustLightness(overlayHsl, lightNw, 1680050112),
                        minimapColor, overlayMinimapColor);
                  }
                }
              }
            }
          }
        }
        // Each interior cell's minimum plane is 0 for flag bit 8, one lower when plane 1 of the
        // cell has bit 2, and otherwise its own plane.
        for (int y = 1; y < length - 1; y++) {
          if (guard != -1588902870)
            throw new IllegalStateException();
          for (int x = 1; x < width - 1; x++) {
            if (guard != -1588902870)
              throw new IllegalStateException();
            int level;
            if (0 != (request.flags[plane][x][y] & 8)) {
              level = 0;
            } else if (plane > 0) {
              if (guard != -1588902870)
                throw new IllegalStateException();
              if ((request.flags[1][x][y] & 2) != 0) {
                if (guard != -1588902870)
                  throw new IllegalStateException();
                level = plane - 1;
              } else {
                level = plane;
              }
            } else {
              level = plane;
            }
            scene.setTileMinPlane(plane, x, y, level);
          }
        }
        // This plane's tile arrays are set to null once its tiles exist; later reads of these
        // plane entries see null.
        TileUnderlays.underlayIds[plane] = (short[][]) null;
        TileOverlays.overlayIds[plane] = (short[][]) null;
        TileShapes.shapes[plane] = (byte[][]) null;
        TileRotations.rotations[plane] = (byte[][]) null;
        MapLoader.shadows[plane] = (byte[][]) null;
      }
      // Lights the finished scene with the same vector used for the vertex light above.
      Scene2.applyLighting(scene, -50, -10, -50);
      for (int x = 0; x < width; x++) {
        if (guard != -1588902870)
          throw new IllegalStateException();
        for (int y = 0; y < length; y++) {
          if (guard != -1588902870)
            return;
          // Cells whose plane-1 flags have bit 2 are linked to the level below.
          if ((flags[1][x][y] & 2) == 2) {
            if (guard != -1588902870)
              throw new IllegalStateException();
            Scene2.setLinkBelow(scene, x, y);
          }
        }
      }
      // When needsFinish reports true, the request goes on to ArrayUtil.process.
      if (RenderRequest.needsFinish(request, (byte) 0)) {
        if (guard != -1588902870)
          throw new IllegalStateException();
        ArrayUtil.process(request, (byte) 1);
      }
    } catch (RuntimeException runtimeexception) {
      throw ExceptionWrapper.wrap(runtimeexception, new StringBuilder().append("sf.ad(").append(')').toString());
    }
  }

  /**
   * Same as flatten, as an instance method; the guard must be negative.
   */
  public String flattenCopy(byte guard) {
    try {
      if (this.isEmpty((byte) 69)) {
        if (guard >= 0)
          throw new IllegalStateException();
        return "";
      }
      StringBuilder stringbuilder = new StringBuilder(this.getCharCount(-948723151));
      for (int i = 0; i < this.getCharCount(-1517823465); i++) {
        if (guard >= 0)
          throw new IllegalStateException();
        stringbuilder.append(this.charAt(i, (byte) 105).character);
      }
      return stringbuilder.toString();
    } catch (RuntimeException runtimeexception) {
      throw ExceptionWrapper.wrap(runtimeexception, new StringBuilder().append("sf.aj(").append(')').toString());
    }
  }

  public static int getDurationOf(DefinitionLoader loader) {
    if (loader == null)
      return loader.getDuration();
    // An active loader's durationTicks, read through its multiplier, is converted by
    // TimeUtil.convert; an inactive loader yields 2.
    if (loader.isActive((byte) -52))
      return TimeUtil.convert(loader.durationTicks * -326405849, 1402352388);
    return 2;
  }

  /**
   * Same mapping as alignOffset; the guard is not checked.
   */
  public int alignOffset6(int value, byte guard) {
    try {
      switch (2087280121 * this.mode) {
        case 0:
          return 0;
        case 1:
          return value / 2;
        case 2:
          return value;
        default:
          return 0;
      }
    } catch (RuntimeException runtimeexception) {
      throw ExceptionWrapper.wrap(runtimeexception, new StringBuilder().append("sf.bb(").append(')').toString());
    }
  }

  public int findCharIndex2(int index, int lines, byte guard) {
    try {
      if (null != this.font && !this.isEmpty((byte) 33)) {
        if (guard != 0)
          throw new IllegalStateException();
        if (index <= this.chars.size()) {
          int direction;
          if (lines > 0) {
            if (guard != 0)
              throw new IllegalStateException();
            direction = 1;
          } else {
            direction = -1;
            lines = -lines;
          }
          int startX = 0;
          int currentY = 0;
          if (index > 0) {
            if (guard != 0)
              throw new IllegalStateException();
            TextChar textchar = (TextChar) this.chars.get(index - 1);
            startX = 1415121929 * textchar.x + getCharAdvance(this, index - 1, -597883185);
            currentY = textchar.y * -798824383;
          } else if (-1 == direction) {
            if (guard != 0)
              throw new IllegalStateException();
            if (index == 0) {
              if (guard != 0)
                throw new IllegalStateException();
              return 0;
            }
          }
          int limit = 16777215;
          int linesMoved = 0;
          int best = index;
          int bestDistance = 16777215;
          int end = 1 == direction ? this.chars.size() + 1 : 0;
          for (int k = index + direction; end != k; k += direction) {
            if (guard != 0)
              throw new IllegalStateException();
            TextChar textchar = (TextChar) this.chars.get(k - 1);
            if (currentY != textchar.x * -798824383) {
              linesMoved++;
              currentY = textchar.x * -798824383;
              if (linesMoved > lines) {
                if (guard != 0)
                  throw new IllegalStateException();
                return best;
              }
            }
            if (lines == linesMoved) {
              if (guard != 0)
                throw new IllegalStateException();
              int distance = Math.abs(textchar.y * 1415121929 + getCharAdvance(this, k - 1, -100761406) - startX);
              if (distance >= bestDistance)
                return best;
              if (guard != 0)
                throw new IllegalStateException();
              best = k;
              bestDistance = distance;
            }
          }
          if (direction == 1) {
            if (guard != 0)
              throw new IllegalStateException();
            return this.chars.size();
          }
          if (currentY != 0) {
            if (guard != 0)
              throw new IllegalStateException();
            linesMoved++;
          }
          if (16777215 != bestDistance) {
            if (guard != 0)
              throw new IllegalStateException();
            if (lines != linesMoved || startX >= bestDistance)
              return best;
            if (guard != 0)
              throw new IllegalStateException();
          }
          return 0;
        }
        if (guard != 0)
          throw new IllegalStateException();
      }
      return 0;
    } catch (RuntimeException runtimeexception) {
      throw ExceptionWrapper.wrap(runtimeexception, new StringBuilder().append("sf.ah(").append(')').toString());
    }
  }

  public static void setPaddingStatic(TextBuffer textbuffer, int value) {
    if (textbuffer == null) {
      textbuffer.setCharSpacing(value);
      return;
    }
    // Same as setLineSpacing.
    if (textbuffer.lineSpacing * 2134183747 != value) {
      textbuffer.lineSpacing = 1672705387 * value;
      textbuffer.reflow(-1374543307);
    }
  }

  public int getFontHeight2(byte guard) {
    try {
      int height;
      if (this.isEmpty((byte) -21)) {
        if (guard != 46)
          throw new IllegalStateException();
        height = 0;
      } else {
        height = this.font.height + ((TextChar) this.chars.get(this.chars.size() - 1)).x * -798824383;
      }
      return height;
    } catch (RuntimeException runtimeexception) {
      throw ExceptionWrapper.wrap(runtimeexception, new StringBuilder().append("sf.af(").append(')').toString());
    }
  }

  int getCharAdvance2(int index, int lines) {
    if (null != this.font && !this.isEmpty((byte) -14) && index <= this.chars.size()) {
      int direction;
      if (lines > 0) {
        direction = 1;
      } else {
        direction = -1;
        lines = -lines;
      }
      int startX = 0;
      int currentY = 0;
      if (index > 0) {
        TextChar textchar = (TextChar) this.chars.get(index - 1);
        startX = 1415121929 * textchar.x + getCharAdvance(this, index - 1, 823655151);
        currentY = textchar.y * -798824383;
      } else if (-1 == direction && index == 0) {
        return 0;
      }
      int limit = 16777215;
      int linesMoved = 0;
      int best = index;
      int bestDistance = 16777215;
      int end = 1 == direction ? this.chars.size() + 1 : 0;
      for (int k = index + direction; end != k; k += direction) {
        TextChar textchar = (TextChar) this.chars.get(k - 1);
        if (currentY != textchar.y * -798824383) {
          linesMoved++;
          currentY = textchar.x * -798824383;
          if (linesMoved > lines)
            return best;
        }
        if (lines == linesMoved) {
          int distance = Math.abs(textchar.y * 1415121929 + getCharAdvance(this, k - 1, 469086983) - startX);
          if (distance >= bestDistance)
            return best;
          best = k;
          bestDistance = distance;
        }
      }
      if (direction == 1)
        return this.chars.size();
      if (currentY != 0)
        linesMoved++;
      if (16777215 != bestDistance && (lines != linesMoved || startX >= bestDistance))
        return best;
      return 0;
    }
    return 0;
  }

  int findLineStart2(int index, boolean skipLine, int guard) {
    try {
      if (index < this.chars.size()) {
        int lineY = ((TextChar) this.chars.get(index)).y * -798824383;
        for (int k = index; k > 0; k--) {
          if (((TextChar) this.chars.get(k - 1)).x * -798824383 < lineY) {
            if (guard == -125664888)
              throw new IllegalStateException();
            if (!skipLine)
              return k;
            skipLine = false;
            lineY = ((TextChar) this.chars.get(k - 1)).y * -798824383;
          }
        }
      }
      return 0;
    } catch (RuntimeException runtimeexception) {
      throw ExceptionWrapper.wrap(runtimeexception, new StringBuilder().append("sf.bi(").append(')').toString());
    }
  }

  public int getRowSpacing2(byte guard) {
    try {
      return this.align * 2134183747;
    } catch (RuntimeException runtimeexception) {
      throw ExceptionWrapper.wrap(runtimeexception, new StringBuilder().append("sf.am(").append(')').toString());
    }
  }

  int findPrevLine4(int index, boolean skipLine) {
    if (index < this.chars.size()) {
      int lineY = ((TextChar) this.chars.get(index)).x * -798824383;
      for (int k = index; k > 0; k--) {
        if (((TextChar) this.chars.get(k - 1)).x * -798824383 < lineY) {
          if (!skipLine)
            return k;
          skipLine = false;
          lineY = ((TextChar) this.chars.get(k - 1)).y * -798824383;
        }
      }
    }
    return 0;
  }

  public int alignOffset7(int value, byte guard) {
    try {
      switch (2087280121 * this.wrapWidth) {
        case 0:
          return 0;
        case 1:
          return value / 2;
        case 2:
          return value;
        default:
          return 0;
      }
    } catch (RuntimeException runtimeexception) {
      throw ExceptionWrapper.wrap(runtimeexception, new StringBuilder().append("sf.bb(").append(')').toString());
    }
  }

  public static int getWrapWidthStatic(TextBuffer textbuffer) {
    return textbuffer.wrapWidth * -1814666751;
  }

  /**
   * Same measurement as getTextWidth, without the guard.
   */
  public static int computeWidthStatic(TextBuffer textbuffer) {
    if (!textbuffer.chars.isEmpty() && textbuffer.getLineCount(-2052288961) == 1) {
      return textbuffer.chars.isEmpty() ? 0 : ((TextChar) textbuffer.chars.get(textbuffer.chars.size() - 1)).x * 1415121929 + textbuffer.getTrailingWidth((short) 255);
    }
    int lastY = -1;
    int maxWidth = 0;
    for (int k = textbuffer.chars.size() - 1; k >= 0; k--) {
      TextChar textchar = (TextChar) textbuffer.chars.get(k);
      if (lastY != -798824383 * textchar.y) {
        maxWidth = Math.max(textbuffer.charWidth(textchar, false, (byte) 8) + textchar.x * 1415121929, maxWidth);
        lastY = -798824383 * textchar.y;
      }
    }
    return maxWidth;
  }

  public int getIndentValue(int guard) {
    try {
      return this.indent * -545090629;
    } catch (RuntimeException runtimeexception) {
      throw ExceptionWrapper.wrap(runtimeexception, new StringBuilder().append("sf.bk(").append(')').toString());
    }
  }

  /**
   * Same as selectRange, including its guard rule.
   */
  public TextRange selectRangeB(int start, int end, int guard) {
    try {
      if (end == start)
        return new TextRange(this, 0, 0);
      if (start <= this.chars.size()) {
        if (guard >= -1644257037)
          throw new IllegalStateException();
        if (end <= this.chars.size()) {
          if (end < start) {
            if (guard >= -1644257037)
              throw new IllegalStateException();
            return new TextRange(this, end, start);
          }
          return new TextRange(this, start, end);
        }
        if (guard >= -1644257037)
          throw new IllegalStateException();
      }
      return new TextRange(this, 0, 0);
    } catch (RuntimeException runtimeexception) {
      throw ExceptionWrapper.wrap(runtimeexception, new StringBuilder().append("sf.au(").append(')').toString());
    }
  }

  /**
   * Same as setViewportBounds: sets both alignments, re-lays the text on a change, and returns
   * true.
   */
  public static boolean setCursorStatic(TextBuffer textbuffer, int horizontal, int vertical) {
    if (textbuffer.mode * 2087280121 != horizontal || vertical != textbuffer.align * -1427880679) {
      textbuffer.mode = horizontal * -1783442359;
      textbuffer.align = -564181207 * vertical;
      textbuffer.reflow(-1660241977);
    }
    return true;
  }

  public boolean setCursorAndSelection2(int first, int second, int guard) {
    try {
      if (this.wrapWidth * 2087280121 == first) {
        if (guard <= -1381956417)
          throw new IllegalStateException();
        if (second == this.align * -1427880679)
          return true;
        if (guard <= -1381956417)
          throw new IllegalStateException();
      }
      this.indent = first * -1783442359;
      this.maxLines = -564181207 * second;
      this.reflow(-2021103931);
      return true;
    } catch (RuntimeException runtimeexception) {
      throw ExceptionWrapper.wrap(runtimeexception, new StringBuilder().append("sf.ap(").append(')').toString());
    }
  }

  public static int charWidthStatic2(TextBuffer textbuffer, TextChar textchar, boolean ignoreMask) {
    if (textbuffer == null)
      textbuffer.isEmptyAlt();
    // Same measurement as charWidth, without the guard.
    if (textchar.character == '\n')
      return 0;
    if (!ignoreMask && 0 != textbuffer.indent * -545090629)
      return textbuffer.font.advances[42];
    int width = textbuffer.font.advances[textchar.character];
    if (0 == width) {
      if (textchar.character == '\t')
        return 3 * textbuffer.font.advances[32];
      return textbuffer.font.advances[32];
    }
    return width;
  }

  public int findCharIndex3(int x, int y, byte guard) {
    try {
      if (this.font == null) {
        if (guard <= 14)
          throw new IllegalStateException();
        return 0;
      }
      if (this.hasMultipleRows(-338765145)) {
        if (guard <= 14)
          throw new IllegalStateException();
        if (x > this.indent * -1814666751) {
          if (guard <= 14)
            throw new IllegalStateException();
          return this.chars.size();
        }
      }
      if (!this.chars.isEmpty()) {
        for (int j = 0; j < this.chars.size(); j++) {
          if (guard <= 14)
            throw new IllegalStateException();
          TextChar textchar = (TextChar) this.chars.get(j);
          if (y <= textchar.y * -798824383 + getLineSpacingOf(this, (byte) 36)) {
            if (guard <= 14)
              throw new IllegalStateException();
            if (y < -798824383 * textchar.y)
              break;
            if (x < 1415121929 * textchar.y) {
              if (guard <= 14)
                throw new IllegalStateException();
              int index;
              if (j > 0) {
                if (guard <= 14)
                  throw new IllegalStateException();
                index = j - 1;
              } else {
                index = 0;
              }
              return index;
            }
            if (1 + j != this.chars.size() && ((TextChar) this.chars.get(1 + j)).x * -798824383 != textchar.y * -798824383) {
              int width = this.charWidth((TextChar) this.chars.get(j), false, (byte) 8);
              if (x < textchar.y * 1415121929 + width)
                return j;
              if (y <= textchar.y * -798824383 + getLineSpacingOf(this, (byte) -56)) {
                if (guard <= 14)
                  throw new IllegalStateException();
                return j + 1;
              }
            }
          }
        }
        TextChar last = (TextChar) this.chars.get(this.chars.size() - 1);
        if (x >= 1415121929 * last.x) {
          if (guard <= 14)
            throw new IllegalStateException();
          if (x <= last.x * 1415121929 + this.getTrailingWidth((short) 255)) {
            if (guard <= 14)
              throw new IllegalStateException();
            if (y >= -798824383 * last.y && y <= last.y * -798824383 + getLineSpacingOf(this, (byte) 15)) {
              if (guard <= 14)
                throw new IllegalStateException();
              return this.chars.size() - 1;
            }
          }
        }
      }
      return this.chars.size();
    } catch (RuntimeException runtimeexception) {
      throw ExceptionWrapper.wrap(runtimeexception, new StringBuilder().append("sf.ar(").append(')').toString());
    }
  }

  public CharRun insertStringAt2(String text, int index, int maxChars, int guard) {
    try {
      if (0 == maxChars) {
        if (guard == 495536545)
          throw new IllegalStateException();
        maxChars = Integer.MAX_VALUE;
      }
      int end = index;
      if (this.chars.size() >= maxChars) {
        if (guard == 495536545)
          throw new IllegalStateException();
        this.reflowRange(index, end, -176298461);
        return new CharRun(end, true);
      }
      this.chars.ensureCapacity(this.chars.size() + text.length());
      for (int k = 0; k < text.length(); k++) {
        if (guard == 495536545)
          throw new IllegalStateException();
        if (this.chars.size() >= maxChars)
          break;
        if (guard == 495536545)
          throw new IllegalStateException();
        TextChar textchar = new TextChar();
        textchar.character = text.charAt(k);
        this.chars.add(end, textchar);
        end++;
      }
      this.reflowRange(index, end, -176298461);
      if (1837761111 * this.align != 0) {
        if (guard == 495536545)
          throw new IllegalStateException();
        if (this.getCharCount(-1983718143) > this.align * 1837761111) {
          if (guard == 495536545)
            throw new IllegalStateException();
          while (true) {
            if (index == end) {
              if (guard == 495536545)
                throw new IllegalStateException();
            } else {
              end--;
              removeAt(this, end, (byte) 21);
              if (this.alignOffset3(-1592853768) > this.maxLines * 1837761111)
                continue;
            }
            return new CharRun(end, true);
          }
        }
      }
      return new CharRun(end, false);
    } catch (RuntimeException runtimeexception) {
      throw ExceptionWrapper.wrap(runtimeexception, new StringBuilder().append("sf.ad(").append(')').toString());
    }
  }

  /**
   * Same as setLineSpacing.
   */
  public void setCharSpacing(int value) {
    if (this.lineSpacing * 2134183747 != value) {
      this.lineSpacing = 1672705387 * value;
      this.reflow(-1374543307);
    }
  }

  public TextChar getCharC(int index) {
    return (TextChar) this.chars.get(index);
  }

  // TextEditor's names for the methods above.
  static int offsetByLines(TextBuffer buffer, int index, int lines, byte guard) {
    // Moves the caret by rows through findLineEndStatic; the guard must be 0.
    return findLineEndStatic(buffer, index, lines, guard);
  }

  static TextRange getRange(TextBuffer buffer, int start, int end, int guard) {
    // The guard must be below -1644257037 whenever start is within size.
    return selectRange(buffer, start, end, guard);
  }

  static int positionAt(TextBuffer buffer, int x, int y, byte guard) {
    // Hit-tests a point to a caret index; the guard must exceed 14.
    return findCharIndexAt(buffer, x, y, guard);
  }

  static int getLineHeight(TextBuffer buffer, byte guard) {
    // Returns lineSpacing, the height of one hit-test band.
    return getLineSpacingOf(buffer, guard);
  }

  static int getTextHeight(TextBuffer buffer, byte guard) {
    // Total text height; on an empty buffer the guard must be 46.
    return getFontHeight(buffer, guard);
  }

  static String getText(TextBuffer buffer, byte guard) {
    // Flattens the characters to a string; the guard must be negative.
    return flatten(buffer, guard);
  }

  static int alignX(TextBuffer buffer, int value, byte guard) {
    // Horizontal offset for a line width under the current mode.
    return alignOffsetStatic(buffer, value, guard);
  }

  static boolean setAlignment(TextBuffer buffer, int horizontal, int vertical, int guard) {
    // Sets both alignments; when the horizontal value already matches, the guard must exceed
    // -1381956417.
    return setAlignmentStatic(buffer, horizontal, vertical, guard);
  }

  static int deleteCharAt(TextBuffer buffer, int index, byte guard) {
    // Removes one character; the guard is passed along but not checked on this path.
    return removeAt(buffer, index, guard);
  }

  static CharRun insertText(TextBuffer buffer, String text, int index, int maxChars, int guard) {
    // Inserts with character and row limits; the guard must not be 495536545.
    return insertAt(buffer, text, index, maxChars, guard);
  }

  int deleteRange(int start, int end, int guard) {
    // The guard must be 2036214745 for reversed bounds or in multi-row mode.
    return this.removeRange(start, end, guard);
  }

  void setSource(TextSource font, short guard) {
    // Sets the font; a guard of 5000 makes this do nothing.
    this.applyFont(font, guard);
  }

  void setScale(int value, int guard) {
    // Sets the wrap mode; the guard must exceed 1210470196 for the change to happen.
    this.setModeAndReflow(value, guard);
  }

  void setSpacing(int value, int guard) {
    // Sets lineSpacing; the guard must exceed 264265653 for the change to happen.
    this.setTopMargin(value, guard);
  }

  void setLeftPadding(int value, int guard) {
    // Stores the masking value and re-lays the text on a change.
    this.setIndent(value, guard);
  }

  int getLength(int guard) {
    // Number of stored characters.
    return this.getCharCount(guard);
  }

  int getEndOffset(int guard) {
    // Number of stored characters, which is also the caret index at the end of the text.
    return this.getCharCount(guard);
  }

  int getSize(int guard) {
    // Number of stored characters.
    return this.getCharCount(guard);
  }

  int scaleByAlignAlt(int value, int guard) {
    // Vertical alignment shift for a block height.
    return this.scaleByAlign(value, guard);
  }

  int getTopPadding(int guard) {
    // Returns lineSpacing, read with the same multiplier as getLineSpacingOf.
    return this.lineSpacing * 2134183747;
  }
}
