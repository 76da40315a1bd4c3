package unnamed;

/** An unlit mesh, as the models archive holds it: its vertices, and bounds computed from them. */
public class Model {
   int vertexCount;
   int[] verticesX;
   int[] verticesY;
   int[] verticesZ;
   boolean boundsValid;

   /** Marks the bounds stale after the vertices moved. */
   void resetBounds() {
      this.boundsValid = false;
   }

   void reset() {
      this.resetBounds();
   }
}
