package unnamed;

/** An event waiting to run: a component's handler. */
public class QueuedEvent {
   /**
    * Both fields are null until set.
    */
   PlaceholderSource source;
   Runnable handler;

   void setSource(PlaceholderSource source, short guard) {
      this.source = source;
   }

   void setHandler(Runnable handler, int guard) {
      this.handler = handler;
   }
}
