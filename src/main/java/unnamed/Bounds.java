package unnamed;

/**
 * A tile position (Coord, and the MathUtil key): plane, x and y, each stored multiplied, read as
 * plane * 370217423, x * -1931160809 and y * -263036313. Equal positions are equal keys.
 */
public class Bounds {
   int plane;
   int x;
   int y;

   Bounds(int plane, int x, int y) {
      this.plane = plane * 969692463;
      this.x = x * -612920153;
      this.y = y * 715626839;
   }

   /** From a packed position: the plane in bits 28 and 29, x in bits 14 to 27, y in bits 0 to 13. */
   Bounds(int packed) {
      // The plane is 0 to 3, and x and y are 0 to 16383 each; higher packed bits are dropped.
      this(packed >> 28 & 3, packed >> 14 & 16383, packed & 16383);
   }

   Bounds(Bounds other) {
      // Copies the stored values as they are, without multiplying them again.
      this.plane = other.plane;
      this.x = other.x;
      this.y = other.y;
   }

   @Override
   public boolean equals(Object other) {
      return other instanceof Bounds && ((Bounds) other).plane == this.plane && ((Bounds) other).x == this.x && ((Bounds) other).y == this.y;
   }

   @Override
   public int hashCode() {
      // Built from the stored values, so equal positions give equal hashes, as equals requires.
      return (this.plane * 31 + this.x) * 31 + this.y;
   }
}
