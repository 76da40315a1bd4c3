package unnamed;

/** Two values, such as the start and end of a line. */
public class IntPair {
   final Object first;
   final Object second;

   /**
    * Neither value is checked, so either may be null.
    */
   IntPair(Object first, Object second) {
      this.first = first;
      this.second = second;
   }
}
