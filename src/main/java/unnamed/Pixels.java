package unnamed;

/** A block of int samples or pixels. */
public class Pixels {
   public int[] data;
}
