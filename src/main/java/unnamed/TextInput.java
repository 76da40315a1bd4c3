/*
 * Forwards text-input commands to a TextEditor so callers can work against this abstract type.
 * Four commands stay abstract and are implemented by the subclass. Every other method makes
 * exactly one TextEditor call, passing the extend flag and guard through unchanged and returning
 * any result as is. Static helpers take the input as a parameter and reach TextEditor's static
 * methods, while instance helpers call the editor's instance methods.
 */
package unnamed;

import java.awt.datatransfer.Clipboard;

/**
 * A text input, as KeyInputHandler calls it: TextEditor, under the names of its commands. The
 * clipboard commands go by their guards: copy is TextEditor's cut, paste its copy and cut its paste.
 */
public abstract class TextInput {
   public abstract boolean isEditable(int guard);

   public abstract void deleteForward(int guard);

   public abstract void moveToLineStart(boolean extend, int guard);

   public abstract void moveToLineEnd(boolean extend, int guard);

   /**
    * This is a cast, not a stored field, and every helper below relies on it, so calling one on a
    * TextInput that is not a TextEditor throws ClassCastException.
    */
   TextEditor editor() {
      return (TextEditor) this;
   }

   /**
    * The mode number comes straight from TextEditor.getModeStatic; nothing here reads or checks
    * it.
    */
   static int getSubmitMode(TextInput input, byte guard) {
      return TextEditor.getModeStatic(input.editor(), guard);
   }

   static boolean isMultiline(TextInput input, int guard) {
      return TextEditor.hasMultipleRowsStatic(input.editor(), guard);
   }

   static void moveLeft(TextInput input, boolean extend, int guard) {
      TextEditor.pageDown(input.editor(), extend, guard);
   }

   static void moveRight(TextInput input, boolean extend, int guard) {
      TextEditor.moveEndOrRight(input.editor(), extend, guard);
   }

   static void pageUp(TextInput input, boolean extend, byte guard) {
      TextEditor.pageUp(input.editor(), extend, guard);
   }

   void selectAll(int guard) {
      this.editor().moveToStart(guard);
   }

   /**
    * The int character goes on without any range check, and the boolean returned is whatever
    * typeChar reports.
    */
   boolean insertChar(int ch, int guard) {
      return this.editor().typeChar(ch, guard);
   }

   void deleteWordBackward(byte guard) {
      this.editor().backspaceWord(guard);
   }

   void deleteBackward(byte guard) {
      this.editor().backspace(guard);
   }

   void deleteWordForward(int guard) {
      this.editor().deleteWordAfter(guard);
   }

   void moveWordLeft(boolean extend, int guard) {
      this.editor().moveLeftOne(extend, guard);
   }

   void moveWordRight(boolean extend, int guard) {
      this.editor().moveWordRightChecked(extend, guard);
   }

   void scrollUp(byte guard) {
      this.editor().clampViewYUp(guard);
   }

   void scrollDown(int guard) {
      this.editor().clampViewYAlt(guard);
   }

   void moveUp(boolean extend, byte guard) {
      this.editor().moveLeft(extend, guard);
   }

   void moveDown(boolean extend, int guard) {
      this.editor().moveRight(extend, guard);
   }

   void moveToTextStart(boolean extend, int guard) {
      this.editor().moveToDocStart(extend, guard);
   }

   void moveToTextEnd(boolean extend, int guard) {
      this.editor().moveToDocEnd(extend, guard);
   }

   void moveToTop(boolean extend, byte guard) {
      this.editor().moveToPos(extend, guard);
   }

   void moveToBottom(boolean extend, byte guard) {
      this.editor().moveToPosPage(extend, guard);
   }

   void pageDown(boolean extend, int guard) {
      this.editor().moveDownPage(extend, guard);
   }

   /**
    * The three clipboard methods pass the caller's Clipboard through untouched; this class never
    * reads or writes it itself.
    */
   void copy(Clipboard clipboard, byte guard) {
      this.editor().cutSelection(clipboard, guard);
   }

   void paste(Clipboard clipboard, byte guard) {
      this.editor().copySelection(clipboard, guard);
   }

   void cut(Clipboard clipboard, int guard) {
      this.editor().paste(clipboard, guard);
   }
}
