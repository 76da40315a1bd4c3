package unnamed;

import java.util.Comparator;

/** Orders buffers by the squared distance of their cell centre to the owner's cc/cn point. */
class DistanceToCenterComparator implements Comparator {
   public final Scene2 owner;

   @Override
   public int compare(Object first, Object second) {
      return compareByDistance((SortableBuffer) first, (SortableBuffer) second);
   }

   // nearer cell first
   public int compareByDistance(SortableBuffer a, SortableBuffer b) {
      return Integer.compare(distanceSquared(a), distanceSquared(b));
   }

   // squared distance from the buffer's cell centre to the owner's cc/cn point
   public int distanceSquared(SortableBuffer buffer) {
      // Cell to tile centre: cellX 2 with fk 0 gives (16 + 4) << 7 = 2560. Subtraction binds
      // before the shift.
      int dx = (buffer.cellX * 8) + 4 - owner.fk << 7;
      int dy = (buffer.cellY * 8) + 4 - owner.fk << 7;
      // Squared distance avoids a square root while keeping the order, but large offsets can
      // overflow an int.
      return (dx - owner.cc) * (dx - owner.cc) + (dy - owner.cn) * (dy - owner.cn);
   }

   public DistanceToCenterComparator(Scene2 instance) {
      owner = instance;
   }
}
