package unnamed;

import java.awt.Canvas;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.event.WindowEvent;

/** The game shell: its window (component), the Canvas the game draws into (canvas) and that Canvas's last size (canvasSize). */
public abstract class Widget {
   /** The window. */
   Frame component;
   Canvas canvas;
   Dimension canvasSize;

   /** Set when the window loses the focus (Category.onFocusLost): the shell's, and whether this window lost it. */
   static boolean focusChanged;
   /**
    * Cleared by resetFocus.
    */
   boolean focusLost;

   /** Forgets that the window lost the focus. */
   void resetFocus() {
      this.focusLost = false;
   }

   /** Takes a window event (ClanMemberImpl.dispatchWindowEvent): closing the window closes it. */
   void handleWindowEvent(WindowEvent event) {
      // Only WINDOW_CLOSING is acted on; every other window event is ignored.
      if (event.getID() == WindowEvent.WINDOW_CLOSING) {
         this.dispose();
      }
   }

   /** Closes the window. */
   void dispose() {
      // Disposes only the Frame; the Canvas and the shell's fields keep their values.
      this.component.dispose();
   }
}
