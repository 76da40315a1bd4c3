package unnamed;

/** A decoration loc on a wall of its tile: its loc id, shape and orientation. */
public class DecorativeObject implements net.runelite.api.DecorativeObject {
   /**
    * These fields hold their values as given, with no multiplier.
    */
   int id;
   int shape;
   int orientation;
}
