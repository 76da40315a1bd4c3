package unnamed;

import java.util.ArrayDeque;

/** The queue of events that run on the next cycle. */
public class EventSystem {
   static final EventSystem queue = new EventSystem();
   final ArrayDeque<QueuedEvent> events = new ArrayDeque<>();

   static EventSystem getQueue(int guard) {
      return queue;
   }

   void push(QueuedEvent event) {
      this.events.add(event);
   }

   /** Runs the events queued so far. */
   void runAll() {
      // An event pushed while these run is also run in this pass, because polling goes on until
      // the queue is empty.
      for (QueuedEvent event; (event = this.events.poll()) != null; ) {
         // An event without a handler is dropped without running anything.
         if (event.handler != null) {
            event.handler.run();
         }
      }
   }
}
