package unnamed;

/** Where a chat message is sent from (ChatPacketBuilder takes it, and reads nothing of it). */
public class GameContext {
}
