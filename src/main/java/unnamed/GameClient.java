package unnamed;

/** The running client, as the plug-in host's hooks reach it; the start sets it. */
public class GameClient {
   /**
    * Static, so it is null until the start assigns it.
    */
   static client instance;
}
