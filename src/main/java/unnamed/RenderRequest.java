package unnamed;

import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;

/**
 * A world view (also named Scene and SceneView), the top-level world's or a world entity's own:
 * its tile heights and item piles by plane, x and y, its sound emitters, the world entities it
 * holds by id, and its id (stored multiplied: read as id * 577964535).
 */
public class RenderRequest implements Iterable, net.runelite.api.WorldView {
   int id;
   int[][][] heights;
   RenderTile[][][] itemLists;
   final RenderTile sounds = new RenderTile();
   final HashMap<Integer, SpriteSet> entries = new HashMap<>();
   /** Its size in tiles, stored multiplied (read as width * 2010544793, length * 1823353167). */
   int width;
   int length;
   /** The map flags of each tile, by plane, x and y. */
   byte[][][] flags;
   /** The collision map of each plane. */
   Region[] collisionMaps = new Region[4];
   /** The 3D scene it is drawn as. */
   Scene2 scene = new Scene2();
   /** Set once its terrain has been built and finished (ArrayUtil.process). */
   boolean finished;
   /** Its corner tile in the world, read as baseX * 825809917 and baseY * 1279964673. */
   int baseX;
   int baseY;
   /** Its player actors by index; entityMap, its other actors. */
   final PlayerMaps playerMap = new PlayerMaps();
   final PlayerMaps entityMap = new PlayerMaps();
   /** Its NPCs. */
   final EntityRegistry npcs = new EntityRegistry();

   /** Its world entities, by id and in order. */
   final EntitySet worldEntities = new EntitySet();

   RenderRequest(int id, int width, int length) {
      // The scene reads this view's map flags and id through owner (Scene2.levelFlagsAt,
      // getWorldViewId).
      this.scene.owner = this;
      this.id = id * -541161529;
      this.width = width * -98223703;
      this.length = length * 1777028527;
      // Flags and item piles have one entry per tile. Heights are width + 1 by length + 1, one
      // more in each direction.
      this.flags = new byte[4][width][length];
      this.heights = new int[4][width + 1][length + 1];
      this.itemLists = new RenderTile[4][width][length];
   }

   /** The sound emitters (BezierSplitter nodes) placed in this view. */
   RenderTile getSoundChain(int guard) {
      return this.sounds;
   }

   /** The world entity of that id in this view. */
   SpriteSet getSpriteSet(int id, int guard) {
      // Null when this view holds no world entity of that id.
      return this.entries.get(id);
   }

   /** Whether the view still has to be finished after its terrain is built. */
   static boolean needsFinish(RenderRequest request, byte guard) {
      return !request.finished;
   }

   @Override
   public int getBaseX() {
      return this.baseX * 825809917;
   }

   @Override
   public int getBaseY() {
      return this.baseY * 1279964673;
   }

   /** The own views of its world entities, as the plug-in host asks for them. */
   @Override
   public net.runelite.api.IndexedObjectSet<? extends net.runelite.api.WorldView> worldViews() {
      return new IndexedSetAdapter(this);
   }

   /** The world entities (SpriteSets) of entries: by id, and all of them. */
   class EntitySet implements Iterable {
      Object byIndex(int index) {
         // Null when no world entity has that index as its id.
         return RenderRequest.this.entries.get(index);
      }

      @Override
      public Iterator iterator() {
         return RenderRequest.this.entries.values().iterator();
      }
   }

   /** The views this one holds: itself (views are made as SceneViews). */
   @Override
   public Iterator iterator() {
      // This holds only for views made as SceneViews. Any other instance throws ClassCastException
      // here.
      return Collections.singletonList((SceneView) this).iterator();
   }
}
