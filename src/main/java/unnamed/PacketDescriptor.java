package unnamed;

/** The type of a client packet: its id and size (TextureLoader's constants). */
public interface PacketDescriptor {
}
