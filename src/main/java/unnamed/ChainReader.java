package unnamed;

/** Reads an in-game UI component's flags, which say (among others) how many parents up it acts. */
public class ChainReader {
   static int getFlags(PlaceholderSource source, byte guard) {
      return source.flags * 2077538819;
   }
}
