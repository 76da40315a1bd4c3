package unnamed;

/**
 * Holds the client's one ConfigValues. Its instances are the world map's label font sizes (id read
 * as id * 1938465625, the definition's layer), each shown from a tile size up.
 */
public class ClientConfig2 {
   static final ConfigValues instance = new ConfigValues();
   static final ClientConfig2 SMALL = new ClientConfig2(0, 2.0F);
   static final ClientConfig2 MEDIUM = new ClientConfig2(1, 1.0F);
   /**
    * A minScale of 0 means large labels show at every tile size; small ones need tiles at least 2
    * pixels wide.
    */
   static final ClientConfig2 LARGE = new ClientConfig2(2, 0.0F);
   int id;
   float minScale;

   ClientConfig2(int id, float minScale) {
      // Stored multiplied, read as id * 1938465625.
      this.id = id * 1117091049;
      this.minScale = minScale;
   }

   /** Whether labels of this size show when a tile is scale pixels wide. */
   boolean isVisibleAt(float scale, int guard) {
      return scale >= this.minScale;
   }
}
