package unnamed;

/** The base of what the scene draws. */
public abstract class Renderable {
}
