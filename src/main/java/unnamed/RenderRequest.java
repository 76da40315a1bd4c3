package unnamed;

import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;

/**
 * A world view (also named Scene and SceneView), the top-level world's or a world entity's own:
 * its tile heights and item piles by plane, x and y, its sound emitters, the world entities it
 * holds by id, and its id (stored multiplied: read as id * 577964535).
 */
public class RenderRequest implements Iterable<SceneView> {
   int id;
   int[][][] heights;
   RenderTile[][][] itemLists;
   final RenderTile sounds = new RenderTile();
   final HashMap<Integer, SpriteSet> entries = new HashMap<>();

   RenderRequest(int id, int width, int length) {
      this.id = id * -541161529;
      this.heights = new int[4][width + 1][length + 1];
      this.itemLists = new RenderTile[4][width][length];
   }

   /** The sound emitters (BezierSplitter nodes) placed in this view. */
   RenderTile getSoundChain(int guard) {
      return this.sounds;
   }

   /** The world entity of that id in this view. */
   SpriteSet getSpriteSet(int id, int guard) {
      return this.entries.get(id);
   }

   /** The views this one holds: itself (views are made as SceneViews). */
   @Override
   public Iterator<SceneView> iterator() {
      return Collections.singletonList((SceneView) this).iterator();
   }
}
