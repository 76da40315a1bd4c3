package unnamed;

/** A byte array read and written at a cursor. */
public class ByteBuffer {
   public byte[] data;
   /** The cursor, stored multiplied: read as position * 2108391709. */
   public int position;

   public ByteBuffer(byte[] data) {
      this.data = data;
      this.position = 0;
   }

   int nextByte() {
      return this.data[(this.position += 1741769013) * 2108391709 - 1];
   }

   /** An unsigned byte. */
   public int readByteValue(int guard) {
      return nextByte() & 255;
   }

   /** An unsigned big-endian short. */
   public static int readShortValue(ByteBuffer buffer, int guard) {
      return (buffer.nextByte() & 255) << 8 | buffer.nextByte() & 255;
   }

   /** One byte for 0 to 127, else two bytes holding the value plus 32768. */
   public static int readSmart(ByteBuffer buffer, int guard) {
      int peek = buffer.data[buffer.position * 2108391709] & 255;
      return peek < 128 ? buffer.readByteValue(guard) : readShortValue(buffer, guard) - 32768;
   }
}
