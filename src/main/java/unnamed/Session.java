package unnamed;

/** The login session: whether it is busy, closed or disabled (each keeps the login form away). */
public class Session {
   static Session current = new Session();
   boolean busy;
   boolean closed;
   boolean disabled;

   /** Ends the session. */
   void end(int guard) {
      // Only closed is set here. busy and disabled stay as they were.
      this.closed = true;
   }

   boolean isBusy(int guard) {
      return this.busy;
   }

   boolean isClosed(byte guard) {
      return this.closed;
   }

   boolean isDisabled(int guard) {
      return this.disabled;
   }
}
