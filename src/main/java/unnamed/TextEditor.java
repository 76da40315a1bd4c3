/*
 * Keeps the editing state of one text field on top of a primary TextBuffer: caret and selection
 * anchor, scroll offset inside a viewport, focus and editability, caret blinking, mouse click and
 * drag selection, clipboard cut, copy and paste, and per-mode filtering of typed characters. Edits
 * run through deleteSelection and the buffer's insert and delete calls. setCaretInternal then caps
 * and stores the caret and scrolls it into view through scrollIntoView and setViewPosition,
 * applyScroll trims text past the character and line limits, and fireChange notifies the change
 * listener. Clamping and trimming take effect only after applySource attaches a TextSource and
 * sets the dirty flag; before that, positions are stored as given. Integer fields are written
 * multiplied by one constant and read back by multiplying with another, and many methods take a
 * guard that must hold a set value or they throw an IllegalStateException, which the catch blocks
 * pass to ErrorWrapper.wrap before throwing the result.
 */
package unnamed;

import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.StringSelection;
import java.awt.datatransfer.Transferable;

/**
 * Edits and navigation act on buffer, while secondaryBuffer receives the same source and wrap
 * width plus its own scale and text.
 */
public class TextEditor extends TextInput {
   /**
    * Primary text: caret, selection, edits, hit tests and the length and line limits all work
    * against this buffer.
    */
   TextBuffer buffer = new TextBuffer();
   final static int MODE_LINE = 1;
   final static int MODE_BLOCK = 2;
   /**
    * setFocused ANDs the request with editable and setEditable clears it when editing is switched
    * off, so those two methods never leave it true on a read-only field.
    */
   boolean focused;
   boolean editable;
   /**
    * Blink phase advanced by tickBlink and wrapped with % 60; the caret shows while the phase is
    * below 30, and setCaretInternal resets it to 0 on every caret move so a moved caret is drawn
    * at once.
    */
   int blinkCounter;
   static final int STATE_ONE = 1;
   /**
    * Set by applySource and cleared by clearDirty. While it is false, setCaretInternal and
    * setViewPosition store positions without clamping, applyScroll trims nothing, the press
    * handlers map every click to offset 0 and the drag handlers do nothing.
    */
   boolean dirty;
   /**
    * Maximum character count enforced by applyScroll, which deletes everything from this offset to
    * the end; setColumnLimit and its variants replace it and trim at once.
    */
   int columnLimit;
   /**
    * Input filter selector read by isCharOfMode through its multiplier: values 1 to 3 defer to
    * ScriptUtils, Section and SpaceTest, 4 allows digits plus a k, m or b suffix letter, and any
    * other value accepts every character.
    */
   int mode;
   /**
    * Caret offset in buffer, the moving end of the selection. Writes use the multiplier 688457111
    * and reads use -178140633; new code should copy an existing read or write expression instead
    * of touching the raw field.
    */
   int caretPosition;
   /**
    * Fixed end of the selection, equal to the caret when nothing is selected. Writes use the
    * multiplier 1857445461 and reads use 1141616381.
    */
   int selectionAnchor;
   /**
    * Buffer offset of the last plain press, or the start of the last word picked by a word press;
    * shift-presses and drags extend from it, and a repeat press at the same offset while
    * blinkTimer is positive selects a word or line.
    */
   int preferredColumn;
   /**
    * Repeat-click window: plain presses restart it and tickBlink counts it down while it is
    * positive; only while it is positive can a second press at the same offset select a word or
    * line.
    */
   int blinkTimer;
   /**
    * Passed as the third argument to buffer.insertChar and TextBuffer.insertText whenever text is
    * typed or pasted.
    */
   int lineHeight;
   /**
    * Viewport width: setViewPosition subtracts it from the text width to get the largest
    * horizontal offset, scrollIntoView uses it as the right edge, and viewOrigin hands it to
    * TextBuffer.alignX.
    */
   int scrollX;
   /**
    * Viewport height: used as the bottom edge in scrollIntoView, as the page size in
    * getVisibleRows, and in the largest vertical offset setViewPosition allows.
    */
   int scrollY;
   /**
    * Horizontal scroll offset; the pointer handlers add it to pointer x before hit testing, and
    * once dirty setViewPosition clamps it to 0 through text width minus viewport width plus 2.
    */
   int viewX;
   /**
    * Vertical scroll offset; added to pointer y before hit testing, and once dirty clamped to 0
    * through text height minus viewport height plus 1.
    */
   int viewY;
   /**
    * Second buffer that gets the same TextSource and wrap width as buffer; its text is set only
    * through setSecondaryText, without filtering or limits.
    */
   TextBuffer secondaryBuffer;
   final static int MODE_CHAR = 2;
   final static int MODE_WORD = 2;
   /**
    * Plain value behind setWrapWidthField and getWrapWidthField; it does not change either
    * buffer's wrap width, which setWrapWidth sets.
    */
   int wrapWidth;
   static final int SCROLL_MARGIN = 30;

   static final int NO_STATE = 0;
   /**
    * Selection granularity for the drag handlers, whose switch on the read value treats 0 as
    * characters, 1 as words from findWordRange and 2 as lines from findLineRange; the press
    * handlers write it.
    */
   int dragState;
   /**
    * Fired by fireChange after text edits and trims; may be null, which every firing path checks.
    */
   Action changeListener;
   /**
    * Fired by setCaretInternal whenever anchor or caret actually changes value; may be null.
    */
   Action selectionListener;

   /**
    * Starts with caret and anchor at 0, unfocused but editable, no source attached and no scroll;
    * lineHeight and columnLimit start from fixed stored values and both buffers get a setScale
    * call.
    */
   TextEditor() {
      this.secondaryBuffer = new TextBuffer();
      this.focused = false;
      this.editable = true;
      this.blinkCounter = 0;
      this.dirty = false;
      this.wrapWidth = 0;
      this.dragState = 0;
      this.mode = 0;
      this.caretPosition = 0;
      this.selectionAnchor = 0;
      this.preferredColumn = 0;
      this.blinkTimer = 0;
      this.lineHeight = -2044790469;
      this.columnLimit = -7825579;
      this.scrollX = 0;
      this.scrollY = 0;
      this.viewX = 0;
      this.viewY = 0;
      this.buffer.setScale(1, 1296003357);
      this.secondaryBuffer.setScale(1, 1364813365);
   }

   public static final int DEFAULT_STATE = 0;

   /**
    * Steps the caret by +1 through TextBuffer.offsetByLines, the same call the page moves make
    * with a row count, and does nothing at end of text. guard must be -680518357 when a move is
    * possible, or the call throws.
    */
   public void moveRight(boolean extend, int guard) {
      try {
         if(this.caretPosition * -178140633 < this.buffer.getCharCount(-347746545)) {
            if(guard != -680518357) {
               throw new IllegalStateException();
            }

            // With extend the anchor stays and the selection grows; without it setCaret collapses
            // both ends to the new offset.
            this.setCaret(TextBuffer.offsetByLines(this.buffer, this.caretPosition * -178140633, 1, (byte)0), extend, (short)512);
         }
      } catch (RuntimeException e) {
         // Any runtime failure is handed to ErrorWrapper.wrap with a method tag and the returned
         // exception is thrown.
         throw ErrorWrapper.wrap(e, "oo.bb(" + ')');
      }
   }

   /**
    * Grants focus only when the field is editable, so asking for focus on a read-only field leaves
    * it unfocused. Returns whether the stored focus changed. guard must be 1485355144 whenever
    * focus changes or ends up off.
    */
   public boolean setFocused(boolean focus, int guard) {
      try {
         boolean enabled = focus && this.editable;
         boolean changed;
         if(enabled != this.focused) {
            if(guard != 1485355144) {
               throw new IllegalStateException();
            }

            changed = true;
         } else {
            changed = false;
         }

         this.focused = enabled;
         if(!this.focused) {
            if(guard != 1485355144) {
               throw new IllegalStateException();
            }

            // Losing focus collapses the selection onto the caret, so an unfocused field keeps no
            // selected range.
            setCaretInternal(this, -178140633 * this.caretPosition, -178140633 * this.caretPosition, 825251314);
         }

         return changed;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "oo.at(" + ')');
      }
   }

   /**
    * Right-arrow behaviour: with a selection and no extend, the caret collapses to the selection's
    * right end, the larger of anchor and caret; otherwise it moves one character right, stopping
    * at end of text. Example: anchor 3, caret 8, extend false gives caret 8 with no selection;
    * caret 8 of 10 characters with no selection gives 9.
    */
   public static void moveEndOrRight(TextEditor editor, boolean extend, int guard) {
      if(editor == null) {
         editor.moveRightGuarded2(extend, guard);
         return;
      }

      try {
         // guard must be -327983032 on both branches; with any other value the collapse branch
         // returns without moving and the step branch throws.
         if(editor.isCaretAtSelection(1339616614)) {
            if(guard != -327983032) {
               throw new IllegalStateException();
            }

            if(!extend) {
               if(guard != -327983032) {
                  return;
               }

               editor.setCaret(Math.max(editor.selectionAnchor * 1141616381, editor.caretPosition * -178140633), extend, (short)512);
               return;
            }
         }

         if(-178140633 * editor.caretPosition < editor.buffer.getCharCount(-1446088853)) {
            if(guard != -327983032) {
               throw new IllegalStateException();
            }

            editor.setCaret(1 + -178140633 * editor.caretPosition, extend, (short)512);
         }
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "oo.bg(" + ')');
      }
   }

   /**
    * Turning editing off also clears focus; turning it on keeps focus as it was. Passing
    * -245696287 while enabling throws, or returns early when already focused before focus is
    * rewritten.
    */
   public void setEditable(boolean editable, int guard) {
      try {
         this.editable = editable;
         boolean stillFocused;
         if(editable) {
            if(guard == -245696287) {
               throw new IllegalStateException();
            }

            if(this.focused) {
               if(guard == -245696287) {
                  return;
               }

               stillFocused = true;
            } else {
               stillFocused = false;
            }
         } else {
            stillFocused = false;
         }

         this.focused = stillFocused;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "oo.ag(" + ')');
      }
   }

   /**
    * Offset of the laid-out text inside the viewport, from TextBuffer.alignX on the viewport width
    * and buffer.scaleByAlign on its height. The pointer handlers add the scroll offset to a
    * viewport point and then subtract this pair to reach text coordinates.
    */
   public static IntPair viewOrigin(TextEditor editor, int guard) {
      if(editor == null) {
         return editor.viewOriginInst(guard);
      }

      try {
         int x = TextBuffer.alignX(editor.buffer, editor.scrollX * -669313229, (byte)-86);
         int y = editor.buffer.scaleByAlign(940467603 * editor.scrollY, -364225098);
         return new IntPair(x, y);
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "oo.dv(" + ')');
      }
   }

   /**
    * Replaces the whole text when the given string differs from the current text, filtering it
    * through the input mode first. Returns true whenever the incoming string differed, even if
    * filtering leaves the stored text as it was. guard must be above -1695883077.
    */
   public boolean setTextReplace(String text, int guard) {
      try {
         if(!TextBuffer.getText(this.buffer, (byte)-1).equals(text)) {
            if(guard <= -1695883077) {
               throw new IllegalStateException();
            }

            String filtered = filterText(this, text, (byte)90);
            this.buffer.setText(filtered, -238156366);
            // Reapplying the current anchor and caret caps them at the new length, since
            // setCaretInternal limits both to getCharCount once a source is attached.
            setCaretInternal(this, 1141616381 * this.selectionAnchor, this.caretPosition * -178140633, 757924577);
            // Reclamps the scroll offset against the new text size.
            this.setViewPosition(-1159242269 * this.viewX, 1144344585 * this.viewY, -1625581989);
            // Then enforces the character and line limits, which may shorten the text and pull the
            // caret back again.
            applyScroll(this, (byte)30);
            fireChange(this, (byte)4);
            return true;
         }

         return false;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "oo.an(" + ')');
      }
   }

   /**
    * Gives secondaryBuffer its own text with no filtering, trimming or change notification;
    * returns true unless setText throws.
    */
   boolean setSecondaryText(String text, int guard) {
      try {
         this.secondaryBuffer.setText(text, -238156366);
         return true;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "oo.ae(" + ')');
      }
   }

   /**
    * Attaches a TextSource to both buffers and marks the editor dirty, which switches on clamping
    * in setViewPosition and setCaretInternal and trimming in applyScroll. Returns true on the
    * first attach, or when the view, caret or trimming changed anything. guard 1 is rejected on
    * the first attach and when a trim happens.
    */
   boolean applySource(TextSource source, byte guard) {
      try {
         boolean firstSource;
         if(!this.dirty) {
            if(guard == 1) {
               throw new IllegalStateException();
            }

            firstSource = true;
         } else {
            firstSource = false;
         }

         this.buffer.setSource(source, (short)356);
         this.secondaryBuffer.setSource(source, (short)6337);
         // Must come before the reclamping below: with dirty still false those calls would store
         // positions without clamping them.
         this.dirty = true;
         // Non-short-circuit | makes both setViewPosition and setCaretInternal run even when
         // firstSource is already true.
         boolean changed = firstSource | this.setViewPosition(-1159242269 * this.viewX, 1144344585 * this.viewY, -1386185463) | setCaretInternal(this, this.selectionAnchor * 1141616381, -178140633 * this.caretPosition, -1334233889);
         if(applyScroll(this, (byte)113)) {
            if(guard == 1) {
               throw new IllegalStateException();
            }

            fireChange(this, (byte)4);
            changed = true;
         }

         return changed;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "oo.aj(" + ')');
      }
   }

   /**
    * Calls setScale on the primary buffer with value; the input mode field and the text are left
    * as they are.
    */
   public static void setMode(TextEditor editor, int value, byte guard) {
      if(editor == null) {
         editor.setSecondaryMode(value, guard);
         return;
      }

      try {
         editor.buffer.setScale(value, 1668865275);
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "oo.cx(" + ')');
      }
   }

   public static void clampViewYStatic(TextEditor editor) {
      editor.viewY = Math.min(Math.max(0, TextBuffer.getTextHeight(editor.buffer, (byte)46) - 940467603 * editor.scrollY), editor.viewY * 1144344585 + TextBuffer.getLineHeight(editor.buffer, (byte)-71)) * -1568195015;
   }

   public int getColumnLimit(byte guard) {
      try {
         return -751218173 * this.columnLimit;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "oo.cc(" + ')');
      }
   }

   /**
    * A negative width becomes Integer.MAX_VALUE before both buffers receive it. applyScroll then
    * reruns the length and line limits against the newly wrapped text, and a trim fires the change
    * listener. guard 2006518972 is rejected when a trim happens.
    */
   public boolean setWrapWidth(int width, int guard) {
      try {
         if(width < 0) {
            width = Integer.MAX_VALUE;
         }

         boolean result = width == this.buffer.getWrapWidth((short)16256);
         this.buffer.setWrapWidth(width, -369216879);
         this.secondaryBuffer.setWrapWidth(width, 1071605755);
         if(applyScroll(this, (byte)3)) {
            if(guard == 2006518972) {
               throw new IllegalStateException();
            }

            fireChange(this, (byte)4);
            result = true;
         }

         return result;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "oo.aw(" + ')');
      }
   }

   /**
    * True only while focused and in the first half of the 60-step blink cycle. Example: phase 29
    * shows the caret, phase 30 hides it.
    */
   public boolean isCaretVisible() {
      return this.isFocused((byte)0) && this.blinkCounter * 480497051 % 60 < 30;
   }

   public int getSelectionAnchor(byte guard) {
      try {
         return this.selectionAnchor * 1141616381;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "oo.ce(" + ')');
      }
   }

   /**
    * Sets the scroll offset. Before a source is attached it stores x and y as given and returns
    * false; afterwards it clamps each to 0 through the text size minus the viewport size plus a
    * slack of 2 across and 1 down, and returns whether either coordinate moved. Example: text
    * width 500, viewport 200, x 400 is clamped to 302. guard must be below -239574448.
    */
   public boolean setViewPosition(int x, int y, int guard) {
      try {
         if(!this.isDirtyFlag((byte)9)) {
            if(guard >= -239574448) {
               throw new IllegalStateException();
            }

            this.viewX = -968175669 * x;
            this.viewY = y * -1568195015;
            return false;
         }

         int oldX = -1159242269 * this.viewX;
         int oldY = this.viewY * 1144344585;
         int maxX = Math.max(0, this.buffer.getTextWidth(-434302836) - -669313229 * this.scrollX + 2);
         int maxY = Math.max(0, TextBuffer.getTextHeight(this.buffer, (byte)46) - 940467603 * this.scrollY + 1);
         this.viewX = Math.max(0, Math.min(maxX, x)) * -968175669;
         this.viewY = Math.max(0, Math.min(maxY, y)) * -1568195015;
         if(oldX == this.viewX * -1159242269) {
            if(oldY == 1144344585 * this.viewY) {
               return false;
            }

            if(guard >= -239574448) {
               throw new IllegalStateException();
            }
         }

         return true;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "oo.au(" + ')');
      }
   }

   /**
    * Forwards horizontal and vertical to TextBuffer.setAlignment only when both lie in 0..2 and
    * returns its result; any out-of-range value returns false without touching the buffer.
    * Example: (1, 2) is forwarded, (1, 3) returns false. guard must be below -1180684731.
    */
   public boolean setCursorIfValid(int horizontal, int vertical, int guard) {
      try {
         int valid = 1;
         if(horizontal >= 0) {
            if(guard >= -1180684731) {
               throw new IllegalStateException();
            }

            if(horizontal > 2) {
               if(guard >= -1180684731) {
                  throw new IllegalStateException();
               }

               valid = 0;
            }
         } else {
            valid = 0;
         }

         if(vertical >= 0) {
            if(guard >= -1180684731) {
               throw new IllegalStateException();
            }

            if(vertical > 2) {
               if(guard >= -1180684731) {
                  throw new IllegalStateException();
               }

               valid = 0;
            }
         } else {
            valid = 0;
         }

         if(valid != 0) {
            if(guard >= -1180684731) {
               throw new IllegalStateException();
            }

            return TextBuffer.setAlignment(this.buffer, horizontal, vertical, -922358963);
         }

         return false;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "oo.az(" + ')');
      }
   }

   /**
    * True when the buffer's line limit from getMaxLines is above 1.
    */
   public boolean hasMultipleRows() {
      return this.getRowLimit(1582276079) > 1;
   }

   /**
    * Line limit applyScroll enforces, read from buffer.getMaxLines.
    */
   public int getRowLimit(int guard) {
      try {
         return this.buffer.getMaxLines(-1180180008);
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "oo.ck(" + ')');
      }
   }

   public void setChangeListener(Action listener) {
      this.changeListener = listener;
   }

   /**
    * Inserts one typed character if the input mode accepts it: any selection is deleted first so
    * the character replaces it, the insert's CharRun then supplies the new anchor and caret,
    * limits are enforced and the change listener fires. Returns true even when the character is
    * rejected. guard must exceed 1371052334.
    */
   public boolean typeChar(int ch, int guard) {
      try {
         if(this.isCharOfMode(ch, -945420230)) {
            if(guard <= 1371052334) {
               throw new IllegalStateException();
            }

            // Deleting the selection first moves the caret to the deletion point, so the insert
            // below uses an offset that still exists.
            this.deleteSelection(1189133353);
            CharRun run = this.buffer.insertChar((char)ch, -178140633 * this.caretPosition, this.lineHeight * -1011709939, (byte)-105);
            setCaretInternal(this, run.offset((byte)-87), run.offset((byte)0), 66778916);
            // Runs after the caret update so a trim can pull the caret back inside the shortened
            // text.
            applyScroll(this, (byte)119);
            fireChange(this, (byte)4);
         }

         return true;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "oo.ac(" + ')');
      }
   }

   /**
    * Deletes the selection if there is one, otherwise the character before the caret; at offset 0
    * with no selection nothing happens. The caret lands on the offset TextBuffer.deleteCharAt
    * returns. guard must exceed 20.
    */
   public void backspace(byte guard) {
      try {
         if(!this.deleteSelection(-28547448)) {
            if(guard <= 20) {
               throw new IllegalStateException();
            }

            if(-178140633 * this.caretPosition > 0) {
               if(guard <= 20) {
                  throw new IllegalStateException();
               }

               int position = TextBuffer.deleteCharAt(this.buffer, this.caretPosition * -178140633 - 1, (byte)21);
               // The change listener fires before the caret moves, so it still sees the old caret
               // position.
               fireChange(this, (byte)4);
               setCaretInternal(this, position, position, -1301938843);
            }
         }
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "oo.ab(" + ')');
      }
   }

   /**
    * Forward delete: removes the selection, or else the character at the caret when the caret is
    * before end of text. guard must exceed 1889823193.
    */
   public void deleteForward(int guard) {
      try {
         if(!this.deleteSelection(-277951456)) {
            if(guard <= 1889823193) {
               throw new IllegalStateException();
            }

            if(-178140633 * this.caretPosition < this.buffer.getCharCount(-300896797)) {
               if(guard <= 1889823193) {
                  throw new IllegalStateException();
               }

               int position = TextBuffer.deleteCharAt(this.buffer, -178140633 * this.caretPosition, (byte)21);
               fireChange(this, (byte)4);
               setCaretInternal(this, position, position, -1704287399);
            }
         }
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "oo.ax(" + ')');
      }
   }

   /**
    * Whole lines that fit in the viewport: viewport height divided by line height, truncated.
    * Example: 200 / 16 gives 12. A line height of 0 makes the integer division throw
    * ArithmeticException, which the catch passes to ErrorWrapper.
    */
   int getVisibleRows(int guard) {
      try {
         return this.scrollY * 940467603 / TextBuffer.getLineHeight(this.buffer, (byte)-32);
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "oo.cj(" + ')');
      }
   }

   /**
    * Removes the anchor-to-caret range and collapses both ends to the offset buffer.deleteRange
    * returns, firing the change listener. Returns false without touching anything when caret and
    * anchor are equal, which is how the delete commands fall back to a character or word delete.
    * guard must exceed -393460967.
    */
   boolean deleteSelection(int guard) {
      try {
         if(!this.isCaretAtSelection(1339616614)) {
            if(guard <= -393460967) {
               throw new IllegalStateException();
            }

            return false;
         }

         int position = this.buffer.deleteRange(1141616381 * this.selectionAnchor, -178140633 * this.caretPosition, 2036214745);
         fireChange(this, (byte)4);
         setCaretInternal(this, position, position, -1254782047);
         return true;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "oo.al(" + ')');
      }
   }

   /**
    * Selects the whole text: anchor at 0 and caret at the end.
    */
   public void moveToStart(int guard) {
      try {
         setCaretInternal(this, 0, this.buffer.getCharCount(-1955614134), 285166995);
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "oo.af(" + ')');
      }
   }

   /**
    * Moves the caret back by as many lines as fit in the viewport, from getVisibleRows, doing
    * nothing at offset 0. guard must be negative.
    */
   public static void pageUp(TextEditor editor, boolean extend, byte guard) {
      if(editor == null) {
         editor.pageUpAlt(extend, guard);
         return;
      }

      try {
         if(editor.caretPosition * -178140633 > 0) {
            if(guard >= 0) {
               throw new IllegalStateException();
            }

            int rows = editor.getVisibleRows(536027292);
            editor.setCaret(TextBuffer.offsetByLines(editor.buffer, -178140633 * editor.caretPosition, -rows, (byte)0), extend, (short)512);
         }
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "oo.bj(" + ')');
      }
   }

   /**
    * Moves to the offset just after the previous newline, as findLineRange reports it, or to 0 on
    * the first line.
    */
   public void moveToLineStart(boolean extend, int guard) {
      try {
         this.setCaret((Integer)findLineRange(this, -178140633 * this.caretPosition, (byte)0).first, extend, (short)512);
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "oo.ao(" + ')');
      }
   }

   /**
    * Moves to the next newline at or after the caret, so the caret stays before it, or to the end
    * of text on the last line.
    */
   public void moveToLineEnd(boolean extend, int guard) {
      try {
         this.setCaret((Integer)findLineRange(this, this.caretPosition * -178140633, (byte)0).second, extend, (short)512);
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "oo.aa(" + ')');
      }
   }

   /**
    * Moves to offset 0, keeping the anchor when extend is true.
    */
   public void moveToDocStart(boolean extend, int guard) {
      try {
         this.setCaret(0, extend, (short)512);
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "oo.aq(" + ')');
      }
   }

   /**
    * Moves to the end of text, keeping the anchor when extend is true.
    */
   public void moveToDocEnd(boolean extend, int guard) {
      try {
         this.setCaret(this.buffer.getCharCount(-1717062275), extend, (short)512);
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "oo.be(" + ')');
      }
   }

   /**
    * Moves to the start of the word containing the character before the caret, so repeated calls
    * walk back word by word; nothing happens at offset 0. Example: "ab cd" with caret 5 goes to 3,
    * and from caret 3 findWordRange(2) gives start 0. guard must be -900931832 when a move is
    * possible.
    */
   public void moveLeftOne(boolean extend, int guard) {
      try {
         if(this.caretPosition * -178140633 > 0) {
            if(guard != -900931832) {
               throw new IllegalStateException();
            }

            this.setCaret((Integer)this.findWordRange(this.caretPosition * -178140633 - 1, -2097813214).first, extend, (short)512);
         }
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "oo.bs(" + ')');
      }
   }

   public void setSpacingAlt(int value) {
      this.buffer.setSpacing(value, 1914933652);
   }

   /**
    * Steps the caret by -1 through TextBuffer.offsetByLines; returns without moving when guard is
    * not positive, and does nothing at offset 0.
    */
   public void moveLeft(boolean extend, byte guard) {
      try {
         if(this.caretPosition * -178140633 > 0) {
            if(guard <= 0) {
               return;
            }

            this.setCaret(TextBuffer.offsetByLines(this.buffer, -178140633 * this.caretPosition, -1, (byte)0), extend, (short)512);
         }
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "oo.bk(" + ')');
      }
   }

   /**
    * Copies then deletes the selection; with no selection the clipboard and text stay unchanged.
    * Copying runs first, so the text is already on the clipboard before it is removed.
    */
   public void cutSelection(Clipboard clipboard, byte guard) {
      try {
         if(this.isCaretAtSelection(1339616614)) {
            this.copySelection(clipboard, (byte)-100);
            this.deleteSelection(813788580);
         }
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "oo.by(" + ')');
      }
   }

   /**
    * Steps the caret forward by getVisibleRows lines through offsetByLines; nothing happens at end
    * of text.
    */
   public void moveDownPage(boolean extend, int guard) {
      try {
         if(-178140633 * this.caretPosition < this.buffer.getCharCount(-1016584772)) {
            int rows = this.getVisibleRows(-607126278);
            this.setCaret(TextBuffer.offsetByLines(this.buffer, this.caretPosition * -178140633, rows, (byte)0), extend, (short)512);
         }
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "oo.bm(" + ')');
      }
   }

   /**
    * Hit-tests with TextBuffer.positionAt at the caret's x and the top of the viewport (viewY), so
    * the caret lands on the first visible line. The first value of the range from 0 to the caret
    * is used as the caret's x, as scrollIntoView also does.
    */
   public void moveToPos(boolean extend, byte guard) {
      try {
         IntPair caret = TextBuffer.getRange(this.buffer, 0, -178140633 * this.caretPosition, -1676329452).toIntPair(726888077);
         this.setCaret(TextBuffer.positionAt(this.buffer, (Integer)caret.first, 1144344585 * this.viewY, (byte)21), extend, (short)512);
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "oo.bp(" + ')');
      }
   }

   /**
    * Same as moveToPos without the guard: moves the caret to its own x on the top visible line.
    */
   public static void moveToPosStatic(TextEditor editor, boolean extend) {
      IntPair caret = TextBuffer.getRange(editor.buffer, 0, -178140633 * editor.caretPosition, -1764292480).toIntPair(726888077);
      editor.setCaret(TextBuffer.positionAt(editor.buffer, (Integer)caret.first, 1144344585 * editor.viewY, (byte)72), extend, (short)512);
   }

   /**
    * Like moveToPos, but hit-tests at the bottom edge of the viewport, viewY plus viewport height.
    */
   public void moveToPosPage(boolean extend, byte guard) {
      try {
         IntPair caret = TextBuffer.getRange(this.buffer, 0, -178140633 * this.caretPosition, -1761248826).toIntPair(726888077);
         this.setCaret(TextBuffer.positionAt(this.buffer, (Integer)caret.first, 1144344585 * this.viewY + 940467603 * this.scrollY, (byte)29), extend, (short)512);
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "oo.bt(" + ')');
      }
   }

   public int getWrapWidth() {
      return this.buffer.getWrapWidth((short)16256);
   }

   /**
    * Same right-arrow logic as moveEndOrRight without the guard checks.
    */
   public static void moveRightOrEnd(TextEditor editor, boolean extend) {
      if(editor == null) {
         editor.clampViewYAlt3();
      }

      if(editor.isCaretAtSelection(1339616614) && !extend) {
         editor.setCaret(Math.max(editor.selectionAnchor * 1141616381, editor.caretPosition * -178140633), extend, (short)512);
      } else if(-178140633 * editor.caretPosition < editor.buffer.getCharCount(1009172921)) {
         editor.setCaret(1 + -178140633 * editor.caretPosition, extend, (short)512);
      }
   }

   /**
    * Puts the selected text on clipboard as a StringSelection with no owner; an empty range or
    * empty text leaves the clipboard as it was. guard must be below 12 when text is copied.
    */
   public void copySelection(Clipboard clipboard, byte guard) {
      try {
         TextRange range = TextBuffer.getRange(this.buffer, this.selectionAnchor * 1141616381, -178140633 * this.caretPosition, -2048975258);
         if(!TextRange.isEmptyRange(range, -2146031385)) {
            String text = range.text((byte)59);
            if(!text.isEmpty()) {
               if(guard >= 12) {
                  throw new IllegalStateException();
               }

               clipboard.setContents(new StringSelection(text), null);
            }
         }
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "oo.bi(" + ')');
      }
   }

   /**
    * Without a selection, deletes from the caret to the end of the word around it, as
    * findWordRange defines it. Example: "ab cd" with caret 3 deletes 3..5; with the caret at 2,
    * right before the space, the end is 2 and the range is empty, though the change listener still
    * fires. guard must exceed 486301751.
    */
   public void deleteWordAfter(int guard) {
      try {
         if(!this.deleteSelection(-372442858) && -178140633 * this.caretPosition < this.buffer.getCharCount(228320351)) {
            if(guard <= 486301751) {
               throw new IllegalStateException();
            }

            IntPair word = this.findWordRange(this.caretPosition * -178140633, -1900756551);
            int position = this.buffer.deleteRange(this.caretPosition * -178140633, (Integer)word.second, 2036214745);
            fireChange(this, (byte)4);
            setCaretInternal(this, position, position, 296468061);
         }
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "oo.ah(" + ')');
      }
   }

   /**
    * Sets the viewport width and height, the same fields setScroll writes, and reclamps the scroll
    * offset to the new size. Returns true if the size changed or the offset moved. guard must
    * exceed 327716789.
    */
   public boolean setSelectionGeometry(int width, int height, int guard) {
      try {
         boolean changed;
         if(-669313229 * this.scrollX == width) {
            if(guard <= 327716789) {
               throw new IllegalStateException();
            }

            if(height == 940467603 * this.scrollY) {
               changed = false;
            } else {
               if(guard <= 327716789) {
                  throw new IllegalStateException();
               }

               changed = true;
            }
         } else {
            changed = true;
         }

         this.scrollX = width * -427115525;
         this.scrollY = height * 15040667;
         // | rather than || so setViewPosition reclamps even when the size already changed.
         return changed | this.setViewPosition(-1159242269 * this.viewX, this.viewY * 1144344585, -2146767072);
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "oo.ak(" + ')');
      }
   }

   public void setSelectionListener(Action listener, byte guard) {
      try {
         this.selectionListener = listener;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "oo.br(" + ')');
      }
   }

   public TextBuffer getSecondaryBuffer(int guard) {
      try {
         return this.secondaryBuffer;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "oo.bl(" + ')');
      }
   }

   /**
    * Selects the whole text, anchor at 0 and caret at the end, like moveToStart.
    */
   public void resetCaretStart() {
      setCaretInternal(this, 0, this.buffer.getCharCount(1017793974), 1158087105);
   }

   public boolean isFocused(byte guard) {
      try {
         return this.focused;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "oo.bq(" + ')');
      }
   }

   /**
    * Switches the input mode and drops the characters the new mode rejects. Filtering only removes
    * characters, so a length change is enough to show the text changed; then caret, view and
    * limits are reapplied and the change listener fires. Returns false if every character
    * survives. Example: mode 3 on "12a3" gives "123" and true.
    */
   public static boolean setModeStatic(TextEditor editor, int newMode) {
      if(editor == null) {
         editor.getSecondaryBuffer(newMode);
      }

      editor.mode = newMode * 1665046741;
      String text = TextBuffer.getText(editor.buffer, (byte)-124);
      int length = text.length();
      String filtered = filterText(editor, text, (byte)116);
      if(filtered.length() != length) {
         editor.buffer.setText(filtered, -238156366);
         setCaretInternal(editor, 1141616381 * editor.selectionAnchor, editor.caretPosition * -178140633, 757924577);
         editor.setViewPosition(editor.viewX * -1159242269, 1144344585 * editor.viewY, -766832500);
         applyScroll(editor, (byte)5);
         fireChange(editor, (byte)4);
         return true;
      }

      return false;
   }

   public boolean isEditable(int guard) {
      try {
         return this.editable;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "oo.bx(" + ')');
      }
   }

   /**
    * Moves to the end of the word containing the character after the caret; nothing happens at end
    * of text. Starting one past the caret makes a caret at a word end jump over the next
    * whitespace to the following word's end. Example: "ab cd" with caret 2 uses findWordRange(3)
    * and lands on 5.
    */
   public static void moveDownLine(TextEditor editor, boolean extend) {
      if(-178140633 * editor.caretPosition < editor.buffer.getCharCount(-1617619145)) {
         editor.setCaret((Integer)editor.findWordRange(1 + -178140633 * editor.caretPosition, -1033459276).second, extend, (short)512);
      }
   }

   /**
    * Same test as isCaretVisible: focused and in the first 30 steps of the blink cycle. guard must
    * be -1987300362 on both true checks.
    */
   public boolean isCaretBlinkOn(int guard) {
      try {
         if(this.isFocused((byte)0)) {
            if(guard != -1987300362) {
               throw new IllegalStateException();
            }

            if(this.blinkCounter * 480497051 % 60 < 30) {
               if(guard != -1987300362) {
                  throw new IllegalStateException();
               }

               return true;
            }
         }

         return false;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "oo.bv(" + ')');
      }
   }

   /**
    * Stores a new character limit and trims at once; returns true and fires the change listener
    * only if text was cut. Example: limit 5 on "hello world" leaves "hello".
    */
   public boolean setColumnLimit(int limit) {
      this.columnLimit = limit * -2139658069;
      if(applyScroll(this, (byte)125)) {
         fireChange(this, (byte)4);
         return true;
      } else {
         return false;
      }
   }

   /**
    * Same one-line scroll down as clampViewYStatic, capped at text height minus viewport height.
    */
   public void clampViewYAlt(int guard) {
      try {
         this.viewY = Math.min(Math.max(0, TextBuffer.getTextHeight(this.buffer, (byte)46) - 940467603 * this.scrollY), this.viewY * 1144344585 + TextBuffer.getLineHeight(this.buffer, (byte)-81)) * -1568195015;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "oo.bn(" + ')');
      }
   }

   /**
    * Scrolls up by one line height, stopping at 0.
    */
   public void scrollUpLineAlt() {
      this.viewY = Math.max(0, 1144344585 * this.viewY - TextBuffer.getLineHeight(this.buffer, (byte)21)) * -1568195015;
   }

   public int getViewX(byte guard) {
      try {
         return this.viewX * -1159242269;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "oo.ct(" + ')');
      }
   }

   public int getViewY(int guard) {
      try {
         return 1144344585 * this.viewY;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "oo.cm(" + ')');
      }
   }

   /**
    * Decides whether the current input mode accepts ch. Modes 1 to 3 defer to
    * ScriptUtils.isAllowedChar, Section.isValidChar and SpaceTest.isDigit; any mode other than 1
    * to 4 accepts everything. guard must be -945420230 along the mode-4 checks, the value every
    * caller in this class passes.
    */
   boolean isCharOfMode(int ch, int guard) {
      try {
         switch(this.mode * 1818353789) {
         case 1:
            return ScriptUtils.isAllowedChar((char)ch, 1836679532);
         case 2:
            return Section.isValidChar((char)ch, (short)1722);
         case 3:
            return SpaceTest.isDigit((char)ch, 270022791);
         case 4: {
            // digits with an optional k/m/b magnitude suffix
            char c = (char)ch;
            if(SpaceTest.isDigit(c, -1915305695)) {
               if(guard != -945420230) {
                  throw new IllegalStateException();
               }

               return true;
            }

            // Each letter that does not match falls through to the next comparison; a match, or a
            // digit above, ends in true and running out of letters returns false. Example: 'M'
            // gives true, 'x' gives false.
            if('k' != c) {
               if(guard != -945420230) {
                  throw new IllegalStateException();
               }

               if(c != 'K') {
                  if(guard != -945420230) {
                     throw new IllegalStateException();
                  }

                  if(c != 'm') {
                     if(guard != -945420230) {
                        throw new IllegalStateException();
                     }

                     if('M' != c) {
                        if(guard != -945420230) {
                           throw new IllegalStateException();
                        }

                        if('b' != c) {
                           if(c != 'B') {
                              return false;
                           }

                           if(guard != -945420230) {
                              throw new IllegalStateException();
                           }
                        }
                     }
                  }
               }
            }

            return true;
         }
         default:
            return true;
         }
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "oo.dw(" + ')');
      }
   }

   public boolean isDirty() {
      return this.dirty;
   }

   /**
    * Inserts clipboard text at the caret, replacing any selection: the text is filtered by the
    * input mode before the selection is removed, then the insert's CharRun sets anchor and caret,
    * limits are applied and the change listener fires. A clipboard with no content or no string
    * flavour is left alone.
    */
   public void pasteClipboard(Clipboard clipboard) {
      Transferable contents = clipboard.getContents(null);
      if(contents != null && contents.isDataFlavorSupported(DataFlavor.stringFlavor)) {
         try {
            String text = filterText(this, (String)contents.getTransferData(DataFlavor.stringFlavor), (byte)71);
            this.deleteSelection(2004234159);
            CharRun run = TextBuffer.insertText(this.buffer, text, this.caretPosition * -178140633, -1011709939 * this.lineHeight, 1751400305);
            setCaretInternal(this, run.offset((byte)1), run.offset((byte)-117), -1307989783);
            applyScroll(this, (byte)22);
            fireChange(this, (byte)4);
         } catch (Exception ignored) {
         }
      }
   }

   public void setWrapWidthField(int value, short guard) {
      try {
         this.wrapWidth = value * 563353481;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "oo.cn(" + ')');
      }
   }

   /**
    * Selects the whole text, like moveToStart.
    */
   public static void moveToStartStatic(TextEditor editor) {
      setCaretInternal(editor, 0, editor.buffer.getCharCount(-1284566369), 263229699);
   }

   /**
    * Steps the caret by +1 through offsetByLines, like moveRight without the guard.
    */
   public void moveRightAlt(boolean extend) {
      if(this.caretPosition * -178140633 < this.buffer.getCharCount(-347586917)) {
         this.setCaret(TextBuffer.offsetByLines(this.buffer, this.caretPosition * -178140633, 1, (byte)0), extend, (short)512);
      }
   }

   public int getLeftPaddingValue(int guard) {
      try {
         return this.buffer.getLeftPadding(-1166813539);
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "oo.cp(" + ')');
      }
   }

   public void setLeftPaddingValue(int value, int guard) {
      try {
         this.buffer.setLeftPadding(value, -19585918);
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "oo.cd(" + ')');
      }
   }

   /**
    * Calls buffer.setSpacing, the same call setSpacing makes.
    */
   public void setTopMarginValue(int value) {
      this.buffer.setSpacing(value, 1662040752);
   }

   /**
    * Selects the union of two ranges in drag direction: if to starts before from, the anchor goes
    * to from's end and the caret to to's start; otherwise the anchor is from's start and the caret
    * to's end. Example: from (10, 14), to (2, 5) gives anchor 14, caret 2. With guard at or below
    * 1157268100 the backward case returns without selecting.
    */
   void selectPair(IntPair from, IntPair to, int guard) {
      try {
         if(((Integer)to.first).intValue() < ((Integer)from.first).intValue()) {
            if(guard <= 1157268100) {
               return;
            }

            setCaretInternal(this, (Integer)from.second, (Integer)to.first, -883457605);
         } else {
            setCaretInternal(this, (Integer)from.first, (Integer)to.second, -538433347);
         }
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "oo.cy(" + ')');
      }
   }

   /**
    * Same 0..2 range check as setCursorIfValid, without a guard, forwarding both values to
    * TextBuffer.setAlignment only when both pass.
    */
   public static boolean setCursorIfValidStatic(TextEditor editor, int horizontal, int vertical) {
      if(editor == null) {
         editor.isDirty();
      }

      int valid = 1;
      if(horizontal < 0 || horizontal > 2) {
         valid = 0;
      }

      if(vertical < 0 || vertical > 2) {
         valid = 0;
      }

      if(valid != 0) {
         return TextBuffer.setAlignment(editor.buffer, horizontal, vertical, 1480675522);
      } else {
         return false;
      }
   }

   /**
    * Returns the whitespace-bounded run around position as (start, end): it scans left until the
    * character before index is whitespace and right until the character at next is whitespace,
    * with 0 and the text length as defaults. Example: "ab cd" at 4 gives (3, 5); at 2, on the
    * space, gives (0, 2); empty text gives (0, 0). guard must be below 65280.
    */
   IntPair findWordRange(int position, int guard) {
      try {
         int length = this.buffer.getCharCount(-1708259926);
         int start = 0;
         int end = length;
         int index = position;
         while(index > 0) {
            if(!this.isWhitespace(this.buffer.charAt(index - 1, (byte)27).character, 1109300748)) {
               index--;
               continue;
            }

            if(guard >= 65280) {
               throw new IllegalStateException();
            }

            start = index;
            break;
         }

         int next = position;
         while(next < length) {
            if(guard >= 65280) {
               throw new IllegalStateException();
            }

            if(!this.isWhitespace(this.buffer.charAt(next, (byte)24).character, -945425636)) {
               next++;
               continue;
            }

            if(guard >= 65280) {
               throw new IllegalStateException();
            }

            end = next;
            break;
         }

         return new IntPair(start, end);
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "oo.cq(" + ')');
      }
   }

   /**
    * Shared caret move: extend keeps the current anchor and moves only the caret, otherwise both
    * ends go to position. The movement methods pass 512, the only guard accepted when extending.
    */
   void setCaret(int position, boolean extend, short guard) {
      try {
         if(extend) {
            if(guard != 512) {
               throw new IllegalStateException();
            }

            setCaretInternal(this, 1141616381 * this.selectionAnchor, position, -770329033);
         } else {
            setCaretInternal(this, position, position, -18964315);
         }
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "oo.cr(" + ')');
      }
   }

   /**
    * Scrolls as little as needed to keep a box around the caret visible: 10 to each side, 3 above
    * and 3 below one line height. If the box sticks out left or top, its edge becomes the view
    * edge; if right or bottom, the view moves so that edge meets the viewport's far side, and
    * setViewPosition clamps the result. Example: viewport 80 wide at 0, caret x 100 gives box
    * 90..110 and viewX 30. guard must exceed 1.
    */
   void scrollIntoView(byte guard) {
      try {
         IntPair caret = TextBuffer.getRange(this.buffer, 0, -178140633 * this.caretPosition, -1799060057).toIntPair(726888077);
         int rowHeight = TextBuffer.getLineHeight(this.buffer, (byte)-10);
         int left = ((Integer)caret.first).intValue() - 10;
         int right = 20 + left;
         int top = ((Integer)caret.second).intValue() - 3;
         int bottom = 6 + top + rowHeight;
         int viewLeft = this.viewX * -1159242269;
         int viewRight = -669313229 * this.scrollX + viewLeft;
         int viewTop = this.viewY * 1144344585;
         int viewBottom = viewTop + 940467603 * this.scrollY;
         int newX = this.viewX * -1159242269;
         int newY = 1144344585 * this.viewY;
         if(left < viewLeft) {
            if(guard <= 1) {
               throw new IllegalStateException();
            }

            newX = left;
         } else if(right > viewRight) {
            if(guard <= 1) {
               throw new IllegalStateException();
            }

            newX = right - this.scrollX * -669313229;
         }

         if(top < viewTop) {
            if(guard <= 1) {
               throw new IllegalStateException();
            }

            newY = top;
         } else if(bottom > viewBottom) {
            if(guard <= 1) {
               return;
            }

            newY = bottom - this.scrollY * 940467603;
         }

         this.setViewPosition(newX, newY, -405349247);
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "oo.ca(" + ')');
      }
   }

   /**
    * Only space (32), newline (10) and tab (9) count, so a carriage return or other Unicode space
    * is part of a word. guard -436944179 is rejected on the newline and tab paths.
    */
   boolean isWhitespace(int ch, int guard) {
      try {
         if(ch != 32) {
            if(guard == -436944179) {
               throw new IllegalStateException();
            }

            if(10 != ch) {
               if(9 != ch) {
                  return false;
               }

               if(guard == -436944179) {
                  throw new IllegalStateException();
               }
            }
         }

         return true;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "oo.cl(" + ')');
      }
   }

   /**
    * Fires the change listener directly, without fireChange's guard check.
    */
   void notifyChange() {
      if(null != this.changeListener) {
         this.changeListener.fire((byte)0);
      }
   }

   public boolean isDirty2() {
      return this.dirty;
   }

   public static int getTopPaddingStatic(TextEditor editor, int guard) {
      if(editor == null) {
         return editor.getWrapWidthChecked(guard);
      }

      try {
         return editor.buffer.getTopPadding(720263077);
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "oo.co(" + ')');
      }
   }

   /**
    * Same as setFocused without guards: focus needs editable, losing it collapses the selection,
    * and the result says whether focus changed.
    */
   public boolean setFocusedAlt2(boolean focus) {
      boolean enabled = focus && this.editable;
      boolean changed = enabled != this.focused;
      this.focused = enabled;
      if(!this.focused) {
         setCaretInternal(this, -178140633 * this.caretPosition, -178140633 * this.caretPosition, 1906746323);
      }

      return changed;
   }

   /**
    * Same as setEditable without a guard: focus survives only while editable is true.
    */
   public void setEditableFlag(boolean editable) {
      this.editable = editable;
      this.focused = editable && this.focused;
   }

   /**
    * Same as deleteWordAfter without the guard: deletes from the caret to the end of the
    * surrounding word when nothing is selected.
    */
   public void deleteWordAfterAlt() {
      if(!this.deleteSelection(-26088963) && -178140633 * this.caretPosition < this.buffer.getCharCount(-1335459468)) {
         IntPair word = this.findWordRange(this.caretPosition * -178140633, -70184242);
         int position = this.buffer.deleteRange(this.caretPosition * -178140633, (Integer)word.second, 2036214745);
         fireChange(this, (byte)4);
         setCaretInternal(this, position, position, -341850460);
      }
   }

   /**
    * Same replace-if-different, filter, reclamp, trim and notify sequence as setTextReplace,
    * without a guard.
    */
   public boolean setTextReplaceA(String text) {
      if(!TextBuffer.getText(this.buffer, (byte)-30).equals(text)) {
         String filtered = filterText(this, text, (byte)44);
         this.buffer.setText(filtered, -238156366);
         setCaretInternal(this, 1141616381 * this.selectionAnchor, this.caretPosition * -178140633, -552472803);
         this.setViewPosition(-1159242269 * this.viewX, 1144344585 * this.viewY, -1998855286);
         applyScroll(this, (byte)95);
         fireChange(this, (byte)4);
         return true;
      }

      return false;
   }

   /**
    * Same sequence as setTextReplace, without a guard.
    */
   public boolean setTextReplaceAlt(String text) {
      if(!TextBuffer.getText(this.buffer, (byte)-121).equals(text)) {
         String filtered = filterText(this, text, (byte)119);
         this.buffer.setText(filtered, -238156366);
         setCaretInternal(this, 1141616381 * this.selectionAnchor, this.caretPosition * -178140633, -2076067341);
         this.setViewPosition(-1159242269 * this.viewX, 1144344585 * this.viewY, -1052656598);
         applyScroll(this, (byte)58);
         fireChange(this, (byte)4);
         return true;
      }

      return false;
   }

   boolean setSecondaryTextAlt(String text) {
      this.secondaryBuffer.setText(text, -238156366);
      return true;
   }

   /**
    * Switches the mode and refilters the text like setModeStatic, rewriting the text and firing
    * the change listener only when characters were dropped. guard must be -1677752388 when the
    * text shrinks.
    */
   public boolean setModeAndText(int newMode, int guard) {
      try {
         this.mode = newMode * 1665046741;
         String text = TextBuffer.getText(this.buffer, (byte)-50);
         int length = text.length();
         String filtered = filterText(this, text, (byte)18);
         if(filtered.length() != length) {
            if(guard != -1677752388) {
               throw new IllegalStateException();
            }

            this.buffer.setText(filtered, -238156366);
            this.setViewPosition(this.viewX * -1159242269, 1144344585 * this.viewY, -1202159937);
            applyScroll(this, (byte)91);
            fireChange(this, (byte)4);
            return true;
         }

         return false;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "oo.ai(" + ')');
      }
   }

   public static void moveRightStatic(TextEditor editor, boolean extend) {
      if(editor == null) {
         editor.moveToPosPageAlt(extend);
         return;
      }

      if(editor.isCaretAtSelection(1339616614) && !extend) {
         editor.setCaret(Math.max(editor.selectionAnchor * 1141616381, editor.caretPosition * 871891190), extend, (short)512);
      } else if(-1970190956 * editor.caretPosition < editor.buffer.getCharCount(-1996229598)) {
         editor.setCaret(1 + -1863090529 * editor.caretPosition, extend, (short)512);
      }
   }

   /**
    * Same as moveDownPage: steps forward by getVisibleRows lines unless the caret is at end of
    * text.
    */
   public void moveDownPageAlt(boolean extend) {
      if(-178140633 * this.caretPosition < this.buffer.getCharCount(-1450871118)) {
         int rows = this.getVisibleRows(-898735654);
         this.setCaret(TextBuffer.offsetByLines(this.buffer, this.caretPosition * -178140633, rows, (byte)0), extend, (short)512);
      }
   }

   public int getViewYScaled() {
      return 181031980 * this.viewY;
   }

   /**
    * Sets the viewport size and reclamps the scroll offset; returns true if either dimension
    * changed or the offset moved. Example: text 300 high, viewY 150, viewport height going from
    * 100 to 200 lowers the largest offset to 101, so viewY becomes 101.
    */
   public boolean setScroll(int width, int height) {
      boolean changed = -669313229 * this.scrollX != width || height != 940467603 * this.scrollY;
      this.scrollX = width * -427115525;
      this.scrollY = height * 15040667;
      return changed | this.setViewPosition(-1159242269 * this.viewX, this.viewY * 1144344585, -1507502196);
   }

   /**
    * Same sequence as setTextReplace, without a guard.
    */
   public boolean setTextReplaceB(String text) {
      if(!TextBuffer.getText(this.buffer, (byte)-29).equals(text)) {
         String filtered = filterText(this, text, (byte)72);
         this.buffer.setText(filtered, -238156366);
         setCaretInternal(this, 1141616381 * this.selectionAnchor, this.caretPosition * -178140633, 1890264907);
         this.setViewPosition(-1159242269 * this.viewX, 1144344585 * this.viewY, -2129643750);
         applyScroll(this, (byte)26);
         fireChange(this, (byte)4);
         return true;
      }

      return false;
   }

   /**
    * Sets the buffer's line limit and trims surplus lines at once; returns true and fires the
    * change listener only when text was cut.
    */
   public boolean setMaxLinesValue(int value) {
      this.buffer.setMaxLines(value, -308762777);
      if(applyScroll(this, (byte)15)) {
         fireChange(this, (byte)4);
         return true;
      } else {
         return false;
      }
   }

   /**
    * Pointer-move handler during a drag: turns viewport coordinates into a text offset by adding
    * the scroll offset and subtracting viewOrigin, then extends the selection by character, word
    * or line according to dragState. Ignored until a source is attached and while unfocused.
    */
   public void handleMouseDrag(int x, int y) {
      if(this.dirty && this.isFocused((byte)0)) {
         int pointX = x + this.viewX * -1159242269;
         int pointY = y + this.viewY * 1144344585;
         IntPair origin = viewOrigin(this, -857058962);
         int position = TextBuffer.positionAt(this.buffer, pointX - ((Integer)origin.first).intValue(), pointY - ((Integer)origin.second).intValue(), (byte)30);
         switch(this.dragState * 740051357) {
         case 0:
            setCaretInternal(this, this.selectionAnchor * 1141616381, position, -1865966400);
            break;
         case 1:
            // Word drag: selectPair joins the word under the press point, kept in preferredColumn,
            // with the word under the pointer, so whole words stay selected in either direction.
            this.selectPair(this.findWordRange(this.preferredColumn * -622649611, -1746821847), this.findWordRange(position, -1293364291), 1899481262);
            break;
         case 2:
            // Line drag: the same join using the lines around the press point and the pointer.
            this.selectPair(findLineRange(this, this.preferredColumn * -622649611, (byte)0), findLineRange(this, position, (byte)0), 1542812200);
            break;
         default:
            break;
         }
      }
   }

   /**
    * Same as setColumnLimit: stores the limit, trims at once and reports whether text was cut.
    */
   public boolean setColumnLimitAlt(int limit) {
      this.columnLimit = limit * -2139658069;
      if(applyScroll(this, (byte)9)) {
         fireChange(this, (byte)4);
         return true;
      } else {
         return false;
      }
   }

   /**
    * Same as setViewPosition without the guard: stores raw values before a source is attached,
    * clamps afterwards, and reports whether either offset moved.
    */
   public boolean setViewBounds(int x, int y) {
      if(!this.isDirtyFlag((byte)20)) {
         this.viewX = -968175669 * x;
         this.viewY = y * -1568195015;
         return false;
      } else {
         int oldX = -1159242269 * this.viewX;
         int oldY = this.viewY * 1144344585;
         int maxX = Math.max(0, this.buffer.getTextWidth(-434302836) - -669313229 * this.scrollX + 2);
         int maxY = Math.max(0, TextBuffer.getTextHeight(this.buffer, (byte)46) - 940467603 * this.scrollY + 1);
         this.viewX = Math.max(0, Math.min(maxX, x)) * -968175669;
         this.viewY = Math.max(0, Math.min(maxY, y)) * -1568195015;
         return oldX != this.viewX * -1159242269 || oldY != 1144344585 * this.viewY;
      }
   }

   public static int getModeStatic(TextEditor editor, byte guard) {
      if(editor == null) {
         editor.getModeValue2(guard);
      }

      try {
         return 1818353789 * editor.mode;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "oo.cg(" + ')');
      }
   }

   /**
    * Forwards both values to TextBuffer.setAlignment when each lies in 0..2 and returns false
    * otherwise, like setCursorIfValidStatic.
    */
   public boolean isModeRangeValid(int horizontal, int vertical) {
      int valid = 1;
      if(horizontal < 0 || horizontal > 2) {
         valid = 0;
      }

      if(vertical < 0 || vertical > 2) {
         valid = 0;
      }

      if(valid != 0) {
         return TextBuffer.setAlignment(this.buffer, horizontal, vertical, -789592317);
      } else {
         return false;
      }
   }

   boolean hasSelectionScaled() {
      return this.caretPosition * -178140633 != this.selectionAnchor * 275396666;
   }

   public boolean isModeRangeValid2(int horizontal, int vertical) {
      int valid = 1;
      if(horizontal < 0 || horizontal > 2) {
         valid = 0;
      }

      if(vertical < 0 || vertical > 2) {
         valid = 0;
      }

      if(valid != 0) {
         return TextBuffer.setAlignment(this.buffer, horizontal, vertical, 83083638);
      } else {
         return false;
      }
   }

   /**
    * Without a selection, deletes from the start of the word containing the character before the
    * caret up to the caret. Example: "ab cd" with caret 5 removes 3..5; with caret 3,
    * findWordRange(2) starts at 0, so "ab " goes. guard 1 returns early when nothing is selected.
    */
   public void backspaceWord(byte guard) {
      try {
         if(!this.deleteSelection(910875760)) {
            if(guard == 1) {
               return;
            }

            if(this.caretPosition * -178140633 > 0) {
               if(guard == 1) {
                  throw new IllegalStateException();
               }

               IntPair word = this.findWordRange(this.caretPosition * -178140633 - 1, -1370445213);
               int position = this.buffer.deleteRange((Integer)word.first, this.caretPosition * -178140633, 2036214745);
               fireChange(this, (byte)4);
               setCaretInternal(this, position, position, 2074643886);
            }
         }
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "oo.ar(" + ')');
      }
   }

   /**
    * Same paste sequence as pasteClipboard, filtering first and swallowing transfer failures;
    * guard must be 1205453202 once clipboard content exists.
    */
   public void paste(Clipboard clipboard, int guard) {
      try {
         Transferable contents = clipboard.getContents(null);
         if(contents != null) {
            if(guard != 1205453202) {
               throw new IllegalStateException();
            }

            if(contents.isDataFlavorSupported(DataFlavor.stringFlavor)) {
               if(guard != 1205453202) {
                  throw new IllegalStateException();
               }

               try {
                  String text = filterText(this, (String)contents.getTransferData(DataFlavor.stringFlavor), (byte)39);
                  this.deleteSelection(-24241109);
                  CharRun run = TextBuffer.insertText(this.buffer, text, this.caretPosition * -178140633, -1011709939 * this.lineHeight, 2067996284);
                  setCaretInternal(this, run.offset((byte)-51), run.offset((byte)-108), -1881310640);
                  applyScroll(this, (byte)80);
                  fireChange(this, (byte)4);
               } catch (Exception ignored) {
               }
            }
         }
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "oo.bw(" + ')');
      }
   }

   /**
    * Same as typeChar without the guard check, and it also returns true for rejected characters.
    */
   public boolean typeCharLogged(int ch) {
      if(this.isCharOfMode(ch, -945420230)) {
         this.deleteSelection(1462705173);
         CharRun run = this.buffer.insertChar((char)ch, -178140633 * this.caretPosition, this.lineHeight * -1011709939, (byte)-17);
         setCaretInternal(this, run.offset((byte)-114), run.offset((byte)-121), 2076419839);
         applyScroll(this, (byte)117);
         fireChange(this, (byte)4);
      }

      return true;
   }

   /**
    * Same as deleteForward without the guard.
    */
   public void deleteForwardAlt() {
      if(!this.deleteSelection(1529823575) && -178140633 * this.caretPosition < this.buffer.getCharCount(-1749504745)) {
         int position = TextBuffer.deleteCharAt(this.buffer, -178140633 * this.caretPosition, (byte)21);
         fireChange(this, (byte)4);
         setCaretInternal(this, position, position, 1367774267);
      }
   }

   /**
    * Static form of setScroll: sets the viewport size and reclamps the scroll offset.
    */
   public static boolean setScrollBounds(TextEditor editor, int width, int height) {
      boolean changed = -669313229 * editor.scrollX != width || height != 940467603 * editor.scrollY;
      editor.scrollX = width * -427115525;
      editor.scrollY = height * 15040667;
      return changed | editor.setViewPosition(-1159242269 * editor.viewX, editor.viewY * 1144344585, -1540066676);
   }

   /**
    * Same as backspace without the guard: deletes the selection, or else the character before the
    * caret.
    */
   public void deleteCharBack() {
      if(!this.deleteSelection(817225398) && -178140633 * this.caretPosition > 0) {
         int position = TextBuffer.deleteCharAt(this.buffer, this.caretPosition * -178140633 - 1, (byte)21);
         fireChange(this, (byte)4);
         setCaretInternal(this, position, position, 936804349);
      }
   }

   public void deleteCharBackAlt() {
      if(!this.deleteSelection(616714432) && -178140633 * this.caretPosition > 0) {
         int position = TextBuffer.deleteCharAt(this.buffer, this.caretPosition * -864748995 - 1, (byte)21);
         fireChange(this, (byte)4);
         setCaretInternal(this, position, position, 1037130081);
      }
   }

   /**
    * Static form of setScroll, identical to setScrollBounds.
    */
   public static boolean setScrollBounds2(TextEditor editor, int width, int height) {
      boolean changed = -669313229 * editor.scrollX != width || height != 940467603 * editor.scrollY;
      editor.scrollX = width * -427115525;
      editor.scrollY = height * 15040667;
      return changed | editor.setViewPosition(-1159242269 * editor.viewX, editor.viewY * 1144344585, -863760792);
   }

   public static void moveUpLineStatic(TextEditor editor, boolean extend) {
      if(editor.caretPosition * -178140633 > 0) {
         editor.setCaret((Integer)editor.findWordRange(editor.caretPosition * -480258347 - 1, -735447908).first, extend, (short)512);
      }
   }

   /**
    * Same as backspace without the guard.
    */
   public void deleteCharBackAlt2() {
      if(!this.deleteSelection(1802253958) && -178140633 * this.caretPosition > 0) {
         int position = TextBuffer.deleteCharAt(this.buffer, this.caretPosition * -178140633 - 1, (byte)21);
         fireChange(this, (byte)4);
         setCaretInternal(this, position, position, -157014596);
      }
   }

   public static void deleteForwardStatic(TextEditor editor) {
      if(editor == null) {
         editor.getSelectedRange();
      }

      if(!editor.deleteSelection(1666032275) && -492944167 * editor.caretPosition < editor.buffer.getCharCount(-1737685009)) {
         int position = TextBuffer.deleteCharAt(editor.buffer, -178140633 * editor.caretPosition, (byte)21);
         fireChange(editor, (byte)4);
         setCaretInternal(editor, position, position, 90677112);
      }
   }

   /**
    * Deletes the selection, or else the one character at the caret; the same as deleteForward
    * without a guard.
    */
   public void deleteWordForward() {
      if(!this.deleteSelection(1311892593) && -178140633 * this.caretPosition < this.buffer.getCharCount(-621965875)) {
         int position = TextBuffer.deleteCharAt(this.buffer, -178140633 * this.caretPosition, (byte)21);
         fireChange(this, (byte)4);
         setCaretInternal(this, position, position, -111378519);
      }
   }

   /**
    * Passes value to buffer.setSpacing; nothing is relaid out or trimmed here.
    */
   public void setSpacing(int value, int guard) {
      try {
         this.buffer.setSpacing(value, 1091899234);
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "oo.ad(" + ')');
      }
   }

   public void moveDownPageAlt2(boolean extend) {
      if(-904103187 * this.caretPosition < this.buffer.getCharCount(415308485)) {
         int rows = this.getVisibleRows(-58428199);
         this.setCaret(TextBuffer.offsetByLines(this.buffer, this.caretPosition * -1825638795, rows, (byte)0), extend, (short)512);
      }
   }

   /**
    * Same offset mapping and dragState switch as handleMouseDrag, used for the press event.
    */
   public void handleMousePress(int x, int y) {
      if(this.dirty && this.isFocused((byte)0)) {
         int pointX = x + this.viewX * -1159242269;
         int pointY = y + this.viewY * 1144344585;
         IntPair origin = viewOrigin(this, -857058962);
         int position = TextBuffer.positionAt(this.buffer, pointX - ((Integer)origin.first).intValue(), pointY - ((Integer)origin.second).intValue(), (byte)21);
         switch(this.dragState * 740051357) {
         case 0:
            setCaretInternal(this, this.selectionAnchor * 1141616381, position, 645367633);
            break;
         case 1:
            this.selectPair(this.findWordRange(this.preferredColumn * -622649611, -1817084855), this.findWordRange(position, -1451343247), 1383764878);
            break;
         case 2:
            this.selectPair(findLineRange(this, this.preferredColumn * -622649611, (byte)0), findLineRange(this, position, (byte)0), 1957947459);
            break;
         default:
            break;
         }
      }
   }

   /**
    * Deletes the selection, or else from the start of the word before the caret up to the caret,
    * as backspaceWord does without its guard.
    */
   public void deleteCharForward() {
      if(!this.deleteSelection(556025676) && this.caretPosition * -178140633 > 0) {
         IntPair word = this.findWordRange(this.caretPosition * -178140633 - 1, -430640536);
         int position = this.buffer.deleteRange((Integer)word.first, this.caretPosition * -178140633, 2036214745);
         fireChange(this, (byte)4);
         setCaretInternal(this, position, position, -2027557651);
      }
   }

   public void deleteWordBackAlt() {
      if(!this.deleteSelection(240833308) && this.caretPosition * -828349134 > 0) {
         IntPair word = this.findWordRange(this.caretPosition * -890381975 - 1, -150483208);
         int position = this.buffer.deleteRange((Integer)word.first, this.caretPosition * 1552132771, 2036214745);
         fireChange(this, (byte)4);
         setCaretInternal(this, position, position, -483487183);
      }
   }

   /**
    * Same word-before-caret delete as backspaceWord, without the guard.
    */
   public void deleteWordEnd() {
      if(!this.deleteSelection(87129869) && this.caretPosition * -178140633 > 0) {
         IntPair word = this.findWordRange(this.caretPosition * -178140633 - 1, -245495882);
         int position = this.buffer.deleteRange((Integer)word.first, this.caretPosition * -178140633, 2036214745);
         fireChange(this, (byte)4);
         setCaretInternal(this, position, position, 313854549);
      }
   }

   public static void deleteLineEndAlt(TextEditor editor) {
      if(editor == null) {
         editor.hasSelection();
      }

      if(!editor.deleteSelection(1917657606) && -1670898734 * editor.caretPosition < editor.buffer.getCharCount(-1390729633)) {
         IntPair word = editor.findWordRange(editor.caretPosition * 351448049, -749332780);
         int position = editor.buffer.deleteRange(editor.caretPosition * -461183321, (Integer)word.second, 2036214745);
         fireChange(editor, (byte)4);
         setCaretInternal(editor, position, position, -2061370627);
      }
   }

   /**
    * Same as typeChar without the guard, returning true even when the character is rejected.
    */
   public static boolean typeCharStatic(TextEditor editor, int ch) {
      if(editor == null) {
         editor.getViewY3();
      }

      if(editor.isCharOfMode(ch, -945420230)) {
         editor.deleteSelection(1953118021);
         CharRun run = editor.buffer.insertChar((char)ch, -178140633 * editor.caretPosition, editor.lineHeight * -1011709939, (byte)-104);
         setCaretInternal(editor, run.offset((byte)-112), run.offset((byte)-76), 744814092);
         applyScroll(editor, (byte)36);
         fireChange(editor, (byte)4);
      }

      return true;
   }

   /**
    * Same as deleteWordAfter without the guard.
    */
   public void deleteWordAfterAlt2() {
      if(!this.deleteSelection(1553377496) && -178140633 * this.caretPosition < this.buffer.getCharCount(824973701)) {
         IntPair word = this.findWordRange(this.caretPosition * -178140633, -320503291);
         int position = this.buffer.deleteRange(this.caretPosition * -178140633, (Integer)word.second, 2036214745);
         fireChange(this, (byte)4);
         setCaretInternal(this, position, position, -1510589447);
      }
   }

   /**
    * Stores context in the static ContextHolder.context field, which every instance shares rather
    * than this editor alone.
    */
   public static void setContext(Context context, byte guard) {
      try {
         ContextHolder.context = context;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "oo.av(" + ')');
      }
   }

   /**
    * Same space, newline and tab test as isWhitespace, without a guard.
    */
   public static boolean isWhitespaceStatic(TextEditor editor, int ch) {
      if(editor == null) {
         return editor.isDirty2();
      }

      return ch == 32 || 10 == ch || 9 == ch;
   }

   // Trims text beyond the column and line limits and clamps the caret and anchor.
   public static boolean applyScroll(TextEditor editor, byte guard) {
      if(editor == null) {
         editor.applyScrollInst(guard);
      }

      try {
         // With no source attached nothing is trimmed; limits take effect once applySource runs.
         if(!editor.isDirtyFlag((byte)-120)) {
            return false;
         }

         boolean trimmed = false;
         // Character limit first: everything from columnLimit to the end is deleted. Example:
         // limit 10 on 14 characters removes offsets 10..13. guard must be positive whenever a
         // trim happens.
         if(editor.buffer.getCharCount(60263366) > -751218173 * editor.columnLimit) {
            if(guard <= 0) {
               throw new IllegalStateException();
            }

            editor.buffer.deleteRange(-751218173 * editor.columnLimit, editor.buffer.getCharCount(-2062841723), 2036214745);
            trimmed = true;
         }

         // Line limit next, measured on the text already cut to the character limit.
         int maxLines = editor.getRowLimit(-421502796);
         if(editor.buffer.getLineCount(-1836721085) > maxLines) {
            // The cut starts one before the offset offsetByLines gives for maxLines lines from the
            // start and runs to the end of text.
            int cut = TextBuffer.offsetByLines(editor.buffer, 0, maxLines, (byte)0) - 1;
            editor.buffer.deleteRange(cut, editor.buffer.getCharCount(775550435), 2036214745);
            trimmed = true;
         }

         // Both ends are capped at the new length and reapplied through setCaretInternal, so
         // scroll-into-view and the selection listener run as for any caret move. Example: 8
         // characters left, caret 12, anchor 3 gives caret 8, anchor 3.
         if(trimmed) {
            if(guard <= 0) {
               throw new IllegalStateException();
            }

            int caret = editor.caretPosition * -178140633;
            int anchor = editor.selectionAnchor * 1141616381;
            int length = editor.buffer.getCharCount(-1240508642);
            if(-178140633 * editor.caretPosition > length) {
               if(guard <= 0) {
                  throw new IllegalStateException();
               }

               caret = length;
            }

            if(editor.selectionAnchor * 1141616381 > length) {
               if(guard <= 0) {
                  throw new IllegalStateException();
               }

               anchor = length;
            }

            setCaretInternal(editor, anchor, caret, -830627141);
         }

         // Callers fire the change listener when this returns true; this method does not notify by
         // itself.
         return trimmed;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "oo.cw(" + ')');
      }
   }

   /**
    * Selects the whole text, anchor at 0 and caret at the end.
    */
   public void selectAllAlt() {
      setCaretInternal(this, 0, this.buffer.getCharCount(-2080626727), -1608546634);
   }

   /**
    * Selects the whole text, anchor at 0 and caret at the end.
    */
   public void selectAllAlt2() {
      setCaretInternal(this, 0, this.buffer.getCharCount(48003458), 445832431);
   }

   /**
    * Same as moveDownLine: jumps to the end of the word that contains the character after the
    * caret.
    */
   public void moveWordRight(boolean extend) {
      if(-178140633 * this.caretPosition < this.buffer.getCharCount(-1317643842)) {
         this.setCaret((Integer)this.findWordRange(1 + -178140633 * this.caretPosition, -212111867).second, extend, (short)512);
      }
   }

   /**
    * Same as setCaretInternal without guard checks: raw storage before a source is attached, then
    * capping, scroll-into-view on caret moves and the selection listener on any change.
    */
   public boolean setCaretPos(int anchor, int caret) {
      if(!this.isDirtyFlag((byte)77)) {
         this.selectionAnchor = 1857445461 * anchor;
         this.caretPosition = 688457111 * caret;
         return false;
      } else {
         if(anchor > this.buffer.getCharCount(-169631717)) {
            anchor = this.buffer.getCharCount(93992909);
         }

         if(caret > this.buffer.getCharCount(-1332718539)) {
            caret = this.buffer.getCharCount(-292347749);
         }

         boolean changed = 1141616381 * this.selectionAnchor != anchor || -178140633 * this.caretPosition != caret;
         this.selectionAnchor = anchor * 1857445461;
         if(this.caretPosition * -178140633 != caret) {
            this.caretPosition = caret * 688457111;
            this.blinkCounter = 0;
            this.scrollIntoView((byte)54);
         }

         if(changed && null != this.selectionListener) {
            this.selectionListener.fire((byte)0);
         }

         return changed;
      }
   }

   public static boolean setFocusedStatic(TextEditor editor, boolean focus) {
      if(editor == null) {
         editor.getWrapWidth();
      }

      boolean enabled = focus && editor.editable;
      boolean changed = enabled != editor.focused;
      editor.focused = enabled;
      if(!editor.focused) {
         setCaretInternal(editor, 217733280 * editor.caretPosition, 1875052199 * editor.caretPosition, -1454713457);
      }

      return changed;
   }

   /**
    * Same as setCaretPos.
    */
   public boolean setCaretPosAlt(int anchor, int caret) {
      if(!this.isDirtyFlag((byte)60)) {
         this.selectionAnchor = 1857445461 * anchor;
         this.caretPosition = 688457111 * caret;
         return false;
      } else {
         if(anchor > this.buffer.getCharCount(-211503283)) {
            anchor = this.buffer.getCharCount(-792681093);
         }

         if(caret > this.buffer.getCharCount(-1174128320)) {
            caret = this.buffer.getCharCount(971427280);
         }

         boolean changed = 1141616381 * this.selectionAnchor != anchor || -178140633 * this.caretPosition != caret;
         this.selectionAnchor = anchor * 1857445461;
         if(this.caretPosition * -178140633 != caret) {
            this.caretPosition = caret * 688457111;
            this.blinkCounter = 0;
            this.scrollIntoView((byte)45);
         }

         if(changed && null != this.selectionListener) {
            this.selectionListener.fire((byte)0);
         }

         return changed;
      }
   }

   /**
    * Same right-arrow logic as moveEndOrRight without guards.
    */
   public void moveRightFlag(boolean extend) {
      if(this.isCaretAtSelection(1339616614) && !extend) {
         this.setCaret(Math.max(this.selectionAnchor * 1141616381, this.caretPosition * -178140633), extend, (short)512);
      } else if(-178140633 * this.caretPosition < this.buffer.getCharCount(-485964960)) {
         this.setCaret(1 + -178140633 * this.caretPosition, extend, (short)512);
      }
   }

   /**
    * Same as moveToLineStart without the guard.
    */
   public void moveToLineStartAlt(boolean extend) {
      this.setCaret((Integer)findLineRange(this, -178140633 * this.caretPosition, (byte)0).first, extend, (short)512);
   }

   /**
    * True when caret and anchor differ, that is, when some text is selected.
    */
   boolean hasSelection() {
      return this.caretPosition * -178140633 != this.selectionAnchor * 1141616381;
   }

   /**
    * Press handler. The press point becomes a text offset, or 0 before a source is attached.
    * wordSelect with extend joins the word at preferredColumn with the word under the pointer;
    * wordSelect alone selects the word under the pointer and records its start; extend alone
    * selects from preferredColumn to the point; a plain press places the caret, unless it repeats
    * the last press offset while blinkTimer is positive, in which case it selects the word when
    * nothing is selected, or the line when something is.
    */
   public void handleDragSelect(int x, int y, boolean wordSelect, boolean extend) {
      int unusedOffset = 0;
      int position;
      if(!this.dirty) {
         position = 0;
      } else {
         int pointX = x + this.viewX * -1159242269;
         int pointY = y + this.viewY * 1144344585;
         IntPair origin = viewOrigin(this, -857058962);
         position = TextBuffer.positionAt(this.buffer, pointX - ((Integer)origin.first).intValue(), pointY - ((Integer)origin.second).intValue(), (byte)30);
      }

      if(wordSelect && extend) {
         this.dragState = -1245215563;
         IntPair word = this.findWordRange(position, -1890966268);
         this.selectPair(this.findWordRange(-622649611 * this.preferredColumn, -1546989360), word, 1241765952);
      } else if(wordSelect) {
         this.dragState = -1245215563;
         IntPair word = this.findWordRange(position, -1471116322);
         setCaretInternal(this, (Integer)word.first, (Integer)word.second, -1586370691);
         this.preferredColumn = ((Integer)word.first).intValue() * -1483989667;
      } else if(extend) {
         setCaretInternal(this, -622649611 * this.preferredColumn, position, -1130106429);
      } else {
         // Example: a press at 7 places the caret and starts the timer; a second press at 7 in
         // time finds caret equal to anchor and selects the word; a third finds a selection and
         // selects the line.
         if(1304772649 * this.blinkTimer > 0 && position == -622649611 * this.preferredColumn) {
            if(this.caretPosition * -178140633 == 1141616381 * this.selectionAnchor) {
               this.dragState = -1245215563;
               IntPair word = this.findWordRange(position, -585976653);
               setCaretInternal(this, (Integer)word.first, (Integer)word.second, 1525766587);
            } else {
               this.dragState = 1804536170;
               IntPair line = findLineRange(this, position, (byte)0);
               setCaretInternal(this, (Integer)line.first, (Integer)line.second, -1395795360);
            }
         } else {
            // Plain press: character drags follow, extending from the anchor set here.
            this.dragState = 0;
            setCaretInternal(this, position, position, 341423278);
            // Recorded so a later shift-press, drag or repeat press can refer back to this offset.
            this.preferredColumn = -1483989667 * position;
         }

         // Restarted on every plain press, so the repeat window counts from the latest press.
         this.blinkTimer = 886505073;
      }
   }

   public int getSelectionAnchorScaled() {
      return this.selectionAnchor * -850648805;
   }

   /**
    * Moves to the end of text, keeping the anchor when extend is true.
    */
   public void moveToEndFlag(boolean extend) {
      this.setCaret(this.buffer.getCharCount(-1697224759), extend, (short)512);
   }

   /**
    * Returns (start, end) of the line around position: start is just after the previous '\n' or 0,
    * end is the next '\n' at or after position or the text length, so the newline itself is left
    * out. Example: "ab\ncd" at 4 gives (3, 5); at 2 gives (0, 2). guard must be 0, the value every
    * caller here passes.
    */
   public static IntPair findLineRange(TextEditor editor, int position, byte guard) {
      if(editor == null) {
         editor.findLineRangeInst(position, guard);
      }

      try {
         int length = editor.buffer.getCharCount(261759549);
         int start = 0;
         int end = length;
         int index = position;
         while(index > 0) {
            if(guard != 0) {
               throw new IllegalStateException();
            }

            if(editor.buffer.charAt(index - 1, (byte)48).character != '\n') {
               index--;
               continue;
            }

            if(guard != 0) {
               throw new IllegalStateException();
            }

            start = index;
            break;
         }

         int next = position;
         while(next < length) {
            if(guard != 0) {
               throw new IllegalStateException();
            }

            if(editor.buffer.charAt(next, (byte)83).character != '\n') {
               next++;
               continue;
            }

            if(guard != 0) {
               throw new IllegalStateException();
            }

            end = next;
            break;
         }

         return new IntPair(start, end);
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "oo.cv(" + ')');
      }
   }

   /**
    * Left-arrow behaviour: unless extending, a selection collapses to its left end, the smaller of
    * anchor and caret; otherwise the caret moves one character left, with nothing done at offset
    * 0.
    */
   public void moveLeftFlag(boolean extend) {
      if(this.isCaretAtSelection(1339616614) && !extend) {
         this.setCaret(Math.min(this.selectionAnchor * 1141616381, this.caretPosition * -178140633), extend, (short)512);
      } else if(-178140633 * this.caretPosition > 0) {
         this.setCaret(-178140633 * this.caretPosition - 1, extend, (short)512);
      }
   }

   /**
    * Same as applySource without the guard: attaches the source to both buffers, sets dirty before
    * reclamping, and reports any change.
    */
   boolean applySourceAlt(TextSource source) {
      boolean firstSource = !this.dirty;
      this.buffer.setSource(source, (short)10701);
      this.secondaryBuffer.setSource(source, (short)-16549);
      this.dirty = true;
      boolean changed = firstSource | this.setViewPosition(-1159242269 * this.viewX, 1144344585 * this.viewY, -1262070937) | setCaretInternal(this, this.selectionAnchor * 1141616381, -178140633 * this.caretPosition, -336453619);
      if(applyScroll(this, (byte)125)) {
         fireChange(this, (byte)4);
         changed = true;
      }

      return changed;
   }

   /**
    * Static form of setWrapWidth: negative widths become Integer.MAX_VALUE, both buffers get the
    * width, and a resulting trim fires the change listener.
    */
   public static boolean setWrapWidthStatic(TextEditor editor, int width) {
      if(editor == null) {
         editor.setModeAndText(width, width);
      }

      if(width < 0) {
         width = Integer.MAX_VALUE;
      }

      boolean result = width == editor.buffer.getWrapWidth((short)16256);
      editor.buffer.setWrapWidth(width, -115822686);
      editor.secondaryBuffer.setWrapWidth(width, -1272068190);
      if(applyScroll(editor, (byte)55)) {
         fireChange(editor, (byte)4);
         result = true;
      }

      return result;
   }

   /**
    * Same right-arrow logic as moveEndOrRight without guards.
    */
   public void moveRightFlag2(boolean extend) {
      if(this.isCaretAtSelection(1339616614) && !extend) {
         this.setCaret(Math.max(this.selectionAnchor * 1141616381, this.caretPosition * -178140633), extend, (short)512);
      } else if(-178140633 * this.caretPosition < this.buffer.getCharCount(740644426)) {
         this.setCaret(1 + -178140633 * this.caretPosition, extend, (short)512);
      }
   }

   /**
    * Same alignX and scaleByAlign computation as viewOrigin, without the error wrapping.
    */
   IntPair viewOriginAlt() {
      int x = TextBuffer.alignX(this.buffer, this.scrollX * -669313229, (byte)-115);
      int y = this.buffer.scaleByAlign(940467603 * this.scrollY, -1253855319);
      return new IntPair(x, y);
   }

   /**
    * Applies a wrap width exactly as setWrapWidth does: negative becomes Integer.MAX_VALUE, both
    * buffers are updated, and a trim fires the change listener.
    */
   public static boolean setSelectionStaticAlt(TextEditor editor, int width) {
      if(editor == null) {
         return editor.isDirty2();
      }

      if(width < 0) {
         width = Integer.MAX_VALUE;
      }

      boolean result = width == editor.buffer.getWrapWidth((short)16256);
      editor.buffer.setWrapWidth(width, 565893203);
      editor.secondaryBuffer.setWrapWidth(width, 289203417);
      if(applyScroll(editor, (byte)116)) {
         fireChange(editor, (byte)4);
         result = true;
      }

      return result;
   }

   /**
    * Same acceptance test as isCharOfMode without the guard checks. Example: mode 4 accepts 'k'
    * and '7' but rejects '.'.
    */
   boolean isModeCharMatch(int ch) {
      switch(this.mode * 1818353789) {
      case 1:
         return ScriptUtils.isAllowedChar((char)ch, 1513556116);
      case 2:
         return Section.isValidChar((char)ch, (short)3159);
      case 3:
         return SpaceTest.isDigit((char)ch, -150322990);
      case 4: {
         char c = (char)ch;
         if(SpaceTest.isDigit(c, -391877679)) {
            return true;
         }

         if('k' != c && c != 'K' && c != 'm' && 'M' != c && 'b' != c && c != 'B') {
            return false;
         }

         return true;
      }
      default:
         return true;
      }
   }

   public void scrollUpLineScaled() {
      this.viewY = Math.max(0, -1104478909 * this.viewY - TextBuffer.getLineHeight(this.buffer, (byte)48)) * -1568195015;
   }

   /**
    * Same as moveDownLine: jumps to the end of the word containing the character after the caret.
    */
   public void moveWordRightAlt(boolean extend) {
      if(-178140633 * this.caretPosition < this.buffer.getCharCount(-1742229273)) {
         this.setCaret((Integer)this.findWordRange(1 + -178140633 * this.caretPosition, -1936897966).second, extend, (short)512);
      }
   }

   /**
    * Same as moveDownLine.
    */
   public void moveWordRightAlt2(boolean extend) {
      if(-178140633 * this.caretPosition < this.buffer.getCharCount(120952850)) {
         this.setCaret((Integer)this.findWordRange(1 + -178140633 * this.caretPosition, -480529512).second, extend, (short)512);
      }
   }

   /**
    * Static form of pasteClipboard: filters first, replaces the selection, sets the caret from the
    * CharRun, trims, notifies, and swallows transfer failures.
    */
   public static void pasteClipboardStatic(TextEditor editor, Clipboard clipboard) {
      if(editor == null) {
         editor.deleteCharBackAlt2();
      }

      Transferable contents = clipboard.getContents(null);
      if(contents != null && contents.isDataFlavorSupported(DataFlavor.stringFlavor)) {
         try {
            String text = filterText(editor, (String)contents.getTransferData(DataFlavor.stringFlavor), (byte)103);
            editor.deleteSelection(1414031333);
            CharRun run = TextBuffer.insertText(editor.buffer, text, editor.caretPosition * -178140633, -1011709939 * editor.lineHeight, -1298723995);
            setCaretInternal(editor, run.offset((byte)-69), run.offset((byte)-57), -598797601);
            applyScroll(editor, (byte)122);
            fireChange(editor, (byte)4);
         } catch (Exception ignored) {
         }
      }
   }

   /**
    * Same as moveToLineEnd without the guard.
    */
   public void moveToLineEndAlt(boolean extend) {
      this.setCaret((Integer)findLineRange(this, this.caretPosition * -178140633, (byte)0).second, extend, (short)512);
   }

   /**
    * Steps the caret by -1 through offsetByLines, like moveLeft without the guard.
    */
   public void moveLeftOneAlt2(boolean extend) {
      if(this.caretPosition * -178140633 > 0) {
         this.setCaret(TextBuffer.offsetByLines(this.buffer, -178140633 * this.caretPosition, -1, (byte)0), extend, (short)512);
      }
   }

   public void moveRightScaled(boolean extend) {
      if(this.caretPosition * -1182874232 < this.buffer.getCharCount(-4882955)) {
         this.setCaret(TextBuffer.offsetByLines(this.buffer, this.caretPosition * 31376144, 1, (byte)0), extend, (short)512);
      }
   }

   /**
    * Same as applySource without the guard.
    */
   boolean applySourceAlt2(TextSource source) {
      boolean firstSource = !this.dirty;
      this.buffer.setSource(source, (short)-23605);
      this.secondaryBuffer.setSource(source, (short)-9402);
      this.dirty = true;
      boolean changed = firstSource | this.setViewPosition(-1159242269 * this.viewX, 1144344585 * this.viewY, -566984755) | setCaretInternal(this, this.selectionAnchor * 1141616381, -178140633 * this.caretPosition, -505123247);
      if(applyScroll(this, (byte)123)) {
         fireChange(this, (byte)4);
         changed = true;
      }

      return changed;
   }

   /**
    * Steps the caret by +1 through offsetByLines, like moveRight without the guard.
    */
   public void moveRightOneAlt4(boolean extend) {
      if(this.caretPosition * -178140633 < this.buffer.getCharCount(-928355450)) {
         this.setCaret(TextBuffer.offsetByLines(this.buffer, this.caretPosition * -178140633, 1, (byte)0), extend, (short)512);
      }
   }

   /**
    * Same as pageUp without the guard: steps back by getVisibleRows lines unless the caret is at
    * 0.
    */
   public void pageUpInst(boolean extend) {
      if(this.caretPosition * -178140633 > 0) {
         int rows = this.getVisibleRows(1000804192);
         this.setCaret(TextBuffer.offsetByLines(this.buffer, -178140633 * this.caretPosition, -rows, (byte)0), extend, (short)512);
      }
   }

   public void pageUpScaled(boolean extend) {
      if(this.caretPosition * -691918930 > 0) {
         int rows = this.getVisibleRows(-413005239);
         this.setCaret(TextBuffer.offsetByLines(this.buffer, -178140633 * this.caretPosition, -rows, (byte)0), extend, (short)512);
      }
   }

   /**
    * Steps the caret back by getVisibleRows lines, the same move as pageUpInst.
    */
   public void pageDownAlt4(boolean extend) {
      if(this.caretPosition * -178140633 > 0) {
         int rows = this.getVisibleRows(750742245);
         this.setCaret(TextBuffer.offsetByLines(this.buffer, -178140633 * this.caretPosition, -rows, (byte)0), extend, (short)512);
      }
   }

   /**
    * Returns the primary buffer itself, so changes made through it skip this editor's filtering,
    * clamping and notifications.
    */
   public static TextBuffer getBuffer(TextEditor editor, int guard) {
      if(editor == null) {
         editor.getBuffer2(guard);
      }

      try {
         return editor.buffer;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "oo.bh(" + ')');
      }
   }

   /**
    * Same left-arrow logic as moveLeftFlag.
    */
   public void moveLeftFlagAlt(boolean extend) {
      if(this.isCaretAtSelection(1339616614) && !extend) {
         this.setCaret(Math.min(this.selectionAnchor * 1141616381, this.caretPosition * -178140633), extend, (short)512);
      } else if(-178140633 * this.caretPosition > 0) {
         this.setCaret(-178140633 * this.caretPosition - 1, extend, (short)512);
      }
   }

   /**
    * Static form of handleMouseDrag, with the same dirty and focus checks and the same dragState
    * switch.
    */
   public static void handleMouseDragStatic(TextEditor editor, int x, int y) {
      if(editor.dirty && editor.isFocused((byte)0)) {
         int pointX = x + editor.viewX * -1159242269;
         int pointY = y + editor.viewY * 1144344585;
         IntPair origin = viewOrigin(editor, -857058962);
         int position = TextBuffer.positionAt(editor.buffer, pointX - ((Integer)origin.first).intValue(), pointY - ((Integer)origin.second).intValue(), (byte)115);
         switch(editor.dragState * 740051357) {
         case 0:
            setCaretInternal(editor, editor.selectionAnchor * 1141616381, position, 1396656563);
            break;
         case 1:
            editor.selectPair(editor.findWordRange(editor.preferredColumn * -622649611, -310457765), editor.findWordRange(position, -896519161), 1873704369);
            break;
         case 2:
            editor.selectPair(findLineRange(editor, editor.preferredColumn * -622649611, (byte)0), findLineRange(editor, position, (byte)0), 1748387019);
            break;
         default:
            break;
         }
      }
   }

   public void moveToPosPageScaled(boolean extend) {
      IntPair caret = TextBuffer.getRange(this.buffer, 0, -178140633 * this.caretPosition, -2089398712).toIntPair(726888077);
      this.setCaret(TextBuffer.positionAt(this.buffer, (Integer)caret.first, 1144344585 * this.viewY + 1733174818 * this.scrollY, (byte)88), extend, (short)512);
   }

   /**
    * Returns buffer.getLeftPadding, the same value getLeftPaddingValue returns.
    */
   public int getBufferRows() {
      return this.buffer.getLeftPadding(-1268663874);
   }

   /**
    * True when the buffer's line limit is above 1, like hasMultipleRows.
    */
   public boolean hasMultipleRows2() {
      return this.getRowLimit(-197323194) > 1;
   }

   /**
    * Same press handling as handleDragSelect: offset mapping, word, extend and repeat-press
    * branches, and the blinkTimer restart.
    */
   public void handleDragSelectAlt(int x, int y, boolean wordSelect, boolean extend) {
      int unusedOffset = 0;
      int position;
      if(!this.dirty) {
         position = 0;
      } else {
         int pointX = x + this.viewX * -1159242269;
         int pointY = y + this.viewY * 1144344585;
         IntPair origin = viewOrigin(this, -857058962);
         position = TextBuffer.positionAt(this.buffer, pointX - ((Integer)origin.first).intValue(), pointY - ((Integer)origin.second).intValue(), (byte)45);
      }

      if(wordSelect && extend) {
         this.dragState = -1245215563;
         IntPair word = this.findWordRange(position, -1076182299);
         this.selectPair(this.findWordRange(-622649611 * this.preferredColumn, -1461703263), word, 1880136963);
      } else if(wordSelect) {
         this.dragState = -1245215563;
         IntPair word = this.findWordRange(position, -1829122104);
         setCaretInternal(this, (Integer)word.first, (Integer)word.second, -904577882);
         this.preferredColumn = ((Integer)word.first).intValue() * -1483989667;
      } else if(extend) {
         setCaretInternal(this, -622649611 * this.preferredColumn, position, 1140610181);
      } else {
         if(1304772649 * this.blinkTimer > 0 && position == -622649611 * this.preferredColumn) {
            if(this.caretPosition * -178140633 == 1141616381 * this.selectionAnchor) {
               this.dragState = -1245215563;
               IntPair word = this.findWordRange(position, -1740923641);
               setCaretInternal(this, (Integer)word.first, (Integer)word.second, 1278687833);
            } else {
               this.dragState = 1804536170;
               IntPair line = findLineRange(this, position, (byte)0);
               setCaretInternal(this, (Integer)line.first, (Integer)line.second, -635742187);
            }
         } else {
            this.dragState = 0;
            setCaretInternal(this, position, position, -716475561);
            this.preferredColumn = -1483989667 * position;
         }

         this.blinkTimer = 886505073;
      }
   }

   /**
    * Same press handling as handleDragSelect.
    */
   public void handleDragSelectAlt2(int x, int y, boolean wordSelect, boolean extend) {
      int unusedOffset = 0;
      int position;
      if(!this.dirty) {
         position = 0;
      } else {
         int pointX = x + this.viewX * -1159242269;
         int pointY = y + this.viewY * 1144344585;
         IntPair origin = viewOrigin(this, -857058962);
         position = TextBuffer.positionAt(this.buffer, pointX - ((Integer)origin.first).intValue(), pointY - ((Integer)origin.second).intValue(), (byte)66);
      }

      if(wordSelect && extend) {
         this.dragState = -1245215563;
         IntPair word = this.findWordRange(position, -1287023900);
         this.selectPair(this.findWordRange(-622649611 * this.preferredColumn, -41373325), word, 1599375458);
      } else if(wordSelect) {
         this.dragState = -1245215563;
         IntPair word = this.findWordRange(position, -98419696);
         setCaretInternal(this, (Integer)word.first, (Integer)word.second, -1995300128);
         this.preferredColumn = ((Integer)word.first).intValue() * -1483989667;
      } else if(extend) {
         setCaretInternal(this, -622649611 * this.preferredColumn, position, -236903702);
      } else {
         if(1304772649 * this.blinkTimer > 0 && position == -622649611 * this.preferredColumn) {
            if(this.caretPosition * -178140633 == 1141616381 * this.selectionAnchor) {
               this.dragState = -1245215563;
               IntPair word = this.findWordRange(position, -423115171);
               setCaretInternal(this, (Integer)word.first, (Integer)word.second, -1993339591);
            } else {
               this.dragState = 1804536170;
               IntPair line = findLineRange(this, position, (byte)0);
               setCaretInternal(this, (Integer)line.first, (Integer)line.second, 664486391);
            }
         } else {
            this.dragState = 0;
            setCaretInternal(this, position, position, 1830327259);
            this.preferredColumn = -1483989667 * position;
         }

         this.blinkTimer = 886505073;
      }
   }

   public static void setChangeListenerStatic(TextEditor editor, Action listener, int guard) {
      if(editor == null) {
         editor.setChangeListenerAlt(listener, guard);
      }

      try {
         editor.changeListener = listener;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "oo.bd(" + ')');
      }
   }

   /**
    * Same as typeChar without the guard; returns true whether or not the character was accepted.
    */
   public static boolean typeCharStatic2(TextEditor editor, int ch) {
      if(editor == null) {
         editor.getWrapWidth2();
      }

      if(editor.isCharOfMode(ch, -945420230)) {
         editor.deleteSelection(69906268);
         CharRun run = editor.buffer.insertChar((char)ch, -178140633 * editor.caretPosition, editor.lineHeight * -1011709939, (byte)-30);
         setCaretInternal(editor, run.offset((byte)-15), run.offset((byte)-88), 946973497);
         applyScroll(editor, (byte)33);
         fireChange(editor, (byte)4);
      }

      return true;
   }

   /**
    * Same offset mapping and dragState switch as handleMouseDrag.
    */
   public void handleMouseDragScaled(int x, int y) {
      if(this.dirty && this.isFocused((byte)0)) {
         int pointX = x + this.viewX * -1159242269;
         int pointY = y + this.viewY * 1144344585;
         IntPair origin = viewOrigin(this, -857058962);
         int position = TextBuffer.positionAt(this.buffer, pointX - ((Integer)origin.first).intValue(), pointY - ((Integer)origin.second).intValue(), (byte)24);
         switch(this.dragState * 740051357) {
         case 0:
            setCaretInternal(this, this.selectionAnchor * 1141616381, position, 1170225695);
            break;
         case 1:
            this.selectPair(this.findWordRange(this.preferredColumn * -622649611, -921947108), this.findWordRange(position, -410398510), 1528419640);
            break;
         case 2:
            this.selectPair(findLineRange(this, this.preferredColumn * -622649611, (byte)0), findLineRange(this, position, (byte)0), 2092891734);
            break;
         default:
            break;
         }
      }
   }

   /**
    * Same jump to the end of the next word as moveDownLine; guard must be below -491496163 when a
    * move is possible.
    */
   public void moveWordRightChecked(boolean extend, int guard) {
      try {
         if(-178140633 * this.caretPosition < this.buffer.getCharCount(-1578456153)) {
            if(guard >= -491496163) {
               throw new IllegalStateException();
            }

            this.setCaret((Integer)this.findWordRange(1 + -178140633 * this.caretPosition, -113163377).second, extend, (short)512);
         }
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "oo.bz(" + ')');
      }
   }

   /**
    * Same one-line scroll down as clampViewYStatic.
    */
   public void clampViewYAlt3() {
      this.viewY = Math.min(Math.max(0, TextBuffer.getTextHeight(this.buffer, (byte)46) - 940467603 * this.scrollY), this.viewY * 1144344585 + TextBuffer.getLineHeight(this.buffer, (byte)-86)) * -1568195015;
   }

   /**
    * Moves to the end of text, keeping the anchor when extend is true.
    */
   public static void moveToEndStatic(TextEditor editor, boolean extend) {
      editor.setCaret(editor.buffer.getCharCount(-2050779483), extend, (short)512);
   }

   /**
    * Same as cutSelection without a guard: copy first, then delete, only when something is
    * selected.
    */
   public void cutSelectionAlt(Clipboard clipboard) {
      if(this.isCaretAtSelection(1339616614)) {
         this.copySelection(clipboard, (byte)-32);
         this.deleteSelection(1634396861);
      }
   }

   /**
    * True when the buffer's line limit is above 1.
    */
   public static boolean hasMultipleRowsStatic(TextEditor editor, int guard) {
      if(editor == null) {
         editor.hasMultipleRowsChecked(guard);
      }

      try {
         return editor.getRowLimit(-1661104908) > 1;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "oo.cz(" + ')');
      }
   }

   /**
    * Same as handleMouseDrag, but returns early unless guard is -658285040 once a source is
    * attached.
    */
   public void handleMouseDragChecked(int x, int y, int guard) {
      try {
         if(this.dirty) {
            if(guard != -658285040) {
               return;
            }

            if(this.isFocused((byte)0)) {
               if(guard != -658285040) {
                  throw new IllegalStateException();
               }

               int pointX = x + this.viewX * -1159242269;
               int pointY = y + this.viewY * 1144344585;
               IntPair origin = viewOrigin(this, -857058962);
               int position = TextBuffer.positionAt(this.buffer, pointX - ((Integer)origin.first).intValue(), pointY - ((Integer)origin.second).intValue(), (byte)58);
               switch(this.dragState * 740051357) {
               case 0:
                  setCaretInternal(this, this.selectionAnchor * 1141616381, position, 713137299);
                  break;
               case 1:
                  this.selectPair(this.findWordRange(this.preferredColumn * -622649611, -932064271), this.findWordRange(position, -177996682), 1442738866);
                  break;
               case 2:
                  this.selectPair(findLineRange(this, this.preferredColumn * -622649611, (byte)0), findLineRange(this, position, (byte)0), 1977416171);
                  break;
               default:
                  break;
               }
            }
         }
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "oo.ba(" + ')');
      }
   }

   // Keeps only the characters the current input mode accepts.
   public static String filterText(TextEditor editor, String text, byte guard) {
      if(editor == null) {
         return editor.filterTextInst(text, guard);
      }

      try {
         // Sized to the input so the all-accepted case needs no regrowth; empty text returns an
         // empty string without the guard being checked.
         StringBuilder builder = new StringBuilder(text.length());

         for(int i = 0; i < text.length(); ++i) {
            // guard must exceed 1 whenever text is non-empty.
            if(guard <= 1) {
               throw new IllegalStateException();
            }

            char c = text.charAt(i);
            // Example: mode 3 on "a1b2" keeps "12".
            if(editor.isCharOfMode(c, -945420230)) {
               if(guard <= 1) {
                  throw new IllegalStateException();
               }

               builder.append(c);
            }
         }

         return builder.toString();
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "oo.cf(" + ')');
      }
   }

   public static int getWrapWidthFieldStatic(TextEditor editor, byte guard) {
      if(editor == null) {
         editor.getModeValue(guard);
      }

      try {
         return editor.wrapWidth * -2025484615;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "oo.cs(" + ')');
      }
   }

   /**
    * Same as moveToPosPage without the guard: hit-tests at the caret's x on the bottom edge of the
    * viewport.
    */
   public static void moveToPosStatic2(TextEditor editor, boolean extend) {
      IntPair caret = TextBuffer.getRange(editor.buffer, 0, -178140633 * editor.caretPosition, -1953067929).toIntPair(726888077);
      editor.setCaret(TextBuffer.positionAt(editor.buffer, (Integer)caret.first, 1144344585 * editor.viewY + 940467603 * editor.scrollY, (byte)125), extend, (short)512);
   }

   /**
    * Left-arrow behaviour, the same as moveLeftFlag: collapses a selection to its smaller end
    * unless extending, otherwise moves one character left. guard must be below 605996841 when
    * anything moves.
    */
   public static void pageDown(TextEditor editor, boolean extend, int guard) {
      if(editor == null) {
         editor.moveToDocEndAlt(extend, guard);
      }

      try {
         if(editor.isCaretAtSelection(1339616614) && !extend) {
            if(guard >= 605996841) {
               throw new IllegalStateException();
            }

            editor.setCaret(Math.min(editor.selectionAnchor * 1141616381, editor.caretPosition * -178140633), extend, (short)512);
         } else if(-178140633 * editor.caretPosition > 0) {
            if(guard >= 605996841) {
               throw new IllegalStateException();
            }

            editor.setCaret(-178140633 * editor.caretPosition - 1, extend, (short)512);
         }
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "oo.bo(" + ')');
      }
   }

   /**
    * Selected range from anchor to caret, in that order, as TextBuffer.getRange returns it.
    */
   public TextRange getRange(int guard) {
      try {
         return TextBuffer.getRange(this.buffer, this.selectionAnchor * 1141616381, this.caretPosition * -178140633, -1891460678);
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "oo.bc(" + ')');
      }
   }

   /**
    * After this, caret and view setters store raw values and applyScroll stops trimming until
    * applySource runs again.
    */
   public void clearDirty(int guard) {
      try {
         this.dirty = false;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "oo.as(" + ')');
      }
   }

   /**
    * Scrolls up by one line height, stopping at 0.
    */
   public void scrollUpLineAlt2() {
      this.viewY = Math.max(0, 1144344585 * this.viewY - TextBuffer.getLineHeight(this.buffer, (byte)-28)) * -1568195015;
   }

   /**
    * Fires the change listener when one is set, without a guard.
    */
   void notifyChangeAlt() {
      if(null != this.changeListener) {
         this.changeListener.fire((byte)0);
      }
   }

   /**
    * Fires the change listener when one is set, without a guard.
    */
   void notifyChangeAlt2() {
      if(null != this.changeListener) {
         this.changeListener.fire((byte)0);
      }
   }

   /**
    * Same as deleteForward without the guard.
    */
   public void deleteForwardAlt2() {
      if(!this.deleteSelection(559322984) && -178140633 * this.caretPosition < this.buffer.getCharCount(-110614786)) {
         int position = TextBuffer.deleteCharAt(this.buffer, -178140633 * this.caretPosition, (byte)21);
         fireChange(this, (byte)4);
         setCaretInternal(this, position, position, 1561423139);
      }
   }

   /**
    * Advances the blink phase by one step modulo 60 and counts blinkTimer down while it is
    * positive. Example: phase 59 wraps to 0, which shows the caret again.
    */
   void tickBlink() {
      this.blinkCounter = (this.blinkCounter * 480497051 + 1) % 60 * -1269182317;
      if(1304772649 * this.blinkTimer > 0) {
         this.blinkTimer -= 2097044505;
      }
   }

   public void setSelectionListenerAlt(Action listener) {
      this.selectionListener = listener;
   }

   public void setSelectionListenerAlt2(Action listener) {
      this.selectionListener = listener;
   }

   /**
    * Sets anchor and caret together. Before a source is attached both are stored as given and it
    * returns false. Afterwards each is capped at the text length, though negatives are not raised;
    * the anchor is stored, only a real caret move resets the blink phase and scrolls into view,
    * and the selection listener fires when either end changed, which is also the result. Example:
    * 10 characters, anchor 12, caret 3 gives anchor 10, caret 3. guard -1615601984 is rejected.
    */
   public static boolean setCaretInternal(TextEditor editor, int anchor, int caret, int guard) {
      if(editor == null) {
         return editor.setCaretIfValidInst(anchor, anchor, anchor);
      }

      try {
         if(!editor.isDirtyFlag((byte)9)) {
            if(guard == -1615601984) {
               throw new IllegalStateException();
            }

            editor.selectionAnchor = 1857445461 * anchor;
            editor.caretPosition = 688457111 * caret;
            return false;
         }

         if(anchor > editor.buffer.getCharCount(-198914825)) {
            if(guard == -1615601984) {
               throw new IllegalStateException();
            }

            anchor = editor.buffer.getCharCount(385164401);
         }

         if(caret > editor.buffer.getCharCount(-1354110037)) {
            if(guard == -1615601984) {
               throw new IllegalStateException();
            }

            caret = editor.buffer.getCharCount(-1445845708);
         }

         boolean changed;
         if(1141616381 * editor.selectionAnchor == anchor) {
            if(guard == -1615601984) {
               throw new IllegalStateException();
            }

            if(-178140633 * editor.caretPosition == caret) {
               changed = false;
            } else {
               if(guard == -1615601984) {
                  throw new IllegalStateException();
               }

               changed = true;
            }
         } else {
            changed = true;
         }

         editor.selectionAnchor = anchor * 1857445461;
         if(editor.caretPosition * -178140633 != caret) {
            if(guard == -1615601984) {
               throw new IllegalStateException();
            }

            editor.caretPosition = caret * 688457111;
            editor.blinkCounter = 0;
            // Scrolling only on caret moves keeps an anchor-only change from shifting the view.
            editor.scrollIntoView((byte)96);
         }

         if(changed) {
            if(guard == -1615601984) {
               throw new IllegalStateException();
            }

            if(null != editor.selectionListener) {
               if(guard == -1615601984) {
                  throw new IllegalStateException();
               }

               editor.selectionListener.fire((byte)0);
            }
         }

         return changed;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "oo.am(" + ')');
      }
   }

   /**
    * Same as copySelection without a guard: copies a non-empty selection to the clipboard.
    */
   public void copySelectionAlt(Clipboard clipboard) {
      TextRange range = TextBuffer.getRange(this.buffer, this.selectionAnchor * 1141616381, -178140633 * this.caretPosition, -1939658376);
      if(!TextRange.isEmptyRange(range, -2146954147)) {
         String text = range.text((byte)106);
         if(!text.isEmpty()) {
            clipboard.setContents(new StringSelection(text), null);
         }
      }
   }

   void scrollIntoViewAlt() {
      IntPair caret = TextBuffer.getRange(this.buffer, 0, -178140633 * this.caretPosition, -2032501293).toIntPair(726888077);
      int rowHeight = TextBuffer.getLineHeight(this.buffer, (byte)-2);
      int left = ((Integer)caret.first).intValue() - 10;
      int right = 20 + left;
      int top = ((Integer)caret.second).intValue() - 3;
      int bottom = 6 + top + rowHeight;
      int viewLeft = this.viewX * -1159242269;
      int viewRight = -669313229 * this.scrollX + viewLeft;
      int viewTop = this.viewY * 1144344585;
      int viewBottom = viewTop + 940467603 * this.scrollY;
      int newX = this.viewX * -1159242269;
      int newY = 1144344585 * this.viewY;
      if(left < viewLeft) {
         newX = left;
      } else if(right > viewRight) {
         newX = right - this.scrollX * -1469121797;
      }

      if(top < viewTop) {
         newY = top;
      } else if(bottom > viewBottom) {
         newY = bottom - this.scrollY * 940467603;
      }

      this.setViewPosition(newX, newY, -2110734514);
   }

   /**
    * Returns secondaryBuffer itself, so callers can change it directly.
    */
   public TextBuffer getSecondaryBuffer2() {
      return this.secondaryBuffer;
   }

   public TextBuffer getSecondaryBuffer3() {
      return this.secondaryBuffer;
   }

   public boolean isFocusedAlt() {
      return this.focused;
   }

   public static void moveRightFlagStatic(TextEditor editor, boolean extend) {
      if(editor.caretPosition * -178140633 > 0) {
         editor.setCaret((Integer)editor.findWordRange(editor.caretPosition * 1893700259 - 1, -854765246).first, extend, (short)512);
      }
   }

   /**
    * Same as setMaxLinesValue with a guard: sets the line limit and trims at once; guard must be
    * -1088391311 when text is cut.
    */
   public boolean setMaxLines(int value, int guard) {
      try {
         this.buffer.setMaxLines(value, 725897664);
         if(applyScroll(this, (byte)82)) {
            if(guard != -1088391311) {
               throw new IllegalStateException();
            }

            fireChange(this, (byte)4);
            return true;
         }

         return false;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "oo.ap(" + ')');
      }
   }

   public boolean isEditable2() {
      return this.editable;
   }

   public boolean isEditable3() {
      return this.editable;
   }

   /**
    * Same as moveToLineEnd without the guard.
    */
   public void moveToLineEndAlt2(boolean extend) {
      this.setCaret((Integer)findLineRange(this, this.caretPosition * -178140633, (byte)0).second, extend, (short)512);
   }

   public boolean isCaretVisibleAlt() {
      return this.isFocused((byte)0) && this.blinkCounter * 725008096 % 60 < 30;
   }

   /**
    * Same as setWrapWidth without a guard.
    */
   public boolean setWrapWidthAlt(int width) {
      if(width < 0) {
         width = Integer.MAX_VALUE;
      }

      boolean result = width == this.buffer.getWrapWidth((short)16256);
      this.buffer.setWrapWidth(width, 682726676);
      this.secondaryBuffer.setWrapWidth(width, -937318705);
      if(applyScroll(this, (byte)29)) {
         fireChange(this, (byte)4);
         result = true;
      }

      return result;
   }

   public int getCaretPosition2() {
      return this.caretPosition * -178140633;
   }

   /**
    * Static form of pasteClipboard with the same filter, replace, trim and notify sequence.
    */
   public static void pasteClipboardStatic2(TextEditor editor, Clipboard clipboard) {
      if(editor == null) {
         editor.getMode();
      }

      Transferable contents = clipboard.getContents(null);
      if(contents != null && contents.isDataFlavorSupported(DataFlavor.stringFlavor)) {
         try {
            String text = filterText(editor, (String)contents.getTransferData(DataFlavor.stringFlavor), (byte)15);
            editor.deleteSelection(-69460205);
            CharRun run = TextBuffer.insertText(editor.buffer, text, editor.caretPosition * -178140633, -1011709939 * editor.lineHeight, -1335903508);
            setCaretInternal(editor, run.offset((byte)-6), run.offset((byte)-33), -32152716);
            applyScroll(editor, (byte)65);
            fireChange(editor, (byte)4);
         } catch (Exception ignored) {
         }
      }
   }

   public int getCaretPositionAlt() {
      return this.caretPosition * -178140633;
   }

   public int getSelectionAnchor2() {
      return this.selectionAnchor * 1141616381;
   }

   public boolean isFocusedAlt2() {
      return this.focused;
   }

   /**
    * Sets the line limit without trimming; surplus lines remain until applyScroll next runs, for
    * example on the next edit.
    */
   public void setMaxLinesAlt(int value) {
      this.buffer.setMaxLines(value, -308762777);
   }

   public boolean isDirtyAlt() {
      return this.dirty;
   }

   /**
    * Forwards both values to TextBuffer.setAlignment when each lies in 0..2, otherwise returns
    * false.
    */
   public boolean isModeRangeValid3(int horizontal, int vertical) {
      int valid = 1;
      if(horizontal < 0 || horizontal > 2) {
         valid = 0;
      }

      if(vertical < 0 || vertical > 2) {
         valid = 0;
      }

      if(valid != 0) {
         return TextBuffer.setAlignment(this.buffer, horizontal, vertical, 283423261);
      } else {
         return false;
      }
   }

   public int getViewYScaled2() {
      return 868418383 * this.viewY;
   }

   public int getViewY3() {
      return 1144344585 * this.viewY;
   }

   public int getWrapWidth2() {
      return this.buffer.getWrapWidth((short)16256);
   }

   public void moveRightPlain(boolean extend) {
      if(this.caretPosition * -178140633 < this.buffer.getCharCount(-1666318625)) {
         this.setCaret(TextBuffer.offsetByLines(this.buffer, this.caretPosition * 815138615, 1, (byte)0), extend, (short)512);
      }
   }

   public int getWrapWidth3() {
      return this.buffer.getWrapWidth((short)16256);
   }

   public int getWrapWidth4() {
      return this.buffer.getWrapWidth((short)16256);
   }

   public int getRowLimit2() {
      return this.buffer.getMaxLines(-1180180008);
   }

   public int getWrapWidthField() {
      return this.wrapWidth * -2025484615;
   }

   /**
    * Stores value in wrapWidth only; the buffers' wrap widths are left unchanged.
    */
   public void setWrapWidthFieldAlt(int value) {
      this.wrapWidth = value * 563353481;
   }

   public void setWrapWidthFieldAlt2(int value) {
      this.wrapWidth = value * 563353481;
   }

   public int getTopPadding() {
      return this.buffer.getTopPadding(-1009954545);
   }

   /**
    * Same as setColumnLimit with a guard that must exceed -749341264 when text is cut.
    */
   public boolean setColumnLimitChecked(int limit, int guard) {
      try {
         this.columnLimit = limit * -2139658069;
         if(applyScroll(this, (byte)27)) {
            if(guard <= -749341264) {
               throw new IllegalStateException();
            }

            fireChange(this, (byte)4);
            return true;
         }

         return false;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "oo.ay(" + ')');
      }
   }

   public int getTopPadding2() {
      return this.buffer.getTopPadding(-1875234819);
   }

   public int getModeAlt() {
      return -1392630018 * this.mode;
   }

   public int getMode() {
      return 1818353789 * this.mode;
   }

   /**
    * Same press logic as handleDragSelect with guard -1718147780; with any other guard a
    * wordSelect press returns without selecting and the other branches throw once a check is
    * reached.
    */
   public void handleClick(int x, int y, boolean wordSelect, boolean extend, int guard) {
      try {
         int unusedOffset = 0;
         int position;
         if(!this.dirty) {
            if(guard != -1718147780) {
               throw new IllegalStateException();
            }

            position = 0;
         } else {
            int pointX = x + this.viewX * -1159242269;
            int pointY = y + this.viewY * 1144344585;
            IntPair origin = viewOrigin(this, -857058962);
            position = TextBuffer.positionAt(this.buffer, pointX - ((Integer)origin.first).intValue(), pointY - ((Integer)origin.second).intValue(), (byte)43);
         }

         if(wordSelect) {
            if(guard != -1718147780) {
               return;
            }

            if(extend) {
               this.dragState = -1245215563;
               IntPair word = this.findWordRange(position, -1542439922);
               this.selectPair(this.findWordRange(-622649611 * this.preferredColumn, -2013539934), word, 1577288369);
               return;
            }
         }

         if(wordSelect) {
            this.dragState = -1245215563;
            IntPair word = this.findWordRange(position, -1780201923);
            setCaretInternal(this, (Integer)word.first, (Integer)word.second, -1475607633);
            this.preferredColumn = ((Integer)word.first).intValue() * -1483989667;
         } else if(extend) {
            setCaretInternal(this, -622649611 * this.preferredColumn, position, -456398798);
         } else {
            // Repeat press inside the timer window: the word or line branch below replaces the
            // caret placement.
            if(1304772649 * this.blinkTimer > 0) {
               if(guard != -1718147780) {
                  throw new IllegalStateException();
               }

               if(position == -622649611 * this.preferredColumn) {
                  if(this.caretPosition * -178140633 == 1141616381 * this.selectionAnchor) {
                     if(guard != -1718147780) {
                        throw new IllegalStateException();
                     }

                     this.dragState = -1245215563;
                     IntPair word = this.findWordRange(position, -407152589);
                     setCaretInternal(this, (Integer)word.first, (Integer)word.second, 1160127657);
                  } else {
                     this.dragState = 1804536170;
                     IntPair line = findLineRange(this, position, (byte)0);
                     setCaretInternal(this, (Integer)line.first, (Integer)line.second, -709828713);
                  }
               } else {
                  this.dragState = 0;
                  setCaretInternal(this, position, position, -102242165);
                  this.preferredColumn = -1483989667 * position;
               }
            } else {
               this.dragState = 0;
               setCaretInternal(this, position, position, -102242165);
               this.preferredColumn = -1483989667 * position;
            }

            this.blinkTimer = 886505073;
         }
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "oo.bu(" + ')');
      }
   }

   /**
    * True when caret and anchor differ, meaning a selection exists; the delete commands use it to
    * choose between removing a range and removing a character or word. guard must be 1339616614
    * when they differ, the value every caller here passes.
    */
   boolean isCaretAtSelection(int guard) {
      try {
         boolean differs;
         if(this.caretPosition * -178140633 != this.selectionAnchor * 1141616381) {
            if(guard != 1339616614) {
               throw new IllegalStateException();
            }

            differs = true;
         } else {
            differs = false;
         }

         return differs;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "oo.ci(" + ')');
      }
   }

   /**
    * Static form of applySource without a guard, with dirty set before the reclamping calls.
    */
   public static boolean applySourceStatic(TextEditor editor, TextSource source) {
      boolean firstSource = !editor.dirty;
      editor.buffer.setSource(source, (short)9811);
      editor.secondaryBuffer.setSource(source, (short)8403);
      editor.dirty = true;
      boolean changed = firstSource | editor.setViewPosition(-1159242269 * editor.viewX, 1144344585 * editor.viewY, -504814327) | setCaretInternal(editor, editor.selectionAnchor * 1141616381, -178140633 * editor.caretPosition, 466229862);
      if(applyScroll(editor, (byte)53)) {
         fireChange(editor, (byte)4);
         changed = true;
      }

      return changed;
   }

   public int getLeftPadding2() {
      return this.buffer.getLeftPadding(-1832745790);
   }

   /**
    * Same as backspace without the guard.
    */
   public static void deleteCharBackStatic(TextEditor editor) {
      if(editor == null) {
         editor.selectAllAlt();
      }

      if(!editor.deleteSelection(861106329) && -178140633 * editor.caretPosition > 0) {
         int position = TextBuffer.deleteCharAt(editor.buffer, editor.caretPosition * -178140633 - 1, (byte)21);
         fireChange(editor, (byte)4);
         setCaretInternal(editor, position, position, 2064873094);
      }
   }

   public TextRange getSelectedRange() {
      return TextBuffer.getRange(this.buffer, this.selectionAnchor * 1141616381, this.caretPosition * -178140633, -1780949591);
   }

   /**
    * Scrolls up by one line height, stopping at 0.
    */
   public void clampViewYUp(byte guard) {
      try {
         this.viewY = Math.max(0, 1144344585 * this.viewY - TextBuffer.getLineHeight(this.buffer, (byte)-71)) * -1568195015;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "oo.bf(" + ')');
      }
   }

   void notifyChangeAlt3() {
      if(null != this.changeListener) {
         this.changeListener.fire((byte)0);
      }
   }

   boolean hasSelectionAlt() {
      return this.caretPosition * -178140633 != this.selectionAnchor * 1141616381;
   }

   public int getCaretPosition(int guard) {
      try {
         return this.caretPosition * -178140633;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "oo.character(" + ')');
      }
   }

   /**
    * Same mode filter as filterText without the guard.
    */
   String filterTextAlt(String text) {
      StringBuilder builder = new StringBuilder(text.length());

      for(int i = 0; i < text.length(); ++i) {
         char c = text.charAt(i);
         if(this.isCharOfMode(c, -945420230)) {
            builder.append(c);
         }
      }

      return builder.toString();
   }

   /**
    * Same direction-aware union of two ranges as selectPair, without the guard.
    */
   void selectPairAlt(IntPair from, IntPair to) {
      if(((Integer)to.first).intValue() < ((Integer)from.first).intValue()) {
         setCaretInternal(this, (Integer)from.second, (Integer)to.first, 1338021787);
      } else {
         setCaretInternal(this, (Integer)from.first, (Integer)to.second, -1575496794);
      }
   }

   /**
    * Same as selectPairAlt.
    */
   void selectPairAlt2(IntPair from, IntPair to) {
      if(((Integer)to.first).intValue() < ((Integer)from.first).intValue()) {
         setCaretInternal(this, (Integer)from.second, (Integer)to.first, 1843829061);
      } else {
         setCaretInternal(this, (Integer)from.first, (Integer)to.second, -1184461867);
      }
   }

   /**
    * Same scan as findWordRange written with for loops: start after the nearest whitespace to the
    * left, end at the nearest whitespace to the right.
    */
   IntPair findWordRangeAlt(int position) {
      int length = this.buffer.getCharCount(12159716);
      int start = 0;
      int end = length;

      for(int i = position; i > 0; --i) {
         if(this.isWhitespace(this.buffer.charAt(i - 1, (byte)20).character, 1176628948)) {
            start = i;
            break;
         }
      }

      for(int i = position; i < length; ++i) {
         if(this.isWhitespace(this.buffer.charAt(i, (byte)26).character, 2063924824)) {
            end = i;
            break;
         }
      }

      return new IntPair(start, end);
   }

   /**
    * Same as findWordRangeAlt.
    */
   IntPair findWordRangeAlt2(int position) {
      int length = this.buffer.getCharCount(-2072004656);
      int start = 0;
      int end = length;

      for(int i = position; i > 0; --i) {
         if(this.isWhitespace(this.buffer.charAt(i - 1, (byte)112).character, 541943073)) {
            start = i;
            break;
         }
      }

      for(int i = position; i < length; ++i) {
         if(this.isWhitespace(this.buffer.charAt(i, (byte)78).character, 737029607)) {
            end = i;
            break;
         }
      }

      return new IntPair(start, end);
   }

   /**
    * Same as findWordRangeAlt.
    */
   IntPair findWordRangeAlt3(int position) {
      int length = this.buffer.getCharCount(-1572561403);
      int start = 0;
      int end = length;

      for(int i = position; i > 0; --i) {
         if(this.isWhitespace(this.buffer.charAt(i - 1, (byte)116).character, 826725365)) {
            start = i;
            break;
         }
      }

      for(int i = position; i < length; ++i) {
         if(this.isWhitespace(this.buffer.charAt(i, (byte)89).character, 2097448672)) {
            end = i;
            break;
         }
      }

      return new IntPair(start, end);
   }

   /**
    * Notifies the change listener after an edit or trim. Every call in this class passes 4; any
    * other guard returns without firing.
    */
   public static void fireChange(TextEditor editor, byte guard) {
      if(editor == null) {
         editor.backspaceAlt(guard);
         return;
      }

      try {
         if(null != editor.changeListener) {
            if(guard != 4) {
               return;
            }

            editor.changeListener.fire((byte)0);
         }
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "oo.dd(" + ')');
      }
   }

   /**
    * Same newline-bounded range as findLineRange, without the guard.
    */
   IntPair findLineRangeAlt(int position) {
      int length = this.buffer.getCharCount(117024903);
      int start = 0;
      int end = length;

      for(int i = position; i > 0; --i) {
         if(this.buffer.charAt(i - 1, (byte)58).character == '\n') {
            start = i;
            break;
         }
      }

      for(int i = position; i < length; ++i) {
         if(this.buffer.charAt(i, (byte)59).character == '\n') {
            end = i;
            break;
         }
      }

      return new IntPair(start, end);
   }

   /**
    * Same as findLineRangeAlt.
    */
   IntPair findLineRangeAlt2(int position) {
      int length = this.buffer.getCharCount(362549551);
      int start = 0;
      int end = length;

      for(int i = position; i > 0; --i) {
         if(this.buffer.charAt(i - 1, (byte)127).character == '\n') {
            start = i;
            break;
         }
      }

      for(int i = position; i < length; ++i) {
         if(this.buffer.charAt(i, (byte)98).character == '\n') {
            end = i;
            break;
         }
      }

      return new IntPair(start, end);
   }

   boolean applyScroll2() {
      if(!this.isDirtyFlag((byte)56)) {
         return false;
      } else {
         boolean trimmed = false;
         if(this.buffer.getCharCount(-663553111) > 1101026387 * this.columnLimit) {
            this.buffer.deleteRange(1971083600 * this.columnLimit, this.buffer.getCharCount(-935982354), 2036214745);
            trimmed = true;
         }

         int maxLines = this.getRowLimit(-1871046432);
         if(this.buffer.getLineCount(-2070207934) > maxLines) {
            int cut = TextBuffer.offsetByLines(this.buffer, 0, maxLines, (byte)0) - 1;
            this.buffer.deleteRange(cut, this.buffer.getCharCount(-749847441), 2036214745);
            trimmed = true;
         }

         if(trimmed) {
            int caret = this.caretPosition * -178140633;
            int anchor = this.selectionAnchor * 1141616381;
            int length = this.buffer.getCharCount(-220784731);
            if(-178140633 * this.caretPosition > length) {
               caret = length;
            }

            if(this.selectionAnchor * 1329350918 > length) {
               anchor = length;
            }

            setCaretInternal(this, anchor, caret, 609881409);
         }

         return trimmed;
      }
   }

   boolean applyScroll3() {
      if(!this.isDirtyFlag((byte)5)) {
         return false;
      } else {
         boolean trimmed = false;
         if(this.buffer.getCharCount(-1798821574) > -1238170022 * this.columnLimit) {
            this.buffer.deleteRange(905212732 * this.columnLimit, this.buffer.getCharCount(-379138438), 2036214745);
            trimmed = true;
         }

         int maxLines = this.getRowLimit(-2111320753);
         if(this.buffer.getLineCount(-1615840998) > maxLines) {
            int cut = TextBuffer.offsetByLines(this.buffer, 0, maxLines, (byte)0) - 1;
            this.buffer.deleteRange(cut, this.buffer.getCharCount(303037121), 2036214745);
            trimmed = true;
         }

         if(trimmed) {
            int caret = this.caretPosition * -1465353206;
            int anchor = this.selectionAnchor * 1141616381;
            int length = this.buffer.getCharCount(715902057);
            if(627364438 * this.caretPosition > length) {
               caret = length;
            }

            if(this.selectionAnchor * -1856523017 > length) {
               anchor = length;
            }

            setCaretInternal(this, anchor, caret, 859391636);
         }

         return trimmed;
      }
   }

   void tickBlinkAlt() {
      this.blinkCounter = (this.blinkCounter * -960670575 + 1) % 60 * 1057800112;
      if(1304772649 * this.blinkTimer > 0) {
         this.blinkTimer -= -1850237453;
      }
   }

   /**
    * Same as setCaret without the guard: extend keeps the anchor, otherwise both ends move.
    */
   void setCaretInternal2(int position, boolean extend) {
      if(extend) {
         setCaretInternal(this, 1141616381 * this.selectionAnchor, position, 639070895);
      } else {
         setCaretInternal(this, position, position, 204564291);
      }
   }

   /**
    * Same page size as getVisibleRows: viewport height divided by line height.
    */
   int getPageStep2() {
      return this.scrollY * 940467603 / TextBuffer.getLineHeight(this.buffer, (byte)48);
   }

   int getPageStep3() {
      return this.scrollY * 940467603 / TextBuffer.getLineHeight(this.buffer, (byte)55);
   }

   /**
    * Same step as tickBlink; guard -1306701625 is rejected while blinkTimer is positive.
    */
   void tickBlinkChecked(int guard) {
      try {
         this.blinkCounter = (this.blinkCounter * 480497051 + 1) % 60 * -1269182317;
         if(1304772649 * this.blinkTimer > 0) {
            if(guard == -1306701625) {
               throw new IllegalStateException();
            }

            this.blinkTimer -= 2097044505;
         }
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "oo.av(" + ')');
      }
   }

   void scrollIntoViewAlt2() {
      IntPair caret = TextBuffer.getRange(this.buffer, 0, 1619928030 * this.caretPosition, -1748640432).toIntPair(726888077);
      int rowHeight = TextBuffer.getLineHeight(this.buffer, (byte)7);
      int left = ((Integer)caret.first).intValue() - 10;
      int right = 20 + left;
      int top = ((Integer)caret.second).intValue() - 3;
      int bottom = 6 + top + rowHeight;
      int viewLeft = this.viewX * -1159242269;
      int viewRight = -669313229 * this.scrollX + viewLeft;
      int viewTop = this.viewY * 1144344585;
      int viewBottom = viewTop + 940467603 * this.scrollY;
      int newX = this.viewX * -1391406372;
      int newY = 1144344585 * this.viewY;
      if(left < viewLeft) {
         newX = left;
      } else if(right > viewRight) {
         newX = right - this.scrollX * 2084389084;
      }

      if(top < viewTop) {
         newY = top;
      } else if(bottom > viewBottom) {
         newY = bottom - this.scrollY * 940467603;
      }

      this.setViewPosition(newX, newY, -1844146315);
   }

   /**
    * Space, newline and tab only, like isWhitespace.
    */
   boolean isWhitespaceAlt(int ch) {
      return ch == 32 || 10 == ch || 9 == ch;
   }

   boolean isWhitespaceAlt2(int ch) {
      return ch == -1211561224 || 10 == ch || 9 == ch;
   }

   /**
    * Same as typeChar without the guard.
    */
   public boolean typeCharAlt(int ch) {
      if(this.isCharOfMode(ch, -945420230)) {
         this.deleteSelection(1798004817);
         CharRun run = this.buffer.insertChar((char)ch, -178140633 * this.caretPosition, this.lineHeight * -1011709939, (byte)-12);
         setCaretInternal(this, run.offset((byte)-102), run.offset((byte)-83), 2068221667);
         applyScroll(this, (byte)59);
         fireChange(this, (byte)4);
      }

      return true;
   }

   public int getTopPadding3() {
      return this.buffer.getTopPadding(-1233290684);
   }

   public boolean setModeAndText2(int newMode) {
      this.mode = newMode * 1706064079;
      String text = TextBuffer.getText(this.buffer, (byte)-120);
      int length = text.length();
      String filtered = filterText(this, text, (byte)4);
      if(filtered.length() != length) {
         this.buffer.setText(filtered, -238156366);
         this.setViewPosition(this.viewX * -1159242269, 1144344585 * this.viewY, -1591200637);
         applyScroll(this, (byte)99);
         fireChange(this, (byte)4);
         return true;
      } else {
         return false;
      }
   }

   /**
    * Same as setEditableFlag: focus survives only while editable is true.
    */
   public static void setEditableStatic(TextEditor editor, boolean editable) {
      if(editor == null) {
         editor.moveToPosAlt(editable);
      }

      editor.editable = editable;
      editor.focused = editable && editor.focused;
   }

   /**
    * Guarded read of dirty; setCaretInternal, setViewPosition and applyScroll test it before
    * clamping or trimming.
    */
   public boolean isDirtyFlag(byte guard) {
      try {
         return this.dirty;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "oo.cu(" + ')');
      }
   }

   /**
    * Selects the whole text, anchor at 0 and caret at the end.
    */
   public static void setCaretStatic(TextEditor editor) {
      setCaretInternal(editor, 0, editor.buffer.getCharCount(-1808556367), -1280222224);
   }

   boolean isModeCharMatchAlt(int ch) {
      switch(this.mode * 1818353789) {
      case 1:
         return ScriptUtils.isAllowedChar((char)ch, -67189462);
      case 2:
         return Section.isValidChar((char)ch, (short)-3843);
      case 3:
         return SpaceTest.isDigit((char)ch, -1630344583);
      case 4: {
         char c = (char)ch;
         if(SpaceTest.isDigit(c, -1532843382)) {
            return true;
         }

         if('k' != c && c != -1952664437 && c != 78232375 && -1693131867 != c && 1674723517 != c && c != 1224979794) {
            return false;
         }

         return true;
      }
      default:
         return true;
      }
   }

   /**
    * Same as moveToLineStart without the guard.
    */
   public void moveToLineStartAlt3(boolean extend) {
      this.setCaret((Integer)findLineRange(this, -178140633 * this.caretPosition, (byte)0).first, extend, (short)512);
   }

   /**
    * Same as setCaret without the guard.
    */
   void setCaretInternal3(int position, boolean extend) {
      if(extend) {
         setCaretInternal(this, 1141616381 * this.selectionAnchor, position, -441440620);
      } else {
         setCaretInternal(this, position, position, -1301408104);
      }
   }

   public void moveToPosPageAlt(boolean extend) {
      IntPair caret = TextBuffer.getRange(this.buffer, 0, -178140633 * this.caretPosition, -1691939398).toIntPair(726888077);
      this.setCaret(TextBuffer.positionAt(this.buffer, (Integer)caret.first, -859471671 * this.viewY + 940467603 * this.scrollY, (byte)59), extend, (short)512);
   }

   /**
    * Same as setFocused without guards.
    */
   public boolean setFocusedAlt(boolean focus) {
      boolean enabled = focus && this.editable;
      boolean changed = enabled != this.focused;
      this.focused = enabled;
      if(!this.focused) {
         setCaretInternal(this, -178140633 * this.caretPosition, -178140633 * this.caretPosition, -1680737476);
      }

      return changed;
   }

   /**
    * Static form of setViewBounds: raw storage before a source is attached, clamping afterwards,
    * and a result that reports movement.
    */
   public static boolean setViewPositionStatic(TextEditor editor, int x, int y) {
      if(editor == null) {
         editor.isModeRangeValid3(x, x);
      }

      if(!editor.isDirtyFlag((byte)-67)) {
         editor.viewX = -968175669 * x;
         editor.viewY = y * -1568195015;
         return false;
      } else {
         int oldX = -1159242269 * editor.viewX;
         int oldY = editor.viewY * 1144344585;
         int maxX = Math.max(0, editor.buffer.getTextWidth(-434302836) - -669313229 * editor.scrollX + 2);
         int maxY = Math.max(0, TextBuffer.getTextHeight(editor.buffer, (byte)46) - 940467603 * editor.scrollY + 1);
         editor.viewX = Math.max(0, Math.min(maxX, x)) * -968175669;
         editor.viewY = Math.max(0, Math.min(maxY, y)) * -1568195015;
         return oldX != editor.viewX * -1159242269 || oldY != 1144344585 * editor.viewY;
      }
   }

   public boolean setCaretIfValidInst(int x, int y, int guard) {
      try {
         if(!this.isDirtyFlag((byte)9)) {
            if(guard >= -239574448) {
               throw new IllegalStateException();
            }

            this.caretPosition = -968175669 * x;
            this.mode = y * -1568195015;
            return false;
         }

         int oldX = -1159242269 * this.blinkCounter;
         int oldY = this.scrollY * 1144344585;
         int maxX = Math.max(0, this.buffer.getLeftPadding(-434302836) - -669313229 * this.viewY + 2);
         int maxY = Math.max(0, TextBuffer.getTextHeight(this.buffer, (byte)46) - 940467603 * this.columnLimit + 1);
         this.wrapWidth = Math.max(0, Math.min(maxX, x)) * -968175669;
         this.scrollY = Math.max(0, Math.min(maxY, y)) * -1568195015;
         if(oldX == this.blinkTimer * -1159242269) {
            if(oldY == 1144344585 * this.scrollX) {
               return false;
            }

            if(guard >= -239574448) {
               throw new IllegalStateException();
            }
         }

         return true;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "oo.au(" + ')');
      }
   }

   public void moveToDocEndAlt(boolean extend, int guard) {
      try {
         this.setCaret(this.secondaryBuffer.getLeftPadding(-1717062275), extend, (short)512);
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "oo.be(" + ')');
      }
   }

   public void moveRightGuarded2(boolean extend, int guard) {
      try {
         if(this.isCaretAtSelection(1339616614)) {
            if(guard != -327983032) {
               throw new IllegalStateException();
            }

            if(!extend) {
               if(guard != -327983032) {
                  return;
               }

               this.setCaret(Math.max(this.viewX * 1141616381, this.selectionAnchor * -178140633), extend, (short)512);
               return;
            }
         }

         if(-178140633 * this.columnLimit < this.buffer.getSize(-1446088853)) {
            if(guard != -327983032) {
               throw new IllegalStateException();
            }

            this.setCaret(1 + -178140633 * this.columnLimit, extend, (short)512);
         }
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "oo.bg(" + ')');
      }
   }

   /**
    * Same alignX and scaleByAlign computation as viewOrigin, without error wrapping.
    */
   public static IntPair viewOriginStatic(TextEditor editor) {
      if(editor == null) {
         editor.getSecondaryBuffer3();
      }

      int x = TextBuffer.alignX(editor.buffer, editor.scrollX * -669313229, (byte)15);
      int y = editor.buffer.scaleByAlign(940467603 * editor.scrollY, -920290026);
      return new IntPair(x, y);
   }

   /**
    * Replaces the change listener; null is allowed and silences notifications.
    */
   public void setChangeListenerAlt(Action listener, int guard) {
      try {
         this.changeListener = listener;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "oo.bd(" + ')');
      }
   }

   /**
    * Returns the primary buffer itself, as getBuffer does.
    */
   public TextBuffer getBuffer2(int guard) {
      try {
         return this.buffer;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "oo.bh(" + ')');
      }
   }

   /**
    * Wrap width currently set on the primary buffer.
    */
   public int getWrapWidthChecked(int guard) {
      try {
         return this.buffer.getWrapWidth((short)16256);
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "oo.cb(" + ')');
      }
   }

   /**
    * Calls setScale on secondaryBuffer; the primary buffer and the mode field are left as they
    * are.
    */
   public void setSecondaryMode(int value, byte guard) {
      try {
         this.secondaryBuffer.setScale(value, 1668865275);
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "oo.cx(" + ')');
      }
   }

   /**
    * Wrap width currently set on the primary buffer, as getWrapWidthChecked returns it.
    */
   public static int getWrapWidthStatic(TextEditor editor, int guard) {
      if(editor == null) {
         editor.getWrapWidth6(guard);
      }

      try {
         return editor.buffer.getWrapWidth((short)16256);
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "oo.cb(" + ')');
      }
   }

   public boolean hasMultipleRowsChecked(int guard) {
      try {
         return this.getCaretPosition(-1661104908) > 1;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "oo.cz(" + ')');
      }
   }

   String filterTextInst(String text, byte guard) {
      try {
         StringBuilder builder = new StringBuilder(text.length());

         for(int i = 0; i < text.length(); ++i) {
            if(guard <= 1) {
               throw new IllegalStateException();
            }

            char c = text.charAt(i);
            if(this.isWhitespace(c, -945420230)) {
               if(guard <= 1) {
                  throw new IllegalStateException();
               }

               builder.append(c);
            }
         }

         return builder.toString();
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "oo.cf(" + ')');
      }
   }

   IntPair findLineRangeInst(int position, byte guard) {
      try {
         int length = this.secondaryBuffer.getTextWidth(261759549);
         int start = 0;
         int end = length;
         int index = position;
         while(index > 0) {
            if(guard != 0) {
               throw new IllegalStateException();
            }

            if(this.buffer.charAt(index - 1, (byte)48).character != '\n') {
               index--;
               continue;
            }

            if(guard != 0) {
               throw new IllegalStateException();
            }

            start = index;
            break;
         }

         int next = position;
         while(next < length) {
            if(guard != 0) {
               throw new IllegalStateException();
            }

            if(this.buffer.charAt(next, (byte)83).character != '\n') {
               next++;
               continue;
            }

            if(guard != 0) {
               throw new IllegalStateException();
            }

            end = next;
            break;
         }

         return new IntPair(start, end);
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "oo.cv(" + ')');
      }
   }

   boolean applyScrollInst(byte guard) {
      try {
         if(!this.isFocused((byte)-120)) {
            return false;
         }

         boolean trimmed = false;
         if(this.buffer.getLength(60263366) > -751218173 * this.caretPosition) {
            if(guard <= 0) {
               throw new IllegalStateException();
            }

            this.secondaryBuffer.deleteRange(-751218173 * this.caretPosition, this.buffer.getLeftPadding(-2062841723), 2036214745);
            trimmed = true;
         }

         int rows = this.getViewY(-421502796);
         if(this.secondaryBuffer.getLineCount(-1836721085) > rows) {
            int cut = TextBuffer.offsetByLines(this.secondaryBuffer, 0, rows, (byte)0) - 1;
            this.secondaryBuffer.deleteRange(cut, this.secondaryBuffer.getTopPadding(775550435), 2036214745);
            trimmed = true;
         }

         if(trimmed) {
            if(guard <= 0) {
               throw new IllegalStateException();
            }

            int caret = this.selectionAnchor * -178140633;
            int anchor = this.blinkTimer * 1141616381;
            int end = this.buffer.getEndOffset(-1240508642);
            if(-178140633 * this.mode > end) {
               if(guard <= 0) {
                  throw new IllegalStateException();
               }

               caret = end;
            }

            if(this.lineHeight * 1141616381 > end) {
               if(guard <= 0) {
                  throw new IllegalStateException();
               }

               anchor = end;
            }

            setCaretInternal(this, anchor, caret, -830627141);
         }

         return trimmed;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "oo.cw(" + ')');
      }
   }

   void backspaceAlt(byte guard) {
      try {
         if(!this.isWhitespaceAlt2(-28547448)) {
            if(guard <= 20) {
               throw new IllegalStateException();
            }

            if(-178140633 * this.scrollY > 0) {
               if(guard <= 20) {
                  throw new IllegalStateException();
               }

               int position = TextBuffer.deleteCharAt(this.buffer, this.preferredColumn * -178140633 - 1, (byte)21);
               fireChange(this, (byte)4);
               setCaretInternal(this, position, position, -1301938843);
            }
         }
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "oo.ab(" + ')');
      }
   }

   IntPair viewOriginInst(int guard) {
      try {
         int x = TextBuffer.alignX(this.buffer, this.mode * -669313229, (byte)-86);
         int y = this.buffer.scaleByAlignAlt(940467603 * this.scrollY, -364225098);
         return new IntPair(x, y);
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "oo.dv(" + ')');
      }
   }

   /**
    * Wrap width currently set on secondaryBuffer.
    */
   public int getWrapWidth6(int guard) {
      try {
         return this.secondaryBuffer.getWrapWidth((short)16256);
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "oo.cb(" + ')');
      }
   }

   public void moveToPosAlt(boolean extend) {
      IntPair caret = TextBuffer.getRange(this.secondaryBuffer, 0, -178140633 * this.selectionAnchor, -1953067929).toIntPair(726888077);
      this.setCaret(TextBuffer.positionAt(this.secondaryBuffer, (Integer)caret.first, 1144344585 * this.mode + 940467603 * this.mode, (byte)125), extend, (short)512);
   }

   public void pageUpAlt(boolean extend, byte guard) {
      try {
         if(this.columnLimit * -178140633 > 0) {
            if(guard >= 0) {
               throw new IllegalStateException();
            }

            int rows = this.getVisibleRows(536027292);
            this.setCaret(TextBuffer.offsetByLines(this.buffer, -178140633 * this.dragState, -rows, (byte)0), extend, (short)512);
         }
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "oo.bj(" + ')');
      }
   }

   public int getModeValue(byte guard) {
      try {
         return this.blinkCounter * 1141616381;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "oo.ce(" + ')');
      }
   }

   public int getModeValue2(byte guard) {
      try {
         return 1818353789 * this.dragState;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "oo.cg(" + ')');
      }
   }

   /** isFocused and setFocused under the names InputBinding's callers use. */
   public boolean isActive(byte guard) {
      return this.isFocused(guard);
   }

   /**
    * guard goes straight to setFocused, so it must be 1485355144 whenever focus changes or ends up
    * off.
    */
   public boolean setActive(boolean focus, int guard) {
      return this.setFocused(focus, guard);
   }
}
