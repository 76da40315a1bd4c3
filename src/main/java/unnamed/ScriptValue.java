package unnamed;

/** A script argument that names the position a frame restarts at. */
public class ScriptValue {
   int tile;
}
