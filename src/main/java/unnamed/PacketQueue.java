package unnamed;

/** The packets waiting to be sent, first in first out. */
public class PacketQueue extends SentinelList {
   void addFirst(Packet packet) {
      packet.qi();
      packet.previousNode = this.av;
      packet.nextNode = this.av.nextNode;
      packet.nextNode.previousNode = packet;
      this.av.nextNode = packet;
   }

   /** Takes the first packet out, or null. */
   ArrayBase poll() {
      ArrayBase first = this.av.nextNode;
      if (first == this.av) {
         return null;
      }
      first.qi();
      return first;
   }

   static void clear(PacketQueue queue) {
      while (queue.poll() != null) {
      }
   }
}
