package unnamed;

/**
 * Where a painter's animation frames play in this cycle: the world view, the point and whether
 * it is the local player's.
 */
public class Renderer {
   Scene scene;
   int x;
   int y;
   boolean local;

   void render(Scene scene, int x, int y, boolean local, int guard) {
      this.scene = scene;
      this.x = x;
      this.y = y;
      this.local = local;
   }

   /** Ends the painter's update: no frames play anywhere until the next render. */
   static void commit(Renderer renderer, byte guard) {
      renderer.scene = null;
   }
}
