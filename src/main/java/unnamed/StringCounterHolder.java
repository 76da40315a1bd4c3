package unnamed;

/** The size of the script string stack; stored multiplied, read as stringPointer * -1595015587. */
public class StringCounterHolder {
   /**
    * Use it only through the multiplier, since the raw value is not the size.
    */
   static int stringPointer;
}
