package unnamed;

/** A 3D float vector taken from a shared pool (SpriteFactory.create) and handed back with release. */
public class Image {
   /**
    * Holds at most 64 released vectors.
    */
   static final Image[] pool = new Image[64];
   /** Stored multiplied, read as poolSize * 1970955523. */
   static int poolSize;
   /** The normal of a flat tile, shared: never change or release it. */
   static final Image up = new Image();
   float x;
   float y;
   float z;

   static {
      up.y = -1.0F;
   }

   void clear(int guard) {
      this.x = 0.0F;
      this.y = 0.0F;
      this.z = 0.0F;
   }

   /** Hands the vector back to the pool, unless the pool is full. */
   void release(int guard) {
      synchronized (pool) {
         // A full pool takes nothing; the vector is left to the garbage collector.
         if (poolSize * 1970955523 < pool.length) {
            // poolSize is raised first, then read; the new count minus one is the free slot, so
            // count 3 stores at slot 3.
            pool[(poolSize += 1300180395) * 1970955523 - 1] = this;
         }
      }
   }

   void add(Image other, byte guard) {
      this.x += other.x;
      this.y += other.y;
      this.z += other.z;
   }

   void subtract(Image other, int guard) {
      this.x -= other.x;
      this.y -= other.y;
      this.z -= other.z;
   }

   float length(byte guard) {
      return (float) Math.sqrt(this.x * this.x + this.y * this.y + this.z * this.z);
   }
}
