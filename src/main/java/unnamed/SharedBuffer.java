package unnamed;

/** The type of TileAssignTask.sharedBuffer, which nothing reads or sets. */
public class SharedBuffer {
}
