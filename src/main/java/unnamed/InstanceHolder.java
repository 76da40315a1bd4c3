package unnamed;

/** Holds the running game shell, whose component the start-up checks read. */
public class InstanceHolder {
   /**
    * Starts null; start-up checks that read it before it is set get null.
    */
   static Widget instance;
}
