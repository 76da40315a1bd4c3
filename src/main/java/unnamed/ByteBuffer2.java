package unnamed;

/** A growable array of ints, longs or objects, by its type. */
public class ByteBuffer2 {
   SlotMode type;
   /** The count of values, stored multiplied: read as size * 1583568339. */
   int size;
   Object values;

   int size(byte guard) {
      return this.size * 1583568339;
   }

   int[] getIntArray(int guard) {
      return (int[]) this.values;
   }

   static long[] getLongArray(ByteBuffer2 buffer, byte guard) {
      return (long[]) buffer.values;
   }

   Object[] getObjectArray(byte guard) {
      return (Object[]) this.values;
   }
}
