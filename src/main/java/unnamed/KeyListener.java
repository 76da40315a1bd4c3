package unnamed;

/** The key listener under the name EventQueue implements it by. */
public interface KeyListener extends KeyboardListener {
}
