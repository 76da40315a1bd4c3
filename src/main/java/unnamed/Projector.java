package unnamed;

/**
 * The view that scene points are projected by: looking down from above the point (cameraX,
 * cameraZ) at the scale of pixels to 128 units, a point (x, height, z) projects to its screen x
 * and y and its depth, the distance below the camera (heights grow downward).
 */
public class Projector {
   int cameraX;
   int cameraZ;
   int cameraHeight = -4096;
   int centerX;
   int centerY;
   int tileSize = 16;

   float[] project(int x, int height, int z) {
      // 16 pixels per 128 units: a point 256 units right of the camera lands 32 pixels right of
      // centre. Screen y falls as z grows.
      return new float[] {this.centerX + (x - this.cameraX) * this.tileSize / 128.0F,
         this.centerY - (z - this.cameraZ) * this.tileSize / 128.0F, height - this.cameraHeight};
   }
}
