package unnamed;

/** Makes the vertices of tiles as pooled vectors. */
public class CacheC {
   static Image vertex(int x, int y, int z, int guard) {
      // The vector comes from the shared pool and is overwritten in all three coordinates.
      Image vector = Vectors.take();
      vector.x = x;
      vector.y = y;
      vector.z = z;
      return vector;
   }
}
