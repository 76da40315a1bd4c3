/*
 * Tests whether the mouse is over a model drawn in the 3D view. Each vertex is turned by the
 * model's orientation, moved to its place, turned into camera space by the two sine and cosine
 * pairs, and projected from the origin at the zoom. Then each face's screen triangle is checked
 * against the mouse position.
 */
package unnamed;

/** Whether the mouse is over a model drawn at a place of the 3D view: over one of its projected faces. */
public class HitTest {
   static boolean contains(Model2 model, int orientation, int x, int y, int z, float sinYaw, float cosYaw, float sinPitch, float cosPitch, int originX, int originY, int zoom, int guard) {
      int mouseX = MouseInput.getX(0);
      int mouseY = MouseMotion.getY(0);
      int[] screenX = new int[model.vertexCount];
      int[] screenY = new int[model.vertexCount];
      float sin = Projection.sineTableF[orientation];
      float cos = Projection.cosineTableF[orientation];
      for (int vertex = 0; vertex < model.vertexCount; ++vertex) {
         float vertexX = model.verticesZ[vertex] * sin + model.verticesX[vertex] * cos + x;
         float vertexZ = model.verticesZ[vertex] * cos - model.verticesX[vertex] * sin + z;
         float vertexY = model.verticesY[vertex] + y;
         float cameraX = vertexZ * sinPitch + vertexX * cosPitch;
         float cameraZ = vertexZ * cosPitch - vertexX * sinPitch;
         float cameraY = vertexY * cosYaw - cameraZ * sinYaw;
         cameraZ = vertexY * sinYaw + cameraZ * cosYaw;
         // Any vertex with a camera depth under 50 makes the whole test fail before that vertex's
         // depth is divided by.
         if (cameraZ < 50.0F) {
            return false;
         }
         screenX[vertex] = originX + (int) (cameraX * zoom / cameraZ);
         screenY[vertex] = originY + (int) (cameraY * zoom / cameraZ);
      }
      for (int face = 0; face < model.faceCount; ++face) {
         int a = model.faceVerticesA[face];
         int b = model.faceVerticesB[face];
         int c = model.faceVerticesC[face];
         long d1 = side(mouseX, mouseY, screenX[a], screenY[a], screenX[b], screenY[b]);
         long d2 = side(mouseX, mouseY, screenX[b], screenY[b], screenX[c], screenY[c]);
         long d3 = side(mouseX, mouseY, screenX[c], screenY[c], screenX[a], screenY[a]);
         // The mouse is inside the triangle, edges included, when it lies on the same side of all
         // three edges, so either winding works.
         if ((d1 >= 0 && d2 >= 0 && d3 >= 0) || (d1 <= 0 && d2 <= 0 && d3 <= 0)) {
            return true;
         }
      }
      return false;
   }

   static long side(int px, int py, int ax, int ay, int bx, int by) {
      // The cross product of edge a→b with a→point, whose sign gives the side. It is computed in
      // long so the product of two int differences cannot overflow.
      return (long) (bx - ax) * (py - ay) - (long) (by - ay) * (px - ax);
   }
}
