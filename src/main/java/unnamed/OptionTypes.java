package unnamed;

/** The kinds of a player's step, by id. */
public class OptionTypes {
   static final Options[] types = {new Options(0), new Options(1), new Options(2)};

   static Options[] values(int guard) {
      // Returns the shared array itself, so a write into it changes the types for every caller.
      return types;
   }
}
