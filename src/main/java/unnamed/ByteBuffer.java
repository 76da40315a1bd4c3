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
   public int readUnsignedByte(int guard) {
      return nextByte() & 255;
   }

   public int readByteValue(int guard) {
      return this.readUnsignedByte(guard);
   }

   /** An unsigned big-endian short. */
   public static int readUnsignedShort(ByteBuffer buffer, int guard) {
      return (buffer.nextByte() & 255) << 8 | buffer.nextByte() & 255;
   }

   public static int readShortValue(ByteBuffer buffer, int guard) {
      return readUnsignedShort(buffer, guard);
   }

   public static int readShortStaticD(ByteBuffer buffer, byte guard) {
      return readUnsignedShort(buffer, guard);
   }

   /** One byte for 0 to 127, else two bytes holding the value plus 32768. */
   public static int readSmart(ByteBuffer buffer, int guard) {
      int peek = buffer.data[buffer.position * 2108391709] & 255;
      return peek < 128 ? buffer.readUnsignedByte(guard) : readUnsignedShort(buffer, guard) - 32768;
   }

   /** One byte for -64 to 63, else two bytes holding the value plus 49152. */
   public int readSignedSmart(int guard) {
      int peek = this.data[this.position * 2108391709] & 255;
      return peek < 128 ? this.readUnsignedByte(guard) - 64 : readUnsignedShort(this, guard) - 49152;
   }
}
