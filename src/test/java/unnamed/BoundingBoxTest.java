/*
 * Checks the corner vertices, bounds and extents of a 200 by 100 footprint at orientation 0 and at
 * the quarter turn, 4.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class BoundingBoxTest {
   @Test
   void footprintTurnedAQuarterSwapsItsExtents() {
      // At orientation 0 the 100 spans x, giving corners at ±50 and extentX 50, and the 200 spans
      // y at ±100.
      BoundingBox box = new BoundingBox(200, 100, 0, 0);

      assertArrayEquals(new int[] {50, 50, -50, -50}, box.vertexX[0]);
      assertArrayEquals(new int[] {100, -100, -100, 100}, box.vertexY[0]);
      assertRect(-50, -100, 100, 200, box.fullBounds[0]);
      assertEquals(50, box.extentX[0]);

      // orientation 4 is a quarter turn
      assertArrayEquals(new int[] {-100, 100, 100, -100}, box.vertexX[4]);
      assertArrayEquals(new int[] {50, 50, -50, -50}, box.vertexY[4]);
      assertRect(-100, -50, 200, 100, box.fullBounds[4]);
      // The right and left bounds split the full rectangle at y 0: right covers -50 to 0 and left
      // covers 0 to 50.
      assertRect(-100, -50, 200, 50, box.rightBounds[4]);
      assertRect(-100, 0, 200, 50, box.leftBounds[4]);
      assertEquals(50, box.extentY[4]);
   }

   /**
    * Width and height are checked as far edges, so x -50 with width 100 expects a right edge of
    * 50.
    */
   private static void assertRect(int x, int y, int width, int height, Rect rect) {
      assertEquals(x, rect.getX((byte) 0));
      assertEquals(y, rect.getY(0));
      assertEquals(x + width, rect.getRight((byte) 0));
      assertEquals(y + height, rect.getBottom(0));
   }
}
