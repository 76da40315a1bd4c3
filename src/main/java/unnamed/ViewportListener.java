package unnamed;

/** Told of a Viewport's changes. */
public interface ViewportListener {
}
