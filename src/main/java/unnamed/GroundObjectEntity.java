package unnamed;

/** A floor decoration loc on its tile (as a game object of kind ObjectKind.FLOOR_DECORATION). */
public class GroundObjectEntity extends GameObject implements net.runelite.api.GroundObject {
}
