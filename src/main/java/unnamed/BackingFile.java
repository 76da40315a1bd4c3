package unnamed;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

/** A random-access file on disk, under FileBuffer. */
public class BackingFile {
   final File file;
   final RandomAccessFile access;

   /** mode as RandomAccessFile takes it: "r" or "rw". */
   public BackingFile(File file, String mode) throws IOException {
      this.file = file;
      // Opening throws when the file cannot be opened, which includes a missing file in "r" mode.
      this.access = new RandomAccessFile(file, mode);
   }

   public static long length(BackingFile backing, byte guard) throws IOException {
      return backing.access.length();
   }

   public static void seek(BackingFile backing, long position) throws IOException {
      backing.access.seek(position);
   }

   public static void write(BackingFile backing, byte[] bytes, int offset, int length, byte guard) throws IOException {
      backing.access.write(bytes, offset, length);
   }

   /** Reads up to length bytes; -1 at the end of the file. */
   public int read(byte[] bytes, int offset, int length, byte guard) throws IOException {
      return this.access.read(bytes, offset, length);
   }

   public void close(byte guard) throws IOException {
      this.access.close();
   }

   /** The count of bytes the text takes as a string written to a buffer, its 0 left out. */
   static int encodedLength(String text, int guard) {
      // One byte per char matches the windows-1252 bytes that writeString writes.
      return text.length();
   }

   public File getFile(int guard) {
      return this.file;
   }

   /** Writes what the system holds of the file to the disk, with its metadata if asked. */
   static void flush(BackingFile backing, boolean metadata, byte guard) throws IOException {
      // This goes through the channel, because RandomAccessFile itself has no force.
      backing.access.getChannel().force(metadata);
   }

   void close() throws IOException {
      this.close((byte) 0);
   }
}
