package unnamed;

/** Whether Java assertions are off for the client's classes, as the start-up checks record it. */
public class AssertionFlags {
   /**
    * Fixed when the class loads; later changes to assertion status are not seen.
    */
   static final boolean $assertionsOff = !AssertionFlags.class.desiredAssertionStatus();
}
