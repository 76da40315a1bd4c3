package unnamed;

import java.util.ArrayDeque;

/** The queue of component packets waiting to go to the server. */
public class NetworkSender {
   static final NetworkSender sender = new NetworkSender();
   /**
    * ArrayDeque rejects null, so send(null) throws NullPointerException.
    */
   final ArrayDeque<PacketWriter2> queue = new ArrayDeque<>();

   static NetworkSender instance(int guard) {
      return sender;
   }

   void send(PacketWriter2 packet) {
      this.queue.add(packet);
   }
}
