package unnamed;

/** Pooled vectors (Image): taken from Image.pool, which release gives them back to. */
public class Vectors {
   /** A vector from the pool, cleared, or a new one when the pool is empty. */
   static Image take() {
      // Locking the pool keeps two callers from taking the same vector.
      synchronized (Image.pool) {
         if (Image.poolSize * 1970955523 == 0) {
            return new Image();
         }
         Image vector = Image.pool[(Image.poolSize -= 1300180395) * 1970955523];
         // A pooled vector still holds its last values, so it is cleared before reuse.
         vector.clear(1701153650);
         return vector;
      }
   }

   static Image copy(Image source, int guard) {
      Image vector = take();
      vector.x = source.x;
      vector.y = source.y;
      vector.z = source.z;
      return vector;
   }
}
