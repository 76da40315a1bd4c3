package unnamed;

/**
 * A lit model, as the scene draws it: its vertices, its faces with their alphas, and the label
 * groups of vertices and faces that animation frames move.
 */
public class Model2 extends Renderable {
   /** The origin that rotations and scales of the current frame are about. */
   static int transformOriginX;
   static int transformOriginY;
   static int transformOriginZ;
   int vertexCount;
   int[] verticesX;
   int[] verticesY;
   int[] verticesZ;
   /** For each label, the vertices it groups. */
   int[][] vertexLabels;
   int faceCount;
   byte[] faceAlphas;
   /** For each label, the faces it groups. */
   int[][] faceLabels;

   /**
    * Applies one group of a frame to the vertices (or, for type 5, the faces) of the given labels:
    * 0 sets the origin to their centre plus (dx, dy, dz), 1 moves them, 2 turns them about the
    * origin by angles of 2048 steps to the turn (dz about z, then dx about x, then dy about y), 3
    * scales them about the origin (128 keeps the size), and 5 adds dx to the faces' alpha.
    */
   void transform(int type, int[] labels, int dx, int dy, int dz) {
      if (type == 5) {
         if (this.faceLabels != null && this.faceAlphas != null) {
            for (int label : labels) {
               if (label < this.faceLabels.length) {
                  for (int face : this.faceLabels[label]) {
                     this.faceAlphas[face] = (byte) Math.max(0, Math.min(255, (this.faceAlphas[face] & 255) + dx));
                  }
               }
            }
         }
         return;
      }
      if (type == 0) {
         int count = 0;
         transformOriginX = transformOriginY = transformOriginZ = 0;
         for (int label : labels) {
            if (label < this.vertexLabels.length) {
               for (int vertex : this.vertexLabels[label]) {
                  transformOriginX += this.verticesX[vertex];
                  transformOriginY += this.verticesY[vertex];
                  transformOriginZ += this.verticesZ[vertex];
                  ++count;
               }
            }
         }
         if (count > 0) {
            transformOriginX = transformOriginX / count + dx;
            transformOriginY = transformOriginY / count + dy;
            transformOriginZ = transformOriginZ / count + dz;
         } else {
            transformOriginX = dx;
            transformOriginY = dy;
            transformOriginZ = dz;
         }
         return;
      }
      for (int label : labels) {
         if (label >= this.vertexLabels.length) {
            continue;
         }
         for (int vertex : this.vertexLabels[label]) {
            if (type == 1) {
               this.verticesX[vertex] += dx;
               this.verticesY[vertex] += dy;
               this.verticesZ[vertex] += dz;
            } else if (type == 2) {
               int x = this.verticesX[vertex] - transformOriginX;
               int y = this.verticesY[vertex] - transformOriginY;
               int z = this.verticesZ[vertex] - transformOriginZ;
               int turn = x * TrigTables.COSINE[dz & 2047] - y * TrigTables.SINE[dz & 2047] >> 16;
               y = x * TrigTables.SINE[dz & 2047] + y * TrigTables.COSINE[dz & 2047] >> 16;
               x = turn;
               turn = y * TrigTables.COSINE[dx & 2047] - z * TrigTables.SINE[dx & 2047] >> 16;
               z = y * TrigTables.SINE[dx & 2047] + z * TrigTables.COSINE[dx & 2047] >> 16;
               y = turn;
               turn = x * TrigTables.COSINE[dy & 2047] + z * TrigTables.SINE[dy & 2047] >> 16;
               z = z * TrigTables.COSINE[dy & 2047] - x * TrigTables.SINE[dy & 2047] >> 16;
               x = turn;
               this.verticesX[vertex] = x + transformOriginX;
               this.verticesY[vertex] = y + transformOriginY;
               this.verticesZ[vertex] = z + transformOriginZ;
            } else if (type == 3) {
               this.verticesX[vertex] = (this.verticesX[vertex] - transformOriginX) * dx / 128 + transformOriginX;
               this.verticesY[vertex] = (this.verticesY[vertex] - transformOriginY) * dy / 128 + transformOriginY;
               this.verticesZ[vertex] = (this.verticesZ[vertex] - transformOriginZ) * dz / 128 + transformOriginZ;
            }
         }
      }
   }

   /** Ends a frame's transforms. */
   void finishTransform() {
   }
}
