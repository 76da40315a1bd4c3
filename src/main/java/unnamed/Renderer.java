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

   /** The grid the route search marks: each cell's way in (visited) and its distance (cost). */
   Sample grid;
   /** What a cell blocks of moves into it: a move west, east, south and north (walls on its far side), and every move (objects, blocked floor). */
   static final int BLOCKS = 0x200100;
   static final int[] MOVE_X = {-1, 1, 0, 0, -1, 1, -1, 1};
   static final int[] MOVE_Y = {0, 0, -1, 1, -1, -1, 1, 1};
   /** The wall bits of the cell moved into that block each move (west, east, south, north, then the diagonals). */
   static final int[] MOVE_MASKS = {0x8, 0x80, 0x2, 0x20, 0xe, 0x83, 0x38, 0xe0};

   /**
    * Searches the route over the collision map from (x, y) to the options' destination, breadth
    * first over the eight moves that the walls, objects and blocked floor allow (a diagonal also
    * needs both straight moves beside it). The route goes into xs and ys from the destination back
    * to the start: the destination, each tile where the route turns, and the start last; returns
    * their count, or 0 when the destination can't be reached.
    */
   int traceRegion(int x, int y, int size, Options options, Region region, boolean stopAtObjects, int[] xs, int[] ys, int guard) {
      int baseX = region.getBaseX();
      int baseY = region.getBaseY();
      int[][] flags = region.getFlags();
      AbstractSorter destination = new TileDestination(options.destX * -119525533 - baseX, options.destY * 1419634615 - baseY,
         options.destWidth * 2063768593, options.destHeight * 1083678259);
      if (this.grid == null || this.grid.getRows((byte) 0) != flags.length || this.grid.getColumns((byte) 0) != flags[0].length) {
         this.grid = new Sample(flags.length, flags[0].length);
      }
      int[][] way = this.grid.visited;
      int[][] distance = this.grid.cost;
      for (int[] column : way) {
         java.util.Arrays.fill(column, -1);
      }
      int[] queueX = this.grid.buffer;
      int[] queueY = this.grid.auxBuffer;
      int mask = queueX.length - 1;
      int head = 0;
      int tail = 0;
      int cellX = x - baseX;
      int cellY = y - baseY;
      way[cellX][cellY] = 8;
      distance[cellX][cellY] = 0;
      queueX[tail] = cellX;
      queueY[tail++ & mask] = cellY;
      boolean found = false;
      while (head != tail) {
         cellX = queueX[head & mask];
         cellY = queueY[head++ & mask];
         if (destination.checkAt(cellX, cellY, size, region)) {
            found = true;
            break;
         }
         for (int move = 0; move < 8; ++move) {
            int nextX = cellX + MOVE_X[move];
            int nextY = cellY + MOVE_Y[move];
            if (nextX < 0 || nextY < 0 || nextX >= flags.length || nextY >= flags[0].length || way[nextX][nextY] != -1
               || (flags[nextX][nextY] & (BLOCKS | MOVE_MASKS[move])) != 0
               || move >= 4 && ((flags[nextX][cellY] & (BLOCKS | MOVE_MASKS[MOVE_X[move] < 0 ? 0 : 1])) != 0
                  || (flags[cellX][nextY] & (BLOCKS | MOVE_MASKS[MOVE_Y[move] < 0 ? 2 : 3])) != 0)) {
               continue;
            }
            way[nextX][nextY] = move;
            distance[nextX][nextY] = distance[cellX][cellY] + 1;
            queueX[tail & mask] = nextX;
            queueY[tail++ & mask] = nextY;
         }
      }
      if (!found) {
         return 0;
      }
      int count = 0;
      xs[count] = cellX + baseX;
      ys[count++] = cellY + baseY;
      for (int move = way[cellX][cellY]; move != 8; ) {
         cellX -= MOVE_X[move];
         cellY -= MOVE_Y[move];
         int previous = way[cellX][cellY];
         if (previous != move && count < xs.length) {
            xs[count] = cellX + baseX;
            ys[count++] = cellY + baseY;
         }
         move = previous;
      }
      return count;
   }

   /** Ends the painter's update: no frames play anywhere until the next render. */
   static void commit(Renderer renderer, byte guard) {
      renderer.scene = null;
   }
}
