package unnamed;

/** Refreshes a tile of the top-level world view after its item pile changed (TileRefresher). */
public class CubicRootSolver {
   /** A pile left empty is dropped from its tile. */
   static void updateTile(int plane, int x, int y, int guard) {
      RenderTile[][] piles = ConfigTable.sharedDescriptor.itemLists[plane];
      // A pile with no first item is empty, so it is dropped here and its layer is cleared below.
      if (piles[x][y] != null && piles[x][y].first() == null) {
         piles[x][y] = null;
      }
      // The scene's item layer of the tile shows the pile.
      Scene2 scene = ConfigTable.sharedDescriptor.scene;
      int index = scene.tileIndex(plane, x, y);
      if (piles[x][y] == null) {
         scene.itemLayers[index] = null;
      } else if (scene.itemLayers[index] == null) {
         // Only a missing layer is created; a layer already there is left unchanged.
         scene.itemLayers[index] = new ClickHandler();
         scene.itemLayers[index].pile = piles[x][y];
      }
   }
}
