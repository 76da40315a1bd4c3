package unnamed;

/** The size of the script int stack; stored multiplied, read as stackPointer * 327716789. */
public class StackCounter {
   /**
    * Use it only through the multiplier, since the raw value is not the size.
    */
   static int stackPointer;
}
