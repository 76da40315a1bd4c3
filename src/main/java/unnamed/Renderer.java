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

   /**
    * Traces a straight line of steps, one tile each, from (x, y) toward the options' destination,
    * stopping before a tile the region blocks (a blocking object or the border). The steps go
    * into xs and ys; returns their count, the start included.
    */
   int traceRegion(int x, int y, int size, Options options, Region region, boolean stopAtObjects, int[] xs, int[] ys, int guard) {
      int toX = options.destX * -119525533;
      int toY = options.destY * 1419634615;
      int count = 0;
      while (count < xs.length) {
         xs[count] = x;
         ys[count++] = y;
         if (x == toX && y == toY) {
            break;
         }
         int nextX = x + Integer.signum(toX - x);
         int nextY = y + Integer.signum(toY - y);
         int flags = region.getFlags()[nextX][nextY];
         if (flags == 0xFFFFFF || stopAtObjects && (flags & 256) != 0) {
            break;
         }
         x = nextX;
         y = nextY;
      }
      return count;
   }

   /**
    * Plays a pose track's frame: its painter's model, posed at the frame by the track's animation
    * (unposed while the track plays none), becomes the model drawn. A track of no painter is left.
    */
   void play(Track track) {
      Painter painter = track.owner;
      if (painter == null) {
         return;
      }
      Model2 model = painter.baseModel();
      if (model != null && Track.isActive(track, 0)) {
         SessionCache animation = Track.definition(track, 0);
         if (animation.frameIds.length > 0) {
            model = animation.animate(model, Math.min(track.frame, animation.frameIds.length - 1));
         }
      }
      painter.model = model;
   }

   /** Ends the painter's update: no frames play anywhere until the next render. */
   static void commit(Renderer renderer, byte guard) {
      renderer.scene = null;
   }
}
