package unnamed;

/** An indexed slot; its index is stored multiplied (read as index * -132553189). */
public class Slot {
   /**
    * Read and write it only through the multiplier, since the raw value is not the index.
    */
   int index;
}
