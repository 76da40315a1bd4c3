package unnamed;

/** How the 3D view is drawn: its mode (1 where a GPU renderer draws it) and its far distance. */
public class ViewSettings {
   int mode;

   /** The depth beyond which models are not drawn. */
   static int maxDepth() {
      // A fixed value; mode does not change it.
      return 3500;
   }
}
