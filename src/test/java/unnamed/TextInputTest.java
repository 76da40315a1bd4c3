/*
 * Tests the chat box's text input by dispatching synthetic AWT key events through the client and
 * then reading back the editor's buffer text and caret. Each test starts from a fresh chat box, so
 * text, caret and selection never carry over between tests. The tests cover caret movement and
 * deletion, clipboard copy, cut and paste, Enter turning the message into a queued chat packet,
 * per-mode character filtering, and a pixel fill that clips at the frame edge.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.Canvas;
import java.awt.datatransfer.Clipboard;
import java.awt.event.KeyEvent;
import java.io.File;
import java.util.Arrays;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class TextInputTest {
   /**
    * Only serves as the source component that each synthetic KeyEvent needs.
    */
   static final Canvas WINDOW = new Canvas();
   TextEditor editor;

   @BeforeEach
   void chatBoxWithFocus() {
      // Replaces the shared static chat box so each test sees an empty buffer.
      client.chatBox = client.makeChatBox(client.blankFont());
      this.editor = client.chatBox.textInput;
   }

   static void type(String text) {
      for (char ch : text.toCharArray()) {
         // AWT requires typed events to carry a real character with VK_UNDEFINED as the key code.
         client.dispatchKey(new KeyEvent(WINDOW, KeyEvent.KEY_TYPED, 0, 0, KeyEvent.VK_UNDEFINED, ch));
      }
   }

   /** Presses the keys in turn, holding Shift or Ctrl for a key after "shift" or "ctrl". */
   static void press(int... keys) {
      // Each key gets a press followed at once by a release, with a modifier mask of zero.
      for (int key : keys) {
         client.dispatchKey(new KeyEvent(WINDOW, KeyEvent.KEY_PRESSED, 0, 0, key, KeyEvent.CHAR_UNDEFINED));
         client.dispatchKey(new KeyEvent(WINDOW, KeyEvent.KEY_RELEASED, 0, 0, key, KeyEvent.CHAR_UNDEFINED));
      }
   }

   /**
    * The modifier reaches the client only as its own press and release events around the key.
    */
   static void hold(int modifier, int key) {
      client.dispatchKey(new KeyEvent(WINDOW, KeyEvent.KEY_PRESSED, 0, 0, modifier, KeyEvent.CHAR_UNDEFINED));
      press(key);
      client.dispatchKey(new KeyEvent(WINDOW, KeyEvent.KEY_RELEASED, 0, 0, modifier, KeyEvent.CHAR_UNDEFINED));
   }

   String text() {
      return TextBuffer.getText(this.editor.buffer, (byte) -1);
   }

   int caret() {
      // The stored field is scaled by this constant to give the character index the asserts
      // compare against.
      return this.editor.caretPosition * -178140633;
   }

   @Test
   void typingMovingAndDeletingEditTheTextAtTheCaret() {
      type("hello world");
      press(KeyEvent.VK_LEFT, KeyEvent.VK_LEFT, KeyEvent.VK_BACK_SPACE);
      assertEquals("hello wold", text());
      // Trace: "hello world" leaves the caret at 11, two Lefts bring it to 9, and Backspace
      // removes the 'r' at index 8.
      assertEquals(8, caret());
      press(KeyEvent.VK_HOME, KeyEvent.VK_DELETE);
      type("J");
      assertEquals("Jello wold", text());
      hold(KeyEvent.VK_CONTROL, KeyEvent.VK_RIGHT);
      assertEquals(5, caret(), "to the end of the word");
      press(KeyEvent.VK_RIGHT);
      // Right moves the caret past the space to 6, and Ctrl+Delete then removes "wold".
      hold(KeyEvent.VK_CONTROL, KeyEvent.VK_DELETE);
      assertEquals("Jello ", text());
      press(KeyEvent.VK_END);
      assertEquals(text().length(), caret());

      // text given before a font is laid out when the font comes
      TextBuffer early = new TextBuffer();
      early.replaceText("ab");
      early.useFont(client.blankFont());
      assertEquals(1, early.getLineCount(0));
   }

   @Test
   void selectionIsCopiedAndPastedElsewhere() {
      // A private clipboard keeps the test off the system clipboard.
      Environment.toolkit.clipboard = new Clipboard("test");
      type("abc def");
      // Starting from caret 7, the three Shift+Left presses select "def" at indices 4 to 7.
      hold(KeyEvent.VK_SHIFT, KeyEvent.VK_LEFT);
      hold(KeyEvent.VK_SHIFT, KeyEvent.VK_LEFT);
      hold(KeyEvent.VK_SHIFT, KeyEvent.VK_LEFT);
      hold(KeyEvent.VK_CONTROL, KeyEvent.VK_C);
      press(KeyEvent.VK_HOME);
      hold(KeyEvent.VK_CONTROL, KeyEvent.VK_V);
      assertEquals("defabc def", text());
      hold(KeyEvent.VK_CONTROL, KeyEvent.VK_A);
      // Ctrl+A selects all the text, and the cut leaves the box empty while the clipboard holds
      // the whole text.
      hold(KeyEvent.VK_CONTROL, KeyEvent.VK_X);
      assertEquals("", text());
      hold(KeyEvent.VK_CONTROL, KeyEvent.VK_V);
      assertEquals("defabc def", text());
   }

   @Test
   void enterSendsTheMessageAsAChatPacketAndClearsTheBox() {
      client.openCache(new File("stubs/cache"));
      client.packetWriter.listener = new Listener(new int[] {1, 2, 3, 4});
      press(KeyEvent.VK_ENTER);
      // Running the queue lets the queued send finish before the writer's queue is polled.
      EventSystem.getQueue(0).runAll();
      assertEquals(null, client.packetWriter.queue.poll(), "an empty box sends nothing");

      type("color3:effect2:Hi there");
      press(KeyEvent.VK_ENTER);
      EventSystem.getQueue(0).runAll();
      assertEquals("", text());
      Packet packet = (Packet) client.packetWriter.queue.poll();
      ByteBuffer bytes = new ByteBuffer(packet.model.data);
      // the keyed type byte, the size of the rest, then kind 0, colour 3, effect 2 and the text
      bytes.setPosition(1);
      assertEquals(packet.frame * -1550750307 - 2, bytes.readUnsignedByte(0));
      assertEquals(Arrays.asList(0, 3, 2), Arrays.asList(bytes.readUnsignedByte(0), bytes.readUnsignedByte(0), bytes.readUnsignedByte(0)));
      assertEquals("Hi there", TextWriter.read(bytes, 80));

      // a pattern of colours 0, 10 and 35 gives colour code 12 + 3 and its three bytes
      type("pattern0az:Hi");
      press(KeyEvent.VK_ENTER);
      EventSystem.getQueue(0).runAll();
      bytes = new ByteBuffer(((Packet) client.packetWriter.queue.poll()).model.data);
      // Skips the type byte and the size byte.
      bytes.setPosition(2);
      // Kind 0, code 15, effect 0, then the pattern colours 0, 10 and 35.
      for (int expected : new int[] {0, 15, 0, 0, 10, 35}) {
         assertEquals(expected, bytes.readUnsignedByte(0));
      }
      assertEquals("Hi", TextWriter.read(bytes, 80));
      type("x");
      assertEquals("x", text(), "the box keeps the focus");
   }

   @Test
   void modesFilterTheCharactersTyped() {
      String typed = "aZ 9k-é\t";
      String[] kept = {"aZ 9k-é", "aZ9k", "aZ 9k-é", "9", "9k"};
      for (int mode = 0; mode <= 4; ++mode) {
         // Clears the buffer so each mode starts with no text.
         this.editor.setTextReplace("", 0);
         TextEditor.setModeStatic(this.editor, mode);
         for (char ch : typed.toCharArray()) {
            this.editor.typeChar(ch, 2111532322);
         }
         // Mode 1 keeps only "aZ9k", modes 0 and 2 keep the space, hyphen and é, mode 3 keeps only
         // the digit, and mode 4 keeps "9k".
         assertEquals(mode == 0 ? typed : kept[mode], text(), "mode " + mode);
      }
   }

   @Test
   void aSelectionOrCaretPastTheRightEdgeOfTheFrameIsCutThere() {
      int[] pixels = new int[20];
      client.fill(pixels, 10, 12, 0, 3, 2, 5);
      client.fill(pixels, 10, 8, 1, 5, 1, 7);
      // The two fills must leave the first 18 entries zero and put a total of 14 in the last two.
      assertEquals(0, Arrays.stream(pixels).limit(18).sum());
      assertEquals(14, pixels[18] + pixels[19]);
   }
}
