package unnamed;

/** The connection to the game server that is open, or null (client.connect sets it). */
public class Connections {
   /**
    * Null when no connection is open.
    */
   static Connection active;
}
