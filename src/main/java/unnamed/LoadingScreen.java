package unnamed;

import java.util.Arrays;

/** The loading screen, shown until the title screen opens. */
public class LoadingScreen {
   /** Lets go of the loading screen's images. */
   static void dispose(Sprite[] images, int guard) {
      if (images != null) {
         // Empties the given array's slots in place; the array itself stays.
         Arrays.fill(images, null);
      }
   }
}
