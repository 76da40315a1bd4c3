package unnamed;

/** The loading bar: how far the loading has got out of how much. */
public class LoadingBar {
   static int value;
   static int max;

   /**
    * Both are stored as given; nothing keeps value between 0 and max.
    */
   static void set(int value, int max, int guard) {
      LoadingBar.value = value;
      LoadingBar.max = max;
   }
}
