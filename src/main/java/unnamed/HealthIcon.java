package unnamed;

/** Puts ground items on the tiles of a world view (the counterpart of ModelFrames.removeLocEntry). */
public class HealthIcon {
   /**
    * Adds a ground item of itemId and itemVariant to the pile of tile (x, y) of the plane, making
    * the pile when the tile has none; the item's drawing values that follow are not kept.
    */
   static void drawObjects(RenderRequest request, int plane, int x, int y, int itemId, int itemVariant, short a, int b, short c, int d, int e, int guard) {
      // The pile is made on first use, so add never meets a null tile.
      if (request.itemLists[plane][x][y] == null) {
         request.itemLists[plane][x][y] = new RenderTile();
      }
      GroundItem item = new GroundItem();
      // Both values are stored multiplied, matching the multipliers GroundItem is read through.
      item.id = itemId * 319074273;
      item.variant = itemVariant * 274398389;
      request.itemLists[plane][x][y].add(item);
   }
}
