package unnamed;

/** Holds a texture (AnimationFrame.getTexture). */
public class ResourceHolder {
   Texture texture;
}
