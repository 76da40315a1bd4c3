package unnamed;

/**
 * An animation definition, read from group 12 of the config archive: its frames, each shown for
 * its length in ticks and named by a frame set (a group of the frame archive) and a frame in it,
 * packed as set << 16 | frame; its type and whether it is enabled; or, for an animation of
 * keyframe curves, the keyframe animation (FrameData, packed the same way) that its frames sample,
 * one time step a frame. Definitions are kept in cache,
 * the skeletal frame sessions (FrameData) in entries.
 */
public class SessionCache extends Animable implements net.runelite.api.Animation {
   static LruCache cache = new LruCache(64);
   static LruCache entries = new LruCache(100);
   /** The definition's id, stored multiplied: written as id * -381832165. */
   int sessionId;
   /** The id under which the definition was first handed out, -1 until then. */
   int loadedId = -1;
   int[] frameLengths;
   int[] frameIds;
   /** Stored multiplied, read as type * 1930490603. */
   int type;
   boolean enabled;
   /** Its keyframe animation (a FrameData, group << 16 | file), -1 for an animation of frame sets. */
   int skeletalId = -1;

   /**
    * Opcode 1: a frame count, then for each frame its length (a short) and packed id (an int);
    * 2: the type (a byte); 3: enabled; 4: the keyframe animation (an int); 0 ends the definition.
    */
   void decode(ByteBuffer in, int guard) {
      while (true) {
         int opcode = in.readUnsignedByte(guard);
         // Unknown opcodes read nothing more, so the byte after one is taken as the next opcode.
         if (opcode == 0) {
            return;
         }
         if (opcode == 1) {
            // A new count replaces any earlier frames. Both arrays always have the same length.
            int count = ByteBuffer.readUnsignedShort(in, guard);
            this.frameLengths = new int[count];
            this.frameIds = new int[count];
            for (int index = 0; index < count; index++) {
               this.frameLengths[index] = ByteBuffer.readUnsignedShort(in, guard);
               // Example: frame set 3, frame 7 is packed as 196615.
               this.frameIds[index] = ByteBuffer.readIntStatic(in, guard);
            }
         } else if (opcode == 2) {
            this.type = in.readUnsignedByte(guard) * 942745027;
         } else if (opcode == 3) {
            this.enabled = true;
         } else if (opcode == 4) {
            // Any value but -1 makes animate use the keyframe curves instead of frame sets.
            this.skeletalId = ByteBuffer.readIntStatic(in, guard);
         }
      }
   }

   /** A definition that read no frames has none. */
   static void finish(SessionCache definition, int guard) {
      // This ensures a definition always has arrays, empty ones when no frames were read.
      if (definition.frameIds == null) {
         definition.frameLengths = new int[0];
         definition.frameIds = new int[0];
      }
   }

   /**
    * A copy of the model posed at the frame: by the keyframe animation's curves through the
    * skeleton's bones, or else by the frame's frame set. Unposed while the keyframe animation's
    * curves are not all built.
    */
   Model2 animate(Model2 model, int frame) {
      if (this.skeletalId == -1) {
         return this.applyFrame(model, frame, 0);
      }
      Model2 result = model.copy(false);
      // On any result but 0 the copy is returned unposed.
      if (DefinitionLoader.ensureSession(this.skeletalId, 1402352388) == 0) {
         FrameData curves = (FrameData) CacheLookup.get(entries, this.skeletalId);
         curves.bones.visitAll(curves, frame);
         result.applyBones(curves.bones, SceneState.current);
      }
      return result;
   }

   /** A copy of the model moved to the given frame; the copy is unmoved while its frame set is not loaded. */
   Model2 applyFrame(Model2 model, int frame, int guard) {
      // frame must be below frameIds.length. Renderer.play clamps it.
      int packed = this.frameIds[frame];
      SkeletalAnimation frames = SkeletalAnimation.lookupById(packed >> 16);
      if (frames == null) {
         return model.copy(true);
      }
      // Only a frame that changes the alphas needs a copy of its own alphas.
      Model2 result = model.copy(frames.isFrameFlagged(packed & 0xFFFF, (byte) 0));
      AnimationFrame.applyFrame(result, frames, packed & 0xFFFF);
      return result;
   }
}
