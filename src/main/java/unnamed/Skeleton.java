package unnamed;

/**
 * The bone groups that animation frames move: each group's transform type and the labels (vertex
 * or face groups) it applies to; and its bones, if it has any, that keyframe animations move: the
 * bone of each label group by the group's index. Its file: a byte count of groups, a type byte for
 * each, then for each a byte count of labels and those label bytes; then, if the file goes on, a
 * byte count of bones and the bones (SlotTable).
 */
public class Skeleton {
   final int id;
   final int[] transformTypes;
   final int[][] labels;
   SlotTable bones;

   Skeleton(int id, byte[] data) {
      this.id = id;
      ByteBuffer buffer = new ByteBuffer(data);
      // Every count and label is one unsigned byte, so there are at most 255 groups and 255 labels
      // per group.
      int count = buffer.readUnsignedByte(0);
      this.transformTypes = new int[count];
      this.labels = new int[count][];
      for (int i = 0; i < count; ++i) {
         this.transformTypes[i] = buffer.readUnsignedByte(0);
      }
      // The file holds all the type bytes first and the label lists after them, so these two loops
      // cannot be merged.
      for (int i = 0; i < count; ++i) {
         this.labels[i] = new int[buffer.readUnsignedByte(0)];
         for (int j = 0; j < this.labels[i].length; ++j) {
            this.labels[i][j] = buffer.readUnsignedByte(0);
         }
      }
      // The bones block is optional and is read only when bytes remain after the labels.
      if (buffer.position * 2108391709 < data.length) {
         this.bones = new SlotTable(buffer, buffer.readUnsignedByte(0));
      }
   }
}
