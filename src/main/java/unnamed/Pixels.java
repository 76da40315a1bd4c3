package unnamed;

/** A block of int samples or pixels. */
public class Pixels {
   public int[] data;

   /** Sets a component's drawing mode. */
   static void setMode(PlaceholderSource component, int mode, byte guard) {
      component.mode = mode;
   }
}
