package unnamed;

/**
 * How a component takes text: its text input (focusState, which holds whether it has the focus),
 * and what runs when it gains the focus and when its text is submitted.
 */
public class InputBinding {
   /**
    * The editor holds whether the component has the focus; this class keeps no separate flag.
    */
   TextEditor focusState;
   Runnable focusHandler;
   Runnable submitHandler;

   /** The component's text changed; it is drawn anew each frame, so nothing waits on this. */
   static void notifyChanged(PlaceholderSource source, byte guard) {
   }
}
