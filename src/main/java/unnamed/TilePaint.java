package unnamed;

/** A flat terrain tile's paint: its four corner colours (packed HSL, south-west first) and its minimap colour. */
public class TilePaint implements net.runelite.api.SceneTilePaint {
   int[] colors;
   int texture;
   int minimapColor;
}
