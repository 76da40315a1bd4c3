package unnamed;

/** A texture, as a ResourceHolder holds it. */
public class Texture {
}
