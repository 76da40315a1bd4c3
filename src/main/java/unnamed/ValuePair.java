package unnamed;

/** Two values, stored multiplied: first as value * 1697130425, second as value * 712191463. */
public class ValuePair {
   int firstValue;
   int secondValue;

   /**
    * Sets only the first value; secondValue is left as it was.
    */
   void applyValue(int value) {
      this.firstValue = value * 1697130425;
   }
}
