/*
 * Stand-in for the audio device (the host), used where no Java sound line can be opened: it takes
 * the mixer's samples (16-bit mono, little-endian) and writes them to a WAV file, keeping the
 * file's header up to date after each write so the file plays however the client ends.
 */
package unnamed;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

class WavDevice {
   final RandomAccessFile file;
   int dataLength;

   WavDevice(File path, int sampleRate) throws IOException {
      this.file = new RandomAccessFile(path, "rw");
      this.file.setLength(0);
      this.file.writeBytes("RIFF");
      this.file.writeInt(0);
      this.file.writeBytes("WAVEfmt ");
      this.file.writeInt(Integer.reverseBytes(16));
      this.file.writeShort(Short.reverseBytes((short) 1));
      this.file.writeShort(Short.reverseBytes((short) 1));
      this.file.writeInt(Integer.reverseBytes(sampleRate));
      this.file.writeInt(Integer.reverseBytes(sampleRate * 2));
      this.file.writeShort(Short.reverseBytes((short) 2));
      this.file.writeShort(Short.reverseBytes((short) 16));
      this.file.writeBytes("data");
      this.file.writeInt(0);
   }

   /** Appends the samples' bytes and updates the header's lengths. */
   void write(byte[] bytes, int length) throws IOException {
      this.file.seek(44 + this.dataLength);
      this.file.write(bytes, 0, length);
      this.dataLength += length;
      this.file.seek(4);
      this.file.writeInt(Integer.reverseBytes(36 + this.dataLength));
      this.file.seek(40);
      this.file.writeInt(Integer.reverseBytes(this.dataLength));
   }
}
