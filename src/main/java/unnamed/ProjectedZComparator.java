package unnamed;

import java.util.Comparator;

/** Orders game objects by projected depth, larger depth first. */
class ProjectedZComparator implements Comparator {
   // projection used to get a z value which can be sorted
   public static Projector projector;

   // compares two objects by their projected depth, larger depth first
   public int compareDistances(final GameObject first, final GameObject second) {
     // Arguments are swapped so the object with the larger depth sorts first.
     return Integer.compare(projectedZ(second), projectedZ(first));
   }

   // gets the projected z value of the object
   public static int projectedZ(GameObject model) {
     // Index 2 of the projected point is the depth component.
     int projectedZ = (int) projector.project(model.centerX * 1204024827, model.height * 683703035, model.centerY * 1465977803)[2];

      // objects of this kind get a small depth bias
      if (model.kind == ObjectKind.FLOOR_DECORATION) projectedZ -= 12;

      return projectedZ;
   }

   @Override
   public int compare(Object first, Object second) {
     return compareDistances((GameObject) first, (GameObject) second);
   }

   public ProjectedZComparator() {}
}
