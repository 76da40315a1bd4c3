package unnamed;

/** The client's settings (current, also read as preferences) and the timer of the login in progress. */
public class ClientState {
   static PlayerSettings current = new PlayerSettings();
   /**
    * The same object as current at start; giving current a new object does not move preferences
    * with it.
    */
   static PlayerSettings preferences = current;
   static TimeUtil timer = new TimeUtil();
}
