package unnamed;

/** The value sets that curves name. */
public class ResourceKeys {
   static PlaceholderValues[] values(int guard) {
      // Each call returns a new one-element array, so a caller's change to it stays with that
      // caller.
      return new PlaceholderValues[] {PlaceholderValues.DEFAULT};
   }
}
