package unnamed;

/** The local player's state: the painter that draws the local player. */
public class LocalState {
   static Painter currentPainter;
}
