package unnamed;

/** Holds an int array. */
public class IntArrayHolder {
   /**
    * Starts null; this class never allocates the array.
    */
   int[] values;
}
