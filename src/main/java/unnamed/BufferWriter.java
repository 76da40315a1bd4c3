package unnamed;

/** Writes into a ByteBuffer (DefinitionLoader.pushData). */
public class BufferWriter {
   /** Takes the first length bytes as written: the cursor moves to their end. */
   static void write(ByteBuffer buffer, int length, int guard) {
      // This sets rather than adds: the cursor goes to length whatever it held before.
      buffer.position = length * 1741769013;
   }
}
