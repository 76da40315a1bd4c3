package unnamed;

/** Vector products. */
public class VectorMath {
   /** The cross product a x b, in a vector from the pool. */
   static Image cross(Image a, Image b, byte guard) {
      // The caller owns the result until it goes back to the pool.
      Image vector = Vectors.take();
      vector.x = a.y * b.z - a.z * b.y;
      vector.y = a.z * b.x - a.x * b.z;
      vector.z = a.x * b.y - a.y * b.x;
      return vector;
   }
}
