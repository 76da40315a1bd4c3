package unnamed;

/** The game session's state on the client's side. */
public class SessionState {
   /** Drops the packets still waiting to be sent (PendingWorldLogin.logoutWorld, before the connection closes). */
   static void reset(int guard) {
      client.packetWriter.reset();
   }
}
