package unnamed;

/** A cache handed to TileAssignTask.resolveFixedCode, which reads nothing of it. */
public class Cache {
}
