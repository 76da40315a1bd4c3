package unnamed;

import java.util.Comparator;

/** Orders buffers by the squared distance of their cell centre to the owner's cameraX/cameraY point. */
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

   // squared distance from the buffer's cell centre to the owner's cameraX/cameraY point
   public int distanceSquared(SortableBuffer buffer) {
      // Cell to tile centre: cellX 2 with baseSquare 0 gives (16 + 4) << 7 = 2560. Subtraction binds
      // before the shift.
      int dx = (buffer.cellX * 8) + 4 - owner.baseSquare << 7;
      int dy = (buffer.cellY * 8) + 4 - owner.baseSquare << 7;
      // Squared distance avoids a square root while keeping the order, but large offsets can
      // overflow an int.
      return (dx - owner.cameraX) * (dx - owner.cameraX) + (dy - owner.cameraY) * (dy - owner.cameraY);
   }

   public DistanceToCenterComparator(Scene2 instance) {
      owner = instance;
   }
}
