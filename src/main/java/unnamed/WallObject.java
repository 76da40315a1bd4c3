package unnamed;

/** A wall loc on its tile: its loc id, shape (0 to 3) and orientation. */
public class WallObject implements net.runelite.api.WallObject {
   /**
    * The loc id; shape is held to 0 to 3 and orientation goes with it.
    */
   int id;
   int shape;
   int orientation;
}
