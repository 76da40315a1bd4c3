package unnamed;

/** The script events waiting to run. */
public class ScriptEventQueue {
   /**
    * ArrayDeque is not thread-safe and refuses null elements.
    */
   static final java.util.ArrayDeque<Object> events = new java.util.ArrayDeque<>();

   static void clear(byte guard) {
      events.clear();
   }
}
