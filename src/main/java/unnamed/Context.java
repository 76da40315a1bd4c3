package unnamed;

/** An actor: its queue of path steps (dl_2, dr) and their count da. */
public class Context {
   int[] dl_2 = new int[10];
   int[] dr = new int[10];
   int da;
}
