package unnamed;

/** The script machine's int and string stacks. */
public class Registers {
   /**
    * Fixed at 1000 entries; an index of 1000 or more throws.
    */
   static final int[] intStack = new int[1000];
   static final String[] stringStack = new String[1000];
}
