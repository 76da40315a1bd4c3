/*
 * Sets and clears Region collision flags for wall types 0 to 3 and for a rotated blocked
 * rectangle. World coordinates map to flag cells one higher on each axis. Each check ORs in the
 * bits a wall adds, so flags already present stay part of what is expected.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class RegionTest {
   @Test
   void wallsOfEachTypeAndAFootprintAreSetAndClearedInWorldCoordinates() {
      Region region = new Region(104, 104, true);
      int[][] flags = region.getFlags();
      // This is the baseline flag value of an inner cell before any wall is added.
      int interior = flags[11][11];
      // world (10, 10) is local (11, 11): {type, tile bits, neighbour x, neighbour y, its bits}
      int[][] walls = {
         {0, 128 | 65536, 10, 11, 8 | 4096},
         {1, 1 | 512, 10, 12, 16 | 8192},
         {2, 130 | 66560, 10, 11, 8 | 4096},
         {3, 1 | 512, 10, 12, 16 | 8192},
      };
      // Each wall is added and then cleared, and both cells must return to the baseline. So each
      // clear has to undo exactly what its add set.
      for (int[] wall : walls) {
         region.addWallFlagsAt(10, 10, wall[0], 0, true);
         assertEquals(interior | wall[1], flags[11][11], "type " + wall[0]);
         assertEquals(interior | wall[4], flags[wall[2]][wall[3]], "type " + wall[0]);
         region.clearWallFlags(10, 10, wall[0], 0, true);
         assertEquals(interior, flags[11][11]);
         assertEquals(interior, flags[wall[2]][wall[3]]);
      }
      region.addWallFlagsAt(10, 10, 2, 0, true);
      // Wall type 2 also flags cell (11, 12), above the wall's own cell.
      assertEquals(interior | 32 | 16384, flags[11][12], "type 2 also walls the tile above");
      region.clearWallFlags(10, 10, 2, 0, true);
      assertEquals(interior, flags[11][12]);

      // 2 by 3 turned once covers 3 columns and 2 rows: local x 21 to 23, y 21 to 22
      region.addBlockedRect(20, 20, 2, 3, 1, true, (byte) 0);
      // Cell (23, 22) is the far corner of the footprint, so it is blocked.
      assertEquals(interior | 256 | 131072, flags[23][22]);
      // One column past the footprint is open.
      assertEquals(interior, flags[24][22]);
      // One row past the footprint is open.
      assertEquals(interior, flags[21][23]);
      region.clearBlockedRect(20, 20, 2, 3, 1, true);
      assertEquals(interior, flags[21][21]);
      assertEquals(interior, flags[23][22]);
   }
}
