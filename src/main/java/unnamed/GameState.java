package unnamed;

/** The game's state flags; current is the running game's. */
public class GameState {
   /**
    * Static and reassignable, so read current each time rather than keeping a copy.
    */
   static GameState current = new GameState();
   int flags;

   int getFlags(byte guard) {
      return this.flags;
   }
}
