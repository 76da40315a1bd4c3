package unnamed;

/** Packet.create under the name some files call it by. */
public class PacketFactory {
   static Packet create(TextureLoader type, Listener listener, int guard) {
      return Packet.create(type, listener);
   }
}
