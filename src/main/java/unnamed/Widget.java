package unnamed;

import java.awt.Canvas;
import java.awt.Dimension;
import java.awt.Frame;

/** The game shell: its window (component), the Canvas the game draws into (by_2) and that Canvas's last size (jy_2). */
public abstract class Widget {
   /** The window. */
   Frame component;
   Canvas by_2;
   Dimension jy_2;

   /** Closes the window. */
   void dispose() {
      this.component.dispose();
   }
}
