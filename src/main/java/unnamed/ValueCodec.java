package unnamed;

/** Turns a value taken from the script stack into the key that a row search compares. */
public class ValueCodec {
   static Object decodeValue(int value, int guard) {
      // Boxes the int as an Integer, which is compared by equals.
      return value;
   }
}
