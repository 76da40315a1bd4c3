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

   /** Sets the count, growing the array (by its type) when it is too short. */
   void resize(int count, byte guard) {
      // The array must already exist. Its component type is kept, so an int[] grows into an int[],
      // never into an Object[].
      int length = java.lang.reflect.Array.getLength(this.values);
      if (count > length) {
         // Grows to at least double, so repeated appends copy less often. From 10 slots, a count
         // of 11 gives 20 and a count of 50 gives 50.
         Object grown = java.lang.reflect.Array.newInstance(this.values.getClass().getComponentType(), Math.max(count, length * 2));
         System.arraycopy(this.values, 0, grown, 0, length);
         this.values = grown;
      }
      // Lowering the count keeps the array; only the multiplied count changes.
      this.size = count * -1205286309;
   }
}
