/*
 * Static helpers: a presence check on a source's item list, a readiness check that builds a
 * SkeletalAnimation only when all its archive files are loaded, a linear search over the client's
 * tracked ids, and conversion of cubic Bézier control points into polynomial coefficients. The
 * methods share no state with each other.
 */
package unnamed;

public class BezierSolver implements Solver {
   public static final int PLANE_COUNT = 11;
   static int packedCount;
   public static int regionCount;
   public static final int BLOCK_SIZE = 3;
   static int cursor;

   public static int hasItems(PlaceholderSource source) {
      // A null items list is treated the same as an empty one and yields 0.
      return source.items != null && !source.items.isEmpty()?1:0;
   }

   public static SkeletalAnimation loadMapArchive(Archive archive1, Archive archive2, int i, byte b) {
      try {
         // valid stays 1 only if every file in group i is present and the archive2 file named by
         // the first present file's header exists; any gap makes the method return null instead of
         // building a partly loaded animation.
         byte valid = 1;
         int firstId = -1;
         int[] ids = Archive.getFileIds(archive1, i, -1775968255);

         // The scan continues after a missing file, so firstId is taken from the first file that
         // is present.
         for(int k = 0; k < ids.length; ++k) {
            byte[] data = Archive.getFile(archive1, i, ids[k], -2086102660);
            if(null == data) {
               if(b <= 0) {
                  throw new IllegalStateException();
               }

               valid = 0;
            } else if(firstId == -1) {
               if(b <= 0) {
                  throw new IllegalStateException();
               }

               // first two bytes of the first present file hold the id into the second archive
               firstId = (data[0] & 255) << 8 | data[1] & 255;
            }
         }

         if(-1 != firstId) {
            if(b <= 0) {
               throw new IllegalStateException();
            }

            if(null == Archive.getFile(archive2, firstId, 0, -2063033031)) {
               if(b <= 0) {
                  throw new IllegalStateException();
               }

               valid = 0;
            }
         } else {
            valid = 0;
         }

         if(valid == 0) {
            if(b <= 0) {
               throw new IllegalStateException();
            } else {
               return null;
            }
         } else {
            try {
               // A failure inside construction is also reported as null.
               return new SkeletalAnimation(archive1, archive2, i);
            } catch (Exception e) {
               return null;
            }
         }
      } catch (RuntimeException e) {
         throw ErrorReporter.wrap(e, "fk.av(" + ')');
      }
   }

   static boolean containsId(int id, int code) {
      try {
         // Linear search over the tracked entries; it returns on the first match, so duplicate ids
         // do not matter.
         for(int index = 0; index < client.trackedCount * -1698979265; ++index) {
            if(client.trackedIds[index] == id) {
               if(code == 680703466) {
                  throw new IllegalStateException();
               }

               return true;
            }
         }

         return false;
      } catch (RuntimeException e) {
         throw ErrorReporter.wrap(e, "fk.na(" + ')');
      }
   }

   // turns four control points into the coefficients of a cubic polynomial
   static void computeCurveCoefficients(float start, float p1, float p2, float end, CurveSegment segment, int i) {
      try {
         float delta0 = p1 - start;
         float delta1 = p2 - p1;
         float delta2 = end - p2;
         float secondDiff = delta1 - delta0;
         segment.coef3 = delta2 - delta1 - secondDiff;
         segment.coef2 = secondDiff + secondDiff + secondDiff;
         segment.coef1 = delta0 + (delta0 + delta0);
         segment.coef0 = start;
      } catch (RuntimeException e) {
         throw ErrorReporter.wrap(e, "fk.aj(" + ')');
      }
   }
}
