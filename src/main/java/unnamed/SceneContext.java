package unnamed;

/** The scene that a ModelFactory builds models for. */
public class SceneContext {
}
