package unnamed;

import java.util.concurrent.Future;
import java.util.concurrent.ThreadPoolExecutor;

/**
 * Holds the archive of animation frames; as an instance, a skeletal frame set, read on the shared
 * executor from the frames archive (file group << 16 | file) once its skeleton is there. Its file:
 * a version byte, the skeleton's group (short), the frame count (short), the bone count (byte),
 * then for each bone and frame a move of three floats.
 */
public class FrameData extends Animable {
   static Archive archive;
   static ThreadPoolExecutor executor;
   /** Stored multiplied: read as threadCount * 1886450023. */
   static int threadCount;
   /** The frame count, stored multiplied: read as key * -157771145. */
   int key;
   float[][][] moves;
   final Future<?> decoding;

   FrameData(Archive frames, Archive skeletons, int packed) {
      byte[] data = frames.getFile(packed >> 16 & 0xFFFF, packed & 0xFFFF, 0);
      this.decoding = executor.submit(() -> {
         ByteBuffer buffer = new ByteBuffer(data);
         buffer.setPosition(3);
         int frameCount = ByteBuffer.readUnsignedShort(buffer, 0);
         float[][][] moves = new float[buffer.readUnsignedByte(0)][frameCount][3];
         for (float[][] bone : moves) {
            for (float[] move : bone) {
               for (int axis = 0; axis < 3; ++axis) {
                  move[axis] = buffer.readFloatB();
               }
            }
         }
         this.moves = moves;
         this.key = frameCount * 876437319;
      });
   }

   boolean isComplete(int guard) {
      return this.decoding.isDone();
   }

   /** The count of bones it moves. */
   int maskFor(byte guard) {
      return this.moves.length;
   }

   /** Poses the slot's bone at the frame (of count); a slot past the bones it moves is left. */
   void applyFrame(SceneState scene, int frame, ModelFrames bone, int slot, int count) {
      this.applyToFrame(frame % count, bone, slot, this.moves.length, 0);
   }

   void applyToFrame(int frame, ModelFrames bone, int slot, int bones, int guard) {
      if (slot < bones) {
         float[] pose = new RenderBuffer().values.clone();
         System.arraycopy(this.moves[slot][frame], 0, pose, 12, 3);
         RenderBuffer matrix = new RenderBuffer();
         matrix.set(pose);
         bone.setPose(matrix);
      }
   }
}
