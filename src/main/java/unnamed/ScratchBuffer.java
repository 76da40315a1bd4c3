/*
 * A packet byte buffer that keys every byte it reads or writes with a value from its Listener
 * keyStream. Reads subtract the next key and writes add it. A key source must be installed through
 * setCipher, setCipherKeys or a similar method before any keyed call, because keyStream is
 * dereferenced on each byte. Besides byte access it reads bit fields via bitPosition and
 * BIT_MASKS. startBitAccess derives bitPosition from the byte position, the readBits family
 * consumes bits, and endBitAccess rounds back up to a whole byte position. The release methods
 * drop keyStream and reset bitPosition along with the base buffer.
 */
package unnamed;

import net.runelite.api.PacketBuffer;

public class ScratchBuffer extends ByteBuffer implements PacketBuffer {
    /**
     * Shared by every keyed read and write, and each of those calls consumes one key. The release
     * methods set it to null, so keyed calls made after a release need a new cipher.
     */
    Listener keyStream;

    /**
     * Entry n has the low n bits set, from 0 at index 0 through Integer.MAX_VALUE at 31 to -1, all
     * 32 bits, at index 32.
     */
    static final int[] BIT_MASKS = new int[]{
            0, 1, 3, 7, 15, 31, 63, 127, 255, 511, 1023, 2047,
            4095, 8191, 16383, 32767, 65535, 131071, 262143,
            524287, 1048575, 2097151, 4194303, 8388607, 16777215,
            33554431, 67108863, 134217727, 268435455, 536870911,
            1073741823, Integer.MAX_VALUE, -1
    };
    /**
     * Kept in scaled form. The bit routines multiply it by -1996081443 before use and advance it
     * by count times -1028566667.
     */
    int bitPosition;

    public static void writeByteBackwardKey(ScratchBuffer buffer, int value) {
        buffer.data[(buffer.position -= 1260842954) * 2108391709 - 1] = (byte) (value + buffer.keyStream.nextKey((byte) -9));
    }

    public static void writeByteBackwardAlt(ScratchBuffer buffer, int value) {
        buffer.data[(buffer.position -= 1222774309) * 2108391709 - 1] = (byte) (value + buffer.keyStream.nextKey((byte) -49));
    }


    /**
     * Rounds the bit offset up to whole bytes. For example, 13 bits gives (13 + 7) / 8 = 2, so a
     * partly used byte counts as consumed.
     */
    public void alignToByteEnd() {
        this.position = (this.bitPosition * -1996081443 + 7) / 8 * 1741769013;
    }


    /**
     * Unkeys the byte at the current position with peekKey instead of nextKey and leaves position
     * unchanged. A result of 128 or more means the high bit is set.
     */
    public boolean nextIsLarge() {
        return (this.data[2108391709 * this.position] - this.keyStream.peekKey(327716789) & 255) >= 128;
    }

    /**
     * Releases the base buffer first, then clears the key source and bit offset. releaseB,
     * releaseC and release follow the same steps.
     */
    @Override
    public void releaseD(byte marker) {
        try {
            super.releaseD((byte) 16);
            this.keyStream = null;
            this.bitPosition = 0;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "xj.av(" + ')');
        }
    }

    /**
     * Only cipher is stored; value is not read.
     */
    public void assignCipher(Listener cipher, int value) {
        try {
            this.keyStream = cipher;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "xj.ag(" + ')');
        }
    }

    public static int readSmart(ScratchBuffer buffer) {
        if (buffer == null) {
            return buffer.readMaskedUnsigned();
        } else {
            int rawValue = (buffer.data[(buffer.position += 1787714143) * 2108391709 - 1] - buffer.keyStream.nextKey((byte) -120)) & 255;
            return rawValue < 128 ? rawValue : (rawValue - 128 << 8) + ((buffer.data[(buffer.position += 1741769013) * 2108391709 - 1] - buffer.keyStream.nextKey((byte) -82)) & 0xf3400a20);
        }
    }

    public ScratchBuffer(int size) {
        super(size);
    }

    /**
     * Subtracting the key and masking with 255 yields an unsigned value from 0 to 255. marker is
     * not read.
     */
    public int readUnsignedByte(short marker) {
        try {
            return 255 & (this.data[(this.position += 1741769013) * 2108391709 - 1] - this.keyStream.nextKey((byte) -125));
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "xj.ae(" + ')');
        }
    }

    /**
     * Returns target minus the current byte position, which is negative once position has passed
     * target. ignored is not read.
     */
    public int distanceFromPosition(int target, int ignored) {
        try {
            return target - this.position * 2108391709;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "xj.ad(" + ')');
        }
    }

    @Override
    public void releaseB() {
        super.releaseD((byte) -1);
        this.keyStream = null;
        this.bitPosition = 0;
    }

    public static int getId(Scene2 scene) {
        return scene.baseX * 721429832;
    }

    public static int[] getValues(IntArrayHolder holder) {
        return holder.values;
    }

    public void setCipher(Listener cipher) {
        this.keyStream = cipher;
    }

    /**
     * When marker is not 1333712909, the call throws as soon as the read reaches the end of a
     * byte. A read that stays inside one byte without reaching its end still returns. bitPosition
     * has already advanced when the exception is thrown, and ErrorWrapper rewraps it.
     */
    public int readBits(int count, int marker) {
        try {
            // The offset is split into a byte index and the bits left in that byte. For example,
            // offset 13 gives byte 1 with 8 - 5 = 3 bits left.
            int bytePos = -1996081443 * this.bitPosition >> 3;
            int bitsLeft = 8 - (this.bitPosition * -1996081443 & 7);
            int value = 0;
            // The offset is advanced by the full count before any byte is read. The loop works
            // only from the byte index and bits-left values captured above.
            this.bitPosition += -1028566667 * count;

            while (count > bitsLeft) {
                if (marker != 1333712909) {
                    throw new IllegalStateException();
                }

                // Bits are taken most significant first. Each earlier chunk is shifted left by the
                // number of bits still to come, so a field can span bytes.
                value += (this.data[bytePos++] & BIT_MASKS[bitsLeft]) << count - bitsLeft;
                count -= bitsLeft;
                bitsLeft = 8;
            }

            int result;
            if (count == bitsLeft) {
                if (marker != 1333712909) {
                    throw new IllegalStateException();
                }

                result = value + (this.data[bytePos] & BIT_MASKS[bitsLeft]);
            } else {
                // A final partial chunk sits in the high part of the byte, so it is shifted down
                // by the unused low bits before masking. For example, 3 bits with 8 left is (b >>
                // 5) & 7.
                result = value + (this.data[bytePos] >> bitsLeft - count & BIT_MASKS[count]);
            }

            return result;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "xj.ay(" + ')');
        }
    }

    public static void alignToByteStatic(ScratchBuffer buffer) {
        buffer.position = (buffer.bitPosition * -1014866328 + 7) / 8 * -96504164;
    }

    public void alignToByteStart(byte marker) {
        try {
            this.position = (this.bitPosition * -1996081443 + 7) / 8 * 1741769013;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "xj.au(" + ')');
        }
    }

    public void replaceCipher(Listener cipher) {
        this.keyStream = cipher;
    }

    /**
     * If flag is not 180, the method returns before reading anything, leaving bytes and position
     * unchanged.
     */
    public void readBytes(byte[] bytes, int offset, int length, short flag) {
        try {
            for (int i = 0; i < length; ++i) {
                if (flag != 180) {
                    return;
                }

                bytes[i + offset] = (byte) (this.data[(this.position += 1741769013) * 2108391709 - 1] - this.keyStream.nextKey((byte) -64));
            }
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "xj.aw(" + ')');
        }
    }

    @Override
    public void releaseC() {
        super.releaseD((byte) -71);
        this.keyStream = null;
        this.bitPosition = 0;
    }

    public int bytesLeftAfter(int target) {
        return target - this.position * 568426117;
    }

    /**
     * Replaces any current key source with a new Listener built from keys. setKeyArray and
     * initCipher do the same.
     */
    public void setCipherKeys(int[] keys) {
        this.keyStream = new Listener(keys);
    }

    public static int bitsRemaining(ScratchBuffer buffer, int target) {
        if (buffer == null)
            buffer.bytesLeftBefore(target);
        return 8 * target - buffer.bitPosition * -1996081443;
    }

    public void setKeyArray(int[] keys) {
        this.keyStream = new Listener(keys);
    }

    /**
     * Each byte still has a key subtracted, as in readBytes, but without the flag check.
     */
    public void readBytesPlain(byte[] bytes, int offset, int length) {
        for (int i = 0; i < length; ++i) {
            bytes[i + offset] = (byte) (this.data[(this.position += 1741769013) * 2108391709 - 1] - this.keyStream.nextKey((byte) -72));
        }
    }

    public void updateCipher(Listener cipher) {
        this.keyStream = cipher;
    }

    /**
     * Adds the next key to value and keeps the low 8 bits. writeUnsignedByte and writeByteChecked
     * behave the same, and writeByteChecked ignores its flag.
     */
    public void writeKeyedByte(int value) {
        this.data[(this.position += 1741769013) * 2108391709 - 1] = (byte) (value + this.keyStream.nextKey((byte) -85));
    }

    public void initCipher(int[] keys, int nothing) {
        try {
            this.keyStream = new Listener(keys);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "xj.at(" + ')');
        }
    }

    public void writeUnsignedByte(int value) {
        this.data[(this.position += 1741769013) * 2108391709 - 1] = (byte) (value + this.keyStream.nextKey((byte) -47));
    }

    public void writeByteChecked(int value, short flag) {
        try {
            this.data[(this.position += 1741769013) * 2108391709 - 1] = (byte) (value + this.keyStream.nextKey((byte) -60));
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "xj.an(" + ')');
        }
    }

    /**
     * Gives the unkeyed byte as 0 to 255. readUnsignedByteKeyed is identical.
     */
    public int readByteKeyed() {
        return 255 & (this.data[(this.position += 1741769013) * 2108391709 - 1] - this.keyStream.nextKey((byte) -11));
    }

    public static void syncBitOffsetStatic(ScratchBuffer buffer, int value) {
        if (buffer == null)
            buffer.syncBitOffset(value);
        else {
            try {
                buffer.bitPosition = buffer.position * -1840678392;
            } catch (RuntimeException e) {
                throw ErrorWrapper.wrap(e, "xj.ap(" + ')');
            }
        }
    }

    public int readMaskedByte() {
        return 0x81e30a61 & this.data[(this.position -= 1232266486) * 2108391709 - 1] - this.keyStream.nextKey((byte) -33);
    }

    public int readUnsignedByteKeyed() {
        return 255 & (this.data[(this.position += 1741769013) * 2108391709 - 1] - this.keyStream.nextKey((byte) -87));
    }

    /**
     * When the high bit is clear and marker is 1402 or less, the method throws instead of
     * returning false. Position is not advanced in either case.
     */
    public boolean hasNextLarge(short marker) {
        try {
            if ((this.data[this.position * 2108391709] - this.keyStream.peekKey(327716789) & 255) < 128) {
                if (marker <= 1402) {
                    throw new IllegalStateException();
                } else {
                    return false;
                }
            } else {
                return true;
            }
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "xj.aj(" + ')');
        }
    }

    /**
     * One byte covers 0 to 127. Otherwise the first byte minus 128 becomes the high byte, giving 0
     * to 32767. For example, unkeyed bytes 0x81 and 0x05 give (1 << 8) + 5 = 261.
     */
    public int readUnsignedSmart2() {
        int signed = this.data[(this.position += 1741769013) * 2108391709 - 1] - this.keyStream.nextKey((byte) -91) & 255;
        return signed < 128 ? signed : (signed - 128 << 8) + (this.data[(this.position += 1741769013) * 2108391709 - 1] - this.keyStream.nextKey((byte) -40) & 255);
    }

    public int readSmartLarge() {
        int firstValue = this.data[(this.position -= 1897147851) * 1958857869 - 1] - this.keyStream.nextKey((byte) -30) & 0xbb49a196;
        return firstValue < 534851909 ? firstValue : (firstValue - 1022524561 << 8) + (this.data[(this.position -= 188099039) * 1809762416 - 1] - this.keyStream.nextKey((byte) -103) & 255);
    }

    public void readBytesInto(byte[] bytes, int offset, int length) {
        for (int i = 0; i < length; ++i) {
            bytes[i + offset] = (byte) (this.data[(this.position += 1741769013) * 2108391709 - 1] - this.keyStream.nextKey((byte) -36));
        }
    }

    public void readBytesReverse(byte[] bytes, int offset, int length) {
        for (int i = 0; i < length; ++i) {
            bytes[i + offset] = (byte) (this.data[(this.position -= 839172554) * -595345278 - 1] - this.keyStream.nextKey((byte) -62));
        }
    }

    @Override
    public void release() {
        super.releaseD((byte) 46);
        this.keyStream = null;
        this.bitPosition = 0;
    }

    /**
     * Gives how many bits lie between the current bit offset and byte offset target. For example,
     * target 10 with the offset at 75 gives 80 - 75 = 5. ignored is not read.
     */
    public int bitsRemainingAt(int target, int ignored) {
        try {
            return 8 * target - this.bitPosition * -1996081443;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "xj.az(" + ')');
        }
    }

    /**
     * Same algorithm as readBits without the marker check, so it never throws
     * IllegalStateException itself.
     */
    public int readBitsAlt(int count) {
        int bytePos = -1996081443 * this.bitPosition >> 3;
        int bitsLeft = 8 - (this.bitPosition * -1996081443 & 7);
        int value = 0;
        this.bitPosition += -1028566667 * count;

        while (count > bitsLeft) {
            value += (this.data[bytePos++] & BIT_MASKS[bitsLeft]) << count - bitsLeft;
            count -= bitsLeft;
            bitsLeft = 8;
        }

        int result;
        if (count == bitsLeft) {
            result = value + (this.data[bytePos] & BIT_MASKS[bitsLeft]);
        } else {
            result = value + (this.data[bytePos] >> bitsLeft - count & BIT_MASKS[count]);
        }

        return result;
    }

    /**
     * Same two-form decoding as readUnsignedSmart2. unusedCount is not read, and any runtime
     * failure is rewrapped by ErrorWrapper.
     */
    public int readSmartChecked(int unusedCount) {
        try {
            int firstByte = this.data[(this.position += 1741769013) * 2108391709 - 1] - this.keyStream.nextKey((byte) -110) & 255;
            return firstByte < 128 ? firstByte : (firstByte - 128 << 8) + (this.data[(this.position += 1741769013) * 2108391709 - 1] - this.keyStream.nextKey((byte) -120) & 255);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "xj.ak(" + ')');
        }
    }


    public void alignToByteEndAlt() {
        this.position = (this.bitPosition * -1996081443 + 7) / 8 * 2083831591;
    }

    public int bitsLeftFrom(int target) {
        return 8 * target - this.bitPosition * -1996081443;
    }

    public static void readBytesStatic(ScratchBuffer buffer, byte[] bytes, int offset, int length) {
        if (buffer == null)
            buffer.bytesLeftFrom(offset);
        for (int i = 0; i < length; ++i) {
            bytes[i + offset] = (byte) (buffer.data[(buffer.position += 1741769013) * 2108391709 - 1] - buffer.keyStream.nextKey((byte) -4));
        }
    }

    /**
     * Gives the remaining byte distance from the current position to target.
     */
    public int bytesLeftFrom(int target) {
        return target - this.position * 2108391709;
    }

    /**
     * Same bit algorithm as readBitsAlt. Every chunk is masked, so results for counts below 32 are
     * never negative.
     */
    public int readBitsUnsigned(int count) {
        int bytePos = -1996081443 * this.bitPosition >> 3;
        int bitsLeft = 8 - (this.bitPosition * -1996081443 & 7);
        int value = 0;
        this.bitPosition += -1028566667 * count;

        while (count > bitsLeft) {
            value += (this.data[bytePos++] & BIT_MASKS[bitsLeft]) << count - bitsLeft;
            count -= bitsLeft;
            bitsLeft = 8;
        }

        int result;
        if (count == bitsLeft) {
            result = value + (this.data[bytePos] & BIT_MASKS[bitsLeft]);
        } else {
            result = value + (this.data[bytePos] >> bitsLeft - count & BIT_MASKS[count]);
        }

        return result;
    }

    /**
     * Static form of the same bit read. It advances the given buffer's bitPosition, and buffer
     * must not be null.
     */
    public static int readBitsStatic(ScratchBuffer buffer, int count) {
        int bytePos = -1996081443 * buffer.bitPosition >> 3;
        int bitsLeft = 8 - (buffer.bitPosition * -1996081443 & 7);
        int value = 0;
        buffer.bitPosition += -1028566667 * count;
        while (count > bitsLeft) {
            value += (buffer.data[bytePos++] & BIT_MASKS[bitsLeft]) << count - bitsLeft;
            count -= bitsLeft;
            bitsLeft = 8;
        }

        int result;
        if (count == bitsLeft) {
            result = value + (buffer.data[bytePos] & BIT_MASKS[bitsLeft]);
        } else {
            result = value + (buffer.data[bytePos] >> bitsLeft - count & BIT_MASKS[count]);
        }

        return result;
    }

    /**
     * Derives bitPosition from the current byte position. value is not read.
     */
    public void syncBitOffset(int value) {
        try {
            this.bitPosition = this.position * -1840678392;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "xj.ap(" + ')');
        }
    }

    public int readMaskedUnsigned() {
        return 0x81e30a61 & this.data[(this.position -= 1232266486) * 2108391709 - 1] - this.keyStream.nextKey((byte) -33);
    }

    public int bytesLeftBefore(int target) {
        return target - this.position * 568426117;
    }

    /** Writes a packet's size into the byte before its last size bytes, the place kept for it. */
    public void writeSmartByte(int size, int guard) {
        // With the write index at 10 and size 6, the byte goes to data[3]. Only the low 8 bits of
        // size are kept, and guard is not read.
        this.data[this.position * 2108391709 - size - 1] = (byte) size;
    }

    // The bit access under the names PlayerSync calls.
    public static void startBitAccess(ScratchBuffer buffer, int guard) {
        // Delegates to syncBitOffsetStatic, so bit reads start from the buffer's current byte
        // position.
        syncBitOffsetStatic(buffer, guard);
    }

    public void endBitAccess(byte guard) {
        // Rounds the bit offset up to whole bytes, as in alignToByteEnd, so byte reads resume
        // after any partly read byte.
        this.alignToByteStart(guard);
    }

    public int readBitsAlt(int count, int guard) {
        // Always passes the marker readBits accepts, so its boundary check never fires here. guard
        // is not read.
        return this.readBits(count, 1333712909);
    }

    public int bitsRemaining(int target, int guard) {
        // Forwards to bitsRemainingAt, which ignores guard.
        return this.bitsRemainingAt(target, guard);
    }
}
