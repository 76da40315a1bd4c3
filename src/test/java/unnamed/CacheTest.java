package unnamed;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.nio.file.Files;
import java.nio.file.Path;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class CacheTest {
   @TempDir
   Path cache;

   void write(String path, int... bytes) throws Exception {
      byte[] data = new byte[bytes.length];
      for (int i = 0; i < bytes.length; ++i) {
         data[i] = (byte) bytes[i];
      }
      Files.createDirectories(this.cache.resolve(path).getParent());
      Files.write(this.cache.resolve(path), data);
   }

   @Test
   void objectDefinitionDecodesFromItsFileThroughArchive() throws Exception {
      write("config/16/41", 5, 1, 44, 0);
      client.openCache(this.cache.toFile());
      assertEquals(300, ObjectDefinition.getDefinition(41).variant * 138999049);
      assertEquals(0, ObjectDefinition.getDefinition(42).variant, "a missing file gives the default");
   }

   @Test
   void frameSetAnswersNullUntilItsSkeletonIsThere() throws Exception {
      // two frames of skeleton 9; the second moves group 1 by (10, 0, -5) after origin group 0
      write("frames/43/0", 0, 9, 2, 0, 0);
      write("frames/43/1", 0, 9, 2, 0, 7, 74, 64, 59);
      client.openCache(this.cache.toFile());
      assertNull(SkeletalAnimation.lookupById(43));

      write("skeletons/9/0", 2, 0, 1, 1, 0, 1, 0);
      SkeletalAnimation frames = SkeletalAnimation.lookupById(43);
      AnimationFrame moved = frames.frames[1];
      assertEquals(0, frames.frames[0].groupCount);
      assertArrayEquals(new int[] {0, 1}, moved.groupIndices);
      assertArrayEquals(new int[] {0, 10}, moved.groupTypes);
      assertArrayEquals(new int[] {0, 0}, moved.offsetsX);
      assertArrayEquals(new int[] {0, -5}, moved.offsetsY);
   }
}
