/*
 * Wraps a 20-byte file in a FileBuffer, writes one range past its end and another across the read
 * buffer's edge, then reads everything back in two reads. The bytes read, and the file after
 * close, must hold the original bytes with both writes laid over them.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class FileBufferTest {
   static final int WRITE = -1507952609;
   static final int READ = -444838210;

   @Test
   void readsBackWhatItWroteWithUnflushedWritesOverlaidAcrossItsBufferEdge(@TempDir Path folder) throws Exception {
      File file = folder.resolve("data").toFile();
      byte[] original = new byte[20];
      for (int i = 0; i < original.length; ++i) {
         // Bytes 100 to 119 mark every original position, so any overwrite shows up.
         original[i] = (byte) (100 + i);
      }
      Files.write(file.toPath(), original);

      // a read buffer of 8 bytes and room for 16 unflushed ones
      FileBuffer buffer = new FileBuffer(new BackingFile(file, "rw"), 8, 16);
      buffer.seek(18L);
      buffer.writeRange(new byte[] {7, 8, 9, 10}, 0, 4, WRITE);
      // The write at 18 covers 4 bytes, so the length grows from 20 to 22.
      assertEquals(22L, buffer.getLength());
      // flushes the write at 18, then stays pending over the read buffer's edge at 8
      buffer.seek(4L);
      buffer.writeRange(new byte[] {1, 2, 3, 4, 5, 6}, 0, 6, WRITE);

      byte[] expected = {100, 101, 102, 103, 1, 2, 3, 4, 5, 6, 110, 111, 112, 113, 114, 115, 116, 117, 7, 8, 9, 10};
      byte[] read = new byte[22];
      buffer.seek(0L);
      // Reading 12 bytes and then 10 splits the data across the pending write and the buffered
      // bytes. Positions 4 to 9 come from the second write, 10 to 17 are the original 110 to 117,
      // and 18 to 21 replace 118 and 119.
      buffer.read(read, 0, 12, READ);
      buffer.read(read, 12, 10, READ);
      assertArrayEquals(expected, read);

      // After close the file on disk matches, so the pending bytes have been written out.
      buffer.close((short) 0);
      assertArrayEquals(expected, Files.readAllBytes(file.toPath()));
   }
}
