package unnamed;

/** A ByteBuffer holding a packet's bytes. */
public class PacketBuffer extends ByteBuffer {
   PacketBuffer(byte[] data) {
      super(data);
   }
}
