package unnamed;

/** The camera's zoom, as the world map's square images are drawn at. */
public class Camera {
   static double zoom = 1.0;

   static double getZoom() {
      return zoom;
   }

   static void setZoom(double zoom) {
      Camera.zoom = zoom;
   }
}
