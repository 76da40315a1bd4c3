/*
 * Decodes one animation frame from bytes into parallel arrays holding a skeleton group index, a
 * type value and two offsets for each entry. applyFrame replays those entries in order onto a
 * Model2 and ends with finishTransform. Entries are first staged in static scratch arrays that
 * every instance shares and that are sized for 500 entries, then copied into arrays of exact size.
 */
package unnamed;

public class AnimationFrame {

   static int[] scratchGroups = new int[500];
   static int[] scratchTypes = new int[500];
   static int[] scratchOffsetsX = new int[500];
   static int[] scratchOffsetsY = new int[500];
   int groupCount;
   int[] offsetsY;
   int[] groupIndices;
   int[] groupTypes;
   int[] offsetsX;
   Skeleton skeleton = null;
   boolean sharedTransforms;

   public static Texture getTexture(ResourceHolder holder) {
      return holder.texture;
   }
   public static void applyFrame(Model2 model, SkeletalAnimation animation, int frame) {
      // A model without vertex labels, or a frame of -1, is left untouched.
      if (model.vertexLabels == null) {
         return;
      }
      if (frame == -1) {
         return;
      }

      AnimationFrame animationFrame = animation.frames[frame];
      Skeleton skeleton = animationFrame.skeleton;
      // The origin is static on Model2, so it is zeroed here to keep values from an earlier
      // model's transforms out of this frame.
      Model2.transformOriginX = 0;
      Model2.transformOriginY = 0;
      Model2.transformOriginZ = 0;
      for (int i = 0; i < animationFrame.groupCount; ++i) {
         int group = animationFrame.groupIndices[i];
         model.transform(skeleton.transformTypes[group], skeleton.labels[group], animationFrame.groupTypes[i], animationFrame.offsetsX[i], animationFrame.offsetsY[i]);
      }

      model.finishTransform();
   }
   AnimationFrame(byte[] data, Skeleton skeleton) {
      // Stays -1 unless the whole byte stream parses.
      this.groupCount = -1;
      this.sharedTransforms = false;
      this.skeleton = skeleton;
      ByteBuffer reader = new ByteBuffer(data);
      ByteBuffer dataBuffer = new ByteBuffer(data);
      reader.position = -811429270;
      int boneCount = reader.readUnsignedByte(38796366);
      int previous = -1;
      int count = 0;

      // the values follow the per-bone flag bytes
      dataBuffer.position = (reader.position * 2108391709 + boneCount) * 1741769013;

      for (int bone = 0; bone < boneCount; ++bone) {
         // Bits 1, 2 and 4 of the flag byte each mark one value present in the value stream, and a
         // zero byte skips the bone entirely.
         int flags = reader.readUnsignedByte(-324712401);
         if (flags > 0) {
            if (this.skeleton.transformTypes[bone] != 0) {
               // insert the nearest preceding origin transform not yet emitted
               for (int j = bone - 1; j > previous; --j) {
                  if (this.skeleton.transformTypes[j] == 0) {
                     scratchGroups[count] = j;
                     scratchTypes[count] = 0;
                     scratchOffsetsX[count] = 0;
                     scratchOffsetsY[count] = 0;
                     ++count;
                     break;
                  }
               }
            }

            scratchGroups[count] = bone;
            // Absent values fall back to 0, or to 128 for type-3 bones; a type-3 bone with flags 1
            // reads only its first value and gets 128 for both offsets.
            int defaultValue = 0;
            if (this.skeleton.transformTypes[bone] == 3) {
               defaultValue = 128;
            }

            if ((flags & 1) != 0) {
               scratchTypes[count] = dataBuffer.readSignedSmart(393165114);
            } else {
               scratchTypes[count] = defaultValue;
            }

            if ((flags & 2) != 0) {
               scratchOffsetsX[count] = dataBuffer.readSignedSmart(1280897897);
            } else {
               scratchOffsetsX[count] = defaultValue;
            }

            if ((flags & 4) != 0) {
               scratchOffsetsY[count] = dataBuffer.readSignedSmart(-560387943);
            } else {
               scratchOffsetsY[count] = defaultValue;
            }

            // Recording the last emitted bone stops the backward search at that bone, so a type-0
            // group already emitted is not inserted a second time.
            previous = bone;
            ++count;
            // Any type-5 bone marks the frame, and SkeletalAnimation exposes that mark through its
            // flag queries.
            if (this.skeleton.transformTypes[bone] == 5) {
               this.sharedTransforms = true;
               }
         }
      }

       // The value cursor must end exactly at the end of the data, so leftover or missing bytes
       // reject the frame.
       if (dataBuffer.position * 2108391709 != data.length) {
         throw new RuntimeException();
      } else {
         this.groupCount = count;
         this.groupIndices = new int[count];
         this.groupTypes = new int[count];
         this.offsetsX = new int[count];
         this.offsetsY = new int[count];

         for (int i = 0; i < count; ++i) {
            this.groupIndices[i] = scratchGroups[i];
            this.groupTypes[i] = scratchTypes[i];
            this.offsetsX[i] = scratchOffsetsX[i];
            this.offsetsY[i] = scratchOffsetsY[i];
         }

         reader.position = dataBuffer.position * 1;
      }
   }

}
