package unnamed;

/** Client packet types by their use. */
public class PacketType {
   /** A chat message: its first byte is its size. */
   static final TextureLoader CHAT = TextureLoader.TYPE_10;
}
