package unnamed;

/** Refreshes a tile of the top-level world view after its item pile changed (TileRefresher). */
public class CubicRootSolver {
   /** A pile left empty is dropped from its tile. */
   static void updateTile(int plane, int x, int y, int guard) {
      RenderTile[][] piles = ConfigTable.sharedDescriptor.itemLists[plane];
      if (piles[x][y] != null && piles[x][y].first() == null) {
         piles[x][y] = null;
      }
   }
}
