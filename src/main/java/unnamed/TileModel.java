package unnamed;

/** A shaped terrain tile (an overlay shape): its shape, rotation, underlay and overlay corner colours. */
public class TileModel implements net.runelite.api.SceneTileModel {
   int shape;
   int rotation;
   int texture;
   int[] underlayColors;
   int[] overlayColors;
   int minimapColor;
}
