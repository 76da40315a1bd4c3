package unnamed;

import java.util.ArrayList;
import java.util.concurrent.Future;
import java.util.concurrent.ThreadPoolExecutor;

/**
 * Holds the archive of animation frames; as an instance, a keyframe animation, read from the
 * frames archive (file group << 16 | file): curves over time that pose its skeleton's bones. Each
 * curve's samples are built on the shared executor (a TileAssignTask each), which puts it in its
 * grid when done. Its file: a version byte, the skeleton's group (short), the frame count (short),
 * the curve count (byte), then for each curve its grid (0 primary, 1 secondary), bone and
 * transform part (GridSlot) as bytes, and the curve (CurveSegment.readKeys).
 */
public class FrameData extends Animable {
   static Archive archive;
   static ThreadPoolExecutor executor;
   /** Stored multiplied: read as threadCount * 1886450023. */
   static int threadCount;
   /** The frame count, stored multiplied: read as key * -157771145. */
   int key;
   /** The skeleton's bones that its primary curves pose. */
   final SlotTable bones;
   /** The curves by bone and transform part (GridSlot); null where none drives the part. */
   final CurveSegment[][] primary;
   final CurveSegment[][] secondary;
   final ArrayList<Future<?>> building = new ArrayList<>();

   FrameData(Archive frames, Archive skeletons, int packed) {
      // The group is in the high 16 bits and the file in the low 16; for example 0x00050003 is
      // group 5, file 3.
      ByteBuffer buffer = new ByteBuffer(frames.getFile(packed >> 16 & 0xFFFF, packed & 0xFFFF, 0));
      int version = buffer.readUnsignedByte(0);
      int skeletonId = ByteBuffer.readUnsignedShort(buffer, 0);
      // The bone table comes from the skeleton's file; when it is null, the grids get no rows.
      this.bones = new Skeleton(skeletonId, skeletons.getFile(skeletonId, 0, 0)).bones;
      this.key = ByteBuffer.readUnsignedShort(buffer, 0) * 876437319;
      int boneCount = this.bones == null ? 0 : this.bones.size();
      this.primary = new CurveSegment[boneCount][GridSlot.VALUES.length];
      this.secondary = new CurveSegment[boneCount][GridSlot.VALUES.length];
      // Every curve is read in order, including those for bones beyond the grids, so the buffer
      // stays aligned with the file.
      for (int count = buffer.readUnsignedByte(0); count > 0; --count) {
         // Any grid byte other than 0 selects the secondary grid.
         GridKind kind = buffer.readUnsignedByte(0) == 0 ? GridKind.PRIMARY : GridKind.SECONDARY;
         int bone = buffer.readUnsignedByte(0);
         // A part byte of 9 or more throws ArrayIndexOutOfBoundsException.
         GridSlot slot = GridSlot.VALUES[buffer.readUnsignedByte(0)];
         CurveSegment curve = new CurveSegment();
         curve.readKeys(buffer, version, (byte) 2);
         // Each curve is built off this thread and the grids fill in as tasks finish, so check
         // isComplete before posing.
         this.building.add(executor.submit(new TileAssignTask(this, curve, kind, slot, bone)));
      }
   }

   boolean isComplete(int guard) {
      for (Future<?> task : this.building) {
         // A task that threw or was cancelled also counts as done.
         if (!task.isDone()) {
            return false;
         }
      }
      return true;
   }

   /** The count of bones it moves. */
   int maskFor(byte guard) {
      return this.primary.length;
   }

   /** Poses the slot's bone in the scene at the frame (of count); a slot past the bones it moves is left. */
   void applyFrame(SceneState scene, int frame, ModelFrames bone, int slot, int count) {
      // frame % count wraps frames past the end, so count must not be 0.
      if (slot < this.primary.length) {
         scene.setLayer(this.poseAt(frame % count, slot), bone.tableIndex);
      }
   }

   void applyToFrame(int frame, ModelFrames bone, int slot, int bones, int guard) {
      // Unlike applyFrame, this does not wrap the frame.
      if (slot < bones) {
         SceneState.current.setLayer(this.poseAt(frame, slot), bone.tableIndex);
      }
   }

   /**
    * The bone's pose relative to its parent at the frame: scaled, turned about x, then y, then z,
    * then moved, as its curves give each part (no turn or move, and a scale of 1, where none does).
    */
   RenderBuffer poseAt(int frame, int bone) {
      float[] part = new float[GridSlot.VALUES.length];
      for (int i = 0; i < part.length; ++i) {
         CurveSegment curve = this.primary[bone][i];
         // Parts 6 to 8 are scales, so a scale with no curve is 1 rather than 0.
         part[i] = curve != null ? curve.sampleAt(frame) : i >= 6 ? 1.0F : 0.0F;
      }
      float cx = (float) Math.cos(part[0]);
      float sx = (float) Math.sin(part[0]);
      float cy = (float) Math.cos(part[1]);
      float sy = (float) Math.sin(part[1]);
      float cz = (float) Math.cos(part[2]);
      float sz = (float) Math.sin(part[2]);
      // This is row-major for row vectors: the rotation is in the upper 3x3 and the translation in
      // the bottom row.
      float[] rows = {
            cy * cz, cy * sz, -sy, 0,
            sx * sy * cz - cx * sz, sx * sy * sz + cx * cz, sx * cy, 0,
            cx * sy * cz + sx * sz, cx * sy * sz - sx * cz, cx * cy, 0,
            part[3], part[4], part[5], 1};
      // Scaling row r by scale r applies the scale before the turn; for example a scale of 2 along
      // x doubles the first row.
      for (int row = 0; row < 3; ++row) {
         for (int column = 0; column < 3; ++column) {
            rows[row * 4 + column] *= part[6 + row];
         }
      }
      RenderBuffer pose = new RenderBuffer();
      pose.set(rows);
      return pose;
   }
}
