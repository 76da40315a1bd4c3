package unnamed;

/** Finds a scene view by id. */
public class TextureCache {
   /** The view among scenes whose id is id, or null. */
   static SceneView getScene(Iterable<?> scenes, int id, byte guard) {
      for (Object scene : scenes) {
         // Ids are stored multiplied; this product is what gets compared with id.
         if (((SceneView) scene).id * 577964535 == id) {
            return (SceneView) scene;
         }
      }
      return null;
   }

   /** The textures loaded by id. */
   static final LruCache cache = new LruCache(64);

   static void clear(byte guard) {
      cache.clear();
   }
}
