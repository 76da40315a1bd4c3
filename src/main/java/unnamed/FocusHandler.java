package unnamed;

import java.awt.event.FocusEvent;

/** Told of the window's focus changes. */
public interface FocusHandler {
   /**
    * Called for each focus gained or lost event of the window.
    */
   void onFocusEvent(FocusEvent event);
}
