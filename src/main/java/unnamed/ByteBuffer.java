package unnamed;

import java.nio.charset.Charset;
import java.util.zip.CRC32;

/** A byte array read and written at a cursor. */
public class ByteBuffer {
   public byte[] data;
   /** The cursor, stored multiplied: read as position * 2108391709. */
   public int position;

   public ByteBuffer(byte[] data) {
      this.data = data;
      // Zero needs no multiplier, since a stored 0 reads as 0.
      this.position = 0;
   }

   public ByteBuffer(int size) {
      this(new byte[size]);
   }

   /** Lets go of the array. */
   public void releaseD(byte guard) {
      // Reads and writes after this throw NullPointerException until data is set again.
      this.data = null;
      this.position = 0;
   }

   public void releaseB() {
      this.releaseD((byte) 0);
   }

   public void releaseC() {
      this.releaseD((byte) 0);
   }

   public void release() {
      this.releaseD((byte) 0);
   }

   /** Moves the cursor back to the start. */
   public void reset(byte guard) {
      this.position = 0;
   }

   public void writeByte(int value, short guard) {
      // Adding 1741769013 steps the stored cursor one byte, and the index is the new cursor less
      // one. The (byte) cast keeps only the low 8 bits.
      this.data[(this.position += 1741769013) * 2108391709 - 1] = (byte) value;
   }

   /** A big-endian int. */
   public static void writeInt(ByteBuffer buffer, int value, short guard) {
      // Most significant byte first, so 0x01020304 writes 01 02 03 04.
      buffer.writeByte(value >> 24, guard);
      buffer.writeByte(value >> 16, guard);
      buffer.writeByte(value >> 8, guard);
      buffer.writeByte(value, guard);
   }

   /** A string as readString reads it: windows-1252 bytes and a 0. */
   public void writeString(String text, int guard) {
      // windows-1252 gives one byte per char, so text.length() is the byte count. A 0 char in the
      // text would end the string early on reading.
      copyInto(this, text.getBytes(Charset.forName("windows-1252")), 0, text.length(), guard);
      this.writeByte(0, (short) 0);
   }

   /** Copies length bytes of the array in at the cursor. */
   public static void copyInto(ByteBuffer buffer, byte[] bytes, int offset, int length, int guard) {
      // Throws IndexOutOfBoundsException when the bytes run past the end of data, and the cursor
      // is then left unmoved.
      System.arraycopy(bytes, offset, buffer.data, buffer.position * 2108391709, length);
      buffer.position += length * 1741769013;
   }

   int nextByte() {
      // Signed, -128 to 127; callers mask with 255 to get unsigned values.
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
      // Java evaluates the left read first, so the high byte comes first: 0x12 0x34 reads 0x1234.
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
      // Peeks without moving the cursor. 127 is one byte, 0x80 0x80 reads 128, and 32767 is the
      // largest value.
      int peek = buffer.data[buffer.position * 2108391709] & 255;
      return peek < 128 ? buffer.readUnsignedByte(guard) : readUnsignedShort(buffer, guard) - 32768;
   }

   /** One byte for -64 to 63, else two bytes holding the value plus 49152. */
   public int readSignedSmart(int guard) {
      int peek = this.data[this.position * 2108391709] & 255;
      // One byte 0 gives -64. Two bytes 0x80 0x00 give -16384, and 0xFF 0xFF give 16383.
      return peek < 128 ? this.readUnsignedByte(guard) - 64 : readUnsignedShort(this, guard) - 49152;
   }

   public int getPositionRaw() {
      return this.position * 2108391709;
   }

   public void setPosition(int position) {
      this.position = position * 1741769013;
   }

   public int readUnsignedByteAlt(int guard) {
      return this.readUnsignedByte(guard);
   }

   /** A count: one unsigned byte. */
   public static int readCount(ByteBuffer buffer, byte guard) {
      return buffer.readUnsignedByte(guard);
   }

   /** A signed big-endian short. */
   public int readShortH(byte guard) {
      return (short) readUnsignedShort(this, guard);
   }

   public int readShortS(int guard) {
      return (short) readUnsignedShort(this, guard);
   }

   public int readShortG(byte guard) {
      return readUnsignedShort(this, guard);
   }

   public int readShortSubC(byte guard) {
      return readUnsignedShort(this, guard);
   }

   /** An unsigned big-endian 24-bit value. */
   public int readMediumAlt(int guard) {
      // The top byte is read first, then the low short.
      return (this.readUnsignedByte(guard) << 16) + readUnsignedShort(this, guard);
   }

   public int readMediumBE(byte guard) {
      return this.readMediumAlt(guard);
   }

   /** A signed big-endian 24-bit value. */
   public int readMediumSignedC(int guard) {
      // Shifting up and back copies bit 23 into the top bits, so 0xFFFFFF gives -1.
      return this.readMediumAlt(guard) << 8 >> 8;
   }

   /** A big-endian int. */
   public static int readIntStatic(ByteBuffer buffer, int guard) {
      // The high short is read first, as the left operand. Adding equals or-ing here, since the
      // low part fits in 16 bits.
      return (readUnsignedShort(buffer, guard) << 16) + readUnsignedShort(buffer, guard);
   }

   public int readIntAlt(int guard) {
      return readIntStatic(this, guard);
   }

   public int readIntAltOther(int guard) {
      return readIntStatic(this, guard);
   }

   public int readIntMixB(int guard) {
      return readIntStatic(this, guard);
   }

   /** A big-endian IEEE float. */
   public float readFloatChecked(int guard) {
      return Float.intBitsToFloat(readIntStatic(this, guard));
   }

   public float readFloatB() {
      return this.readFloatChecked(0);
   }

   public int readUnsignedSmart() {
      return readSmart(this, 0);
   }

   /** A smart holding the value plus one (readSmartNullable): -1 for none. */
   public int readSmartG() {
      return this.readSmartNullable(0);
   }

   /** A smart holding the value plus one, so that 0 stands for none (-1). */
   public int readSmartNullable(int guard) {
      // A stored 0 gives -1, and a stored 1 gives 0.
      return readSmart(this, guard) - 1;
   }

   public int readSmartSubB(int guard) {
      return this.readSmartNullable(guard);
   }

   public int readSmallSmartSub(int guard) {
      return this.readSmartNullable(guard);
   }

   /** An int in groups of 7 bits, most significant first, each but the last with its top bit set. */
   public int readVarIntChecked(int guard) {
      int value = 0;
      int part;
      do {
         part = this.readUnsignedByte(guard);
         // For example, 0x81 0x00 gives 128. Past five bytes, the high bits shift out without any
         // error.
         value = value << 7 | part & 127;
      } while (part > 127);
      return value;
   }

   /** A string of windows-1252 bytes ended by a 0 byte. */
   public String readString(int guard) {
      int start = this.position * 2108391709;
      // With no 0 byte, the loop runs past data and throws ArrayIndexOutOfBoundsException.
      while (this.nextByte() != 0) {
      }
      // The length leaves out the 0 byte, which the cursor has already passed.
      return new String(this.data, start, this.position * 2108391709 - start - 1, Charset.forName("windows-1252"));
   }

   public String readStringAlt(int guard) {
      return this.readString(guard);
   }

   /** A string, or null where a 0 byte stands alone. */
   public String readNullableString(int guard) {
      // Peeks first, so a non-empty string is still read from its first byte.
      if (this.data[this.position * 2108391709] == 0) {
         this.nextByte();
         return null;
      }
      return this.readString(guard);
   }

   /** The CRC-32 of the bytes before the cursor. */
   public int crc32Range(int guard) {
      CRC32 crc = new CRC32();
      // Only bytes before the cursor count. The (int) cast keeps the CRC's 32 bits, which can come
      // out negative.
      crc.update(this.data, 0, this.position * 2108391709);
      return (int) crc.getValue();
   }

   // Readers of the transformed bytes that the player updates use: Add has 128 added, Sub is 128
   // less the value, Neg is negated, Inverse is inverted, LE is little-endian.
   public int readUnsignedByteAdd(int guard) {
      // Stored 0x80 reads 0, and 0x7F reads 255.
      return nextByte() - 128 & 255;
   }

   public int readUnsignedByteOffset(byte guard) {
      return this.readUnsignedByteAdd(guard);
   }

   public int readUnsignedByteSub(byte guard) {
      // Stored 0x80 reads 0, and 0x7F reads 1.
      return 128 - nextByte() & 255;
   }

   public int readUnsignedByteNeg(int guard) {
      // Stored 0xFF reads 1, and 0x00 reads 0.
      return -nextByte() & 255;
   }

   public int readUnsignedByteInverse(byte guard) {
      return ~nextByte() & 255;
   }

   public int readUnsignedByteXor(int guard) {
      // Flips the top bit, so 0x00 reads 128.
      return (nextByte() ^ 128) & 255;
   }

   public int readUnsignedByteRotated(int guard) {
      int value = nextByte() & 255;
      // Swaps the two halves, so 0x12 reads 0x21.
      return (value << 4 | value >> 4) & 255;
   }

   public int readUnsignedByteMixed(int guard) {
      return this.readUnsignedByte(guard);
   }

   public int readUnsignedByteShifted(int guard) {
      return this.readUnsignedByte(guard);
   }

   public int readSignedByte(int guard) {
      return nextByte();
   }

   public byte readByteNeg(byte guard) {
      return (byte) -nextByte();
   }

   public byte readByteInverted(int guard) {
      return (byte) ~nextByte();
   }

   public void readBytes(byte[] bytes, int offset, int length, int guard) {
      // Copies before moving the cursor, so a read past the end throws with the cursor unchanged.
      System.arraycopy(this.data, this.position * 2108391709, bytes, offset, length);
      this.position += length * 1741769013;
   }

   public int readUnsignedShort(byte guard) {
      return readUnsignedShort(this, guard);
   }

   public static int readUnsignedShortAlt(ByteBuffer buffer, byte guard) {
      return readUnsignedShort(buffer, guard);
   }

   public static int readShortAlt(ByteBuffer buffer, byte guard) {
      return (short) readUnsignedShort(buffer, guard);
   }

   public int readUnsignedShortAdd(int guard) {
      // The high byte is plain, then the low byte has 128 added.
      return (nextByte() & 255) << 8 | this.readUnsignedByteAdd(guard);
   }

   public int readShortAdd(int guard) {
      return (short) this.readUnsignedShortAdd(guard);
   }

   public int readUnsignedShortLE(int guard) {
      // Low byte first, so 0x34 0x12 reads 0x1234.
      return nextByte() & 255 | (nextByte() & 255) << 8;
   }

   public int readShortLE(int guard) {
      return (short) this.readUnsignedShortLE(guard);
   }

   public int readUnsignedShortLEAdd(int guard) {
      // The low byte comes first, with 128 added, then the high byte plain.
      return this.readUnsignedByteAdd(guard) | (nextByte() & 255) << 8;
   }

   public int readUnsignedShortSub(byte guard) {
      return (nextByte() & 255) << 8 | this.readUnsignedByteSub(guard);
   }

   public int readUnsignedShortNeg(int guard) {
      return (nextByte() & 255) << 8 | this.readUnsignedByteNeg(guard);
   }

   public int readUnsignedShortMixed(int guard) {
      return readUnsignedShort(this, guard);
   }

   public int readUnsignedShortShifted(byte guard) {
      return readUnsignedShort(this, guard);
   }

   /** Two shorts packed in an int: the high one first. */
   public static int readPackedInt(ByteBuffer buffer, int guard) {
      return readIntStatic(buffer, guard);
   }

   /** length bytes into bytes, the first read going last. */
   public void readBytesReversed(byte[] bytes, int offset, int length, byte guard) {
      // The first byte read goes to bytes[offset + length - 1], and the last to bytes[offset].
      for (int i = offset + length - 1; i >= offset; --i) {
         bytes[i] = (byte) nextByte();
      }
   }

   public void readBytesAdd(byte[] bytes, int offset, int length, byte guard) {
      for (int i = offset; i < offset + length; ++i) {
         bytes[i] = (byte) this.readUnsignedByteAdd(guard);
      }
   }

   public void readBytesInverse(byte[] bytes, int offset, int length, byte guard) {
      for (int i = offset; i < offset + length; ++i) {
         bytes[i] = (byte) this.readUnsignedByteInverse(guard);
      }
   }

   public void writeShort(int value, int guard) {
      this.writeByte(value >> 8, (short) 0);
      // High byte first; only the low 16 bits of value are written.
      this.writeByte(value, (short) 0);
   }

   /** The table of a 64-bit CRC (ECMA-182 polynomial, reflected), one entry for each byte. */
   public static final long[] crcTable = new long[256];

   static {
      for (int i = 0; i < 256; ++i) {
         long crc = i;
         for (int bit = 0; bit < 8; ++bit) {
            // Shifts right and xors the reflected polynomial whenever the low bit was 1, eight
            // rounds per byte.
            crc = (crc & 1L) != 0L ? crc >>> 1 ^ 0xC96C5795D7870F42L : crc >>> 1;
         }
         crcTable[i] = crc;
      }
   }

   // The readers under the names the map element definitions call.
   public int readInt(int guard) {
      return readIntStatic(this, guard);
   }

   public int readMedium(int guard) {
      return this.readMediumAlt(guard);
   }

   public int readShort(byte guard) {
      return this.readShortH(guard);
   }

   /** Two bytes for 0 to 32767, else four bytes with the top bit set. */
   public static int readSmartInt(ByteBuffer buffer, int guard) {
      // A negative first byte means its top bit is set, and that bit is then masked off, so 0x80
      // 0x00 0x00 0x05 gives 5.
      return buffer.data[buffer.position * 2108391709] < 0 ? readIntStatic(buffer, guard) & Integer.MAX_VALUE : readUnsignedShort(buffer, guard);
   }

   public int readLargeSmart(int guard) {
      return readSmartInt(this, guard);
   }

   public static byte readSignedByte(ByteBuffer buffer, byte guard) {
      return (byte) buffer.readSignedByte(guard);
   }

   public int readUnsignedSmart(int guard) {
      return readSmart(this, guard);
   }

   /** A string after a 0 byte. */
   public String readJagString(int guard) {
      // The first byte is skipped whatever it holds.
      this.nextByte();
      return this.readString(guard);
   }

   public int readByteAdd(int guard) {
      // Signed: 128 is added, then the result is taken as a byte, so a stored 0x00 reads -128.
      return (byte) this.readUnsignedByteAdd(guard);
   }

   public int readByteNegate(int guard) {
      return this.readByteNeg((byte) guard);
   }

   public int readByteSubtract(int guard) {
      return (byte) this.readUnsignedByteSub((byte) guard);
   }

   public int readUnsignedByteNegate(int guard) {
      return this.readUnsignedByteNeg(guard);
   }

   public int readShortLittleEndian(byte guard) {
      return this.readShortLE(guard);
   }

   public int readIntLittleEndian(int guard) {
      // Low short first, so 04 03 02 01 reads 0x01020304.
      return this.readUnsignedShortLE(guard) | this.readUnsignedShortLE(guard) << 16;
   }

   public int readVarInt(int guard) {
      return this.readVarIntChecked(guard);
   }
}
