/*
 * Each test writes raw files into a temporary cache folder, then opens it with client.openCache
 * and decodes definitions from it. The definitions cover kit bodies merged from models with a
 * colour replaced, a transformed spot animation model, a hitsplat linked through a game variable,
 * a world entity type with bounds and actions, object variants, and frame sets. Files are written
 * before the cache opens, except the skeleton in the last test. That test shows a lookup can fail
 * and later succeed without reopening the cache.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;

import java.nio.file.Files;
import java.nio.file.Path;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class CacheTest {
   /**
    * JUnit injects a fresh empty folder for each test instance, so files written by one test are
    * not seen by another.
    */
   @TempDir
   Path cache;

   /**
    * Each int is cast to a byte, keeping only its low 8 bits, so 255 is stored as the byte 0xFF.
    * Parent folders are created as needed.
    */
   void write(String path, int... bytes) throws Exception {
      byte[] data = new byte[bytes.length];
      for (int i = 0; i < bytes.length; ++i) {
         data[i] = (byte) bytes[i];
      }
      Files.createDirectories(this.cache.resolve(path).getParent());
      Files.write(this.cache.resolve(path), data);
   }

   /** A model of one face over three vertices (label 0), of the given colour. */
   void writeModel(int id, int colour, int... xyz) throws Exception {
      ByteArrayOutputStream bytes = new ByteArrayOutputStream();
      DataOutputStream out = new DataOutputStream(bytes);
      // The vertex count comes first, and each vertex is three big-endian shorts followed by the
      // label byte.
      out.writeShort(3);
      // Reads xyz three at a time, so at least nine values are needed for the three vertices.
      for (int i = 0; i < 9; i += 3) {
         out.writeShort(xyz[i]);
         out.writeShort(xyz[i + 1]);
         out.writeShort(xyz[i + 2]);
         out.writeByte(0);
      }
      // A single face follows, joining vertices 0, 1 and 2 and carrying the given colour.
      out.writeShort(1);
      out.writeShort(0);
      out.writeShort(1);
      out.writeShort(2);
      out.writeShort(colour);
      out.writeShort(65535);
      Files.createDirectories(this.cache.resolve("models/" + id));
      // Each model lives in file 0 of its own models/<id> folder.
      Files.write(this.cache.resolve("models/" + id + "/0"), bytes.toByteArray());
   }

   @Test
   void kitBodyModelIsBuiltFromItsPartsWithItsColoursReplaced() throws Exception {
      writeModel(20, 100, 0, 0, 0, 10, 0, 0, 0, 10, 0);
      writeModel(21, 200, 0, 0, 0, 0, 0, 10, 10, 0, 0);
      // models 20 and 21, colour 200 replaced by 300
      write("config/3/50", 2, 2, 0, 20, 0, 21, 40, 1, 0, 200, 1, 44, 0);
      client.openCache(this.cache.toFile());
      Model body = CachedModelDef.createModel(CachedModelDef.getById(50), 0);
      // The merged body holds 3 plus 3 vertices and 1 plus 1 faces.
      assertEquals(6, body.vertexCount);
      assertEquals(2, body.faceCount);
      // The first model's colour 100 is kept, and the second's 200 is swapped for 300.
      assertArrayEquals(new short[] {100, 300}, body.faceColors);
      // The second model's face indices are shifted past the first model's three vertices, so 0, 1
      // and 2 become 3, 4 and 5.
      assertArrayEquals(new int[] {3, 4, 5}, new int[] {body.faceVerticesA[1], body.faceVerticesB[1], body.faceVerticesC[1]});
   }

   @Test
   void spotAnimationModelIsLitScaledAndTurned() throws Exception {
      writeModel(22, 1000, 10, 0, 0, 0, 20, 0, 0, 0, 30);
      // model 22, scale 256 across, a quarter turn
      write("config/13/60", 1, 0, 22, 4, 1, 0, 6, 0, 90, 0);
      client.openCache(this.cache.toFile());
      ModelDefinition spot = ModelDefinition.getById(60);
      Model2 model = ModelDefinition.buildTransformedModel(spot, -1, 399255338);
      // Traced from the asserts: vertex (10, 0, 0) ends at (0, 0, -20), (0, 20, 0) stays put, and
      // (0, 0, 30) ends at (60, 0, 0). So x turns into -z, z turns into x, horizontal distances
      // double and y is left as it was.
      assertArrayEquals(new int[] {0, 0, 60}, model.verticesX);
      assertArrayEquals(new int[] {0, 20, 0}, model.verticesY);
      assertArrayEquals(new int[] {-20, 0, 0}, model.verticesZ);
      assertEquals(1, model.faceColorsA.length);
      assertArrayEquals(new int[] {10, 0, 0}, spot.getModel((byte) 99).verticesX, "the cached lit model stays as it was");
   }

   @Test
   void hitsplatPicksItsLinkedDefinitionByAGameVariableAndFillsInTheNumber() throws Exception {
      // linked table on varp 5: entries 71 and 72, no default
      write("config/32/70", 18, 255, 255, 0, 5, 255, 255, 1, 0, 71, 0, 72, 0);
      write("config/32/72", 8, '%', '1', ' ', 'h', 'i', 't', 's', 0, 0);
      client.openCache(this.cache.toFile());
      // With variable 5 at 1, entry 72 is chosen, and its "%1" takes the argument 42.
      BufferHolder.values[5] = 1;
      DefinitionLoader linked = DefinitionLoader.loadDefinition(70).resolveLinked();
      assertEquals("42 hits", linked.formatTextWithArg(42, 1113141895));
      // 7 lies beyond the table's two entries, so resolveLinked returns null.
      BufferHolder.values[5] = 7;
      assertNull(DefinitionLoader.loadDefinition(70).resolveLinked(), "out of the table: the default, none");
   }

   @Test
   void worldEntityTypeIsDecodedWithItsBoundsAndActions() throws Exception {
      // bounds x -64, y 32, width 256, height 128; name; actions 0 and 1, the second hidden; category 5
      write("config/72/80", 6, 255, 192, 7, 0, 32, 8, 1, 0, 9, 0, 128, 12, 'S', 'h', 'i', 'p', 0,
            15, 'B', 'o', 'a', 'r', 'd', 0, 16, 'H', 'i', 'd', 'd', 'e', 'n', 0, 20, 0, 5, 0);
      client.openCache(this.cache.toFile());
      WidgetLookup type = WidgetLookup.getDefinition(80);
      assertEquals(80, type.getId());
      assertEquals(5, type.getCategory());
      assertArrayEquals(new int[] {-64, 32, 256, 128}, new int[] {type.getBoundsX(), type.getBoundsY(), type.getBoundsWidth(), type.getBoundsHeight()});
      // Only the first action stays, and the five-slot array holds null wherever no action was
      // given or one was hidden.
      assertArrayEquals(new String[] {"Board", null, null, null, null}, type.actions);
      assertEquals(64, type.getBoundingBox().extentX[0], "half its height across at orientation 0");
   }

   @Test
   void objectDefinitionDecodesFromItsFileThroughArchive() throws Exception {
      write("config/16/41", 5, 1, 44, 0);
      client.openCache(this.cache.toFile());
      assertEquals(300, ObjectDefinition.getDefinition(41).variant * 138999049);
      // File 42 was never written, so its variant keeps the default of 0.
      assertEquals(0, ObjectDefinition.getDefinition(42).variant, "a missing file gives the default");
   }

   @Test
   void frameSetAnswersNullUntilItsSkeletonIsThere() throws Exception {
      // two frames of skeleton 9; the second moves group 1 by (10, 0, -5) after origin group 0
      write("frames/43/0", 0, 9, 2, 0, 0);
      write("frames/43/1", 0, 9, 2, 0, 7, 74, 64, 59);
      client.openCache(this.cache.toFile());
      // Skeleton 9 is not in the cache yet, so the frame set can't be built and the lookup gives
      // null.
      assertNull(SkeletalAnimation.lookupById(43));

      write("skeletons/9/0", 2, 0, 1, 1, 0, 1, 0);
      // The skeleton was written after openCache and the cache was not reopened, yet this lookup
      // now builds the frame set, so the earlier null was not kept.
      SkeletalAnimation frames = SkeletalAnimation.lookupById(43);
      AnimationFrame moved = frames.frames[1];
      // The first frame moves nothing, so it has no groups.
      assertEquals(0, frames.frames[0].groupCount);
      assertArrayEquals(new int[] {0, 1}, moved.groupIndices);
      assertArrayEquals(new int[] {0, 10}, moved.groupTypes);
      assertArrayEquals(new int[] {0, 0}, moved.offsetsX);
      assertArrayEquals(new int[] {0, -5}, moved.offsetsY);
   }
}
