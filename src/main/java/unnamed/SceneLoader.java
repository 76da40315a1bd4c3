package unnamed;

/** Loads the scene's map squares; ScriptUtils keeps the one in use. */
public class SceneLoader {
}
