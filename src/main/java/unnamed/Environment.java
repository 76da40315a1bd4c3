/*
 * Gives the system clipboard through one shared instance, asking the window toolkit for it on
 * first use and reusing it afterwards.
 */
package unnamed;

import java.awt.Toolkit;
import java.awt.datatransfer.Clipboard;

/** The window system's toolkit, for its clipboard. */
public class Environment {
   static final Environment toolkit = new Environment();
   Clipboard clipboard;

   Clipboard getClipboard(int guard) {
      if (this.clipboard == null) {
         this.clipboard = Toolkit.getDefaultToolkit().getSystemClipboard();
      }
      return this.clipboard;
   }
}
