package unnamed;

/** The ByteBuffer under the name some files call it by. */
public class Buffer extends ByteBuffer {
   Buffer(byte[] data) {
      // Keeps the given array, so writes show up in the caller's array.
      super(data);
   }
}
