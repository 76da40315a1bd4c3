package unnamed;

/** A layer that a 3D scene (Scene2) draws into; setting another one rebuilds the scene. */
public class SceneLayer {
}
