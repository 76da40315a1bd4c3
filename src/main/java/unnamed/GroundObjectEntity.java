package unnamed;

/** A floor decoration loc on its tile (as a game object of kind ObjectKind.gg). */
public class GroundObjectEntity extends GameObject implements net.runelite.api.GroundObject {
}
