package unnamed;

/** An actor: its queue of path steps (xs, ys), their count da, and its size (offset). */
public class Context {
   int[] xs = new int[10];
   int[] ys = new int[10];
   int da;
   /** Read as offset * -919874483. */
   int offset;
}
