package unnamed;

/** The primary terrain set's overlayIds, as SceneSnapshot captures and restores it. */
public class OverlayHolder {
   static byte[][] overlayIds;
}
