/*
 * Places ground items into a Scene's per-tile lists and checks an area of a Scene2 grid through
 * the scene's own checkArea.
 */
package unnamed;

public class SceneBuilder {

   public static final int BLOCK_SIZE = 128;
   int level;
   public static final int PLANE_COUNT = 8;
   public static final int LOC_TYPE_COUNT = 5;
   final NodeCache cacheBuffer = new NodeCache();

   public static boolean checkPlacement(Scene2 scene, int x, int y, int width, int height, boolean flag) {
      return scene.checkArea(scene.grid, x, y, width, height, flag);
   }

   SceneBuilder() {
   }

   /**
    * Builds a GroundItem whose start and end cycles combine client.cycle with dx and dy. It then
    * appends the item to the list at [x][y][z], creating that list on first use, and has
    * CubicRootSolver update the tile. When the list is missing and guard equals 1104791644, it
    * returns without adding anything.
    */
   static void addLocation(Scene scene, int x, int y, int z, int id, int rotation, int info, int dx, int dy, int shape, boolean mirrored, int guard) {
      try {
         GroundItem item = new GroundItem();
         item.id = id * 319074273;
         item.setRotation(rotation * 274398389 * -1247866467);
         item.variant = rotation * 274398389;
         GroundItem.applyInfo(item, info, (byte) 17);
         item.startCycle = -541870261 * (dx + 1597664885 * client.cycle);
         item.endCycle = (1597664885 * client.cycle + dy) * -906243951;
         item.shape = shape * -1712425603;
         item.mirrored = mirrored;
         if (null == scene.itemLists[x][y][z]) {
            if (guard == 1104791644) {
               return;
            }

            scene.itemLists[x][y][z] = new RenderTile();
         }

         scene.itemLists[x][y][z].add(item);
         CubicRootSolver.updateTile(x, y, z, -2025822675);
      } catch (RuntimeException e) {
         throw ExceptionWrapper.wrap(e, "to.km(" + ')');
      }
   }

}
