package unnamed;

/** The local player's state: its actor. */
public class LocalState {
   /**
    * Starts null until the local player's actor is assigned.
    */
   static Context player;
}
