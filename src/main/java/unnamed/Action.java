package unnamed;

/** Something to run on request, such as an item update that sends itself (flushChecked takes a guard of 0). */
public interface Action {
   void flush();

   void flushChecked(byte guard);

   void flushAll();

   /** Runs it, as a listener's callback. */
   default void fire(byte guard) {
      // Calls flush, not flushChecked, and ignores the guard it is given.
      this.flush();
   }
}
