package unnamed;

/** The camera's scripted switch: whether the script camera control is on. */
public class CameraController {
   static boolean enabled;

   static void setState(boolean enabled, byte guard) {
      // The flag is only stored here.
      CameraController.enabled = enabled;
   }
}
