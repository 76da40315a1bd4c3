package unnamed;

/** The base of what the scene draws; a node, so that caches can hold it. */
public abstract class Renderable extends Animable {
}
