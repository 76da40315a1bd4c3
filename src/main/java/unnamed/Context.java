package unnamed;

import net.runelite.api.Player;

/**
 * A player actor in one world view: its animation state (a Painter), its player index (read as
 * index * -1903023775), the slot it shows, its queue of path steps (xs, ys; pathLength of them) and its
 * size (offset).
 */
public class Context extends Painter implements Player {
   int index;
   PlayerSlot slot;
   RenderRequest scene;
   int[] xs = new int[100];
   int[] ys = new int[100];
   int pathLength;
   /** Read as offset * -919874483. */
   int offset;

   /** Takes its place from its slot, at the centre of its tile (128 to the tile), and stands there. */
   void refresh() {
      // Tile coordinates relative to the view's base.
      int tileX = this.slot.coord.x * -1931160809 - this.scene.baseX * 825809917;
      int tileY = this.slot.coord.y * -263036313 - this.scene.baseY * 1279964673;
      // Tile 3 gives 3 * 128 + 64 = 448, the centre of the tile.
      this.x = (tileX * 128 + 64) * 1875668551;
      this.y = (tileY * 128 + 64) * -122983271;
      SortableBuffer.resetPoint(this, tileX, tileY);
   }

   /** A cycle of its walk: 4 units on each axis toward the centre of its next step, which it leaves once there. */
   void walk() {
      // Nothing to walk with an empty path.
      if (this.pathLength <= 0) {
         return;
      }
      int x = this.x * 340712311;
      int y = this.y * -1747310679;
      // The next step is the last one queued; the path is taken from the end of the arrays, which
      // hold at most 100 steps.
      int toX = this.xs[this.pathLength - 1] * 128 + 64;
      int toY = this.ys[this.pathLength - 1] * 128 + 64;
      // At most 4 units per axis per cycle. From 448 to 576 takes 32 cycles.
      x += Math.max(-4, Math.min(4, toX - x));
      y += Math.max(-4, Math.min(4, toY - y));
      this.x = x * 1875668551;
      this.y = y * -122983271;
      // The step is left only once both axes have reached its centre.
      if (x == toX && y == toY) {
         --this.pathLength;
      }
   }

   /** The player's body as its appearance makes it, unposed; null while a part loads or before its appearance has come. */
   @Override
   Model2 baseModel() {
      PlayerAppearance appearance = this.slot.appearance;
      // Before its appearance has come, equipmentIds is null and there is no model.
      return appearance.equipmentIds == null ? null : appearance.getModel(null, -1, null, -1);
   }

   /** Leaves its world view for good; the host is told the player went. */
   void despawn() {
      this.detach();
      // It leaves its view first, then the host is told.
      client.playerSync.removePlayer(this, 0);
   }

   /** Leaves its world view. */
   void detach() {
      // Removed by its player index, read from the multiplied form.
      this.scene.playerMap.actors.remove(this.index * -1903023775);
   }
}
