package unnamed;

/** A sprite (Model2) under the name the map element definitions give their icons. */
public class Model3 extends Model2 implements net.runelite.api.SpritePixels {
}
