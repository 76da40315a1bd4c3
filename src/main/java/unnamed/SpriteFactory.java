package unnamed;

/** Hands out vectors from the Image pool, or new ones when it is empty. */
public class SpriteFactory {
   static Image create(float x, float y, float z, int guard) {
      Image vector;
      synchronized (Image.pool) {
         if (Image.poolSize * 1970955523 == 0) {
            vector = new Image();
         } else {
            // Pops the last pooled vector. poolSize is stored multiplied, so the decrement is
            // written in that form.
            vector = Image.pool[(Image.poolSize -= 1300180395) * 1970955523];
         }
      }
      vector.x = x;
      vector.y = y;
      vector.z = z;
      return vector;
   }
}
