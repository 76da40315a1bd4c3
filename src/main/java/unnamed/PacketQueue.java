package unnamed;

/** The packets waiting to be sent, first in first out. */
public class PacketQueue extends SentinelList {
   void addFirst(Packet packet) {
      // Unlinks it first so that a packet already in a list is moved rather than linked twice.
      packet.unlinkNode();
      packet.previousNode = this.sentinel;
      packet.nextNode = this.sentinel.nextNode;
      packet.nextNode.previousNode = packet;
      this.sentinel.nextNode = packet;
   }

   /** Takes the first packet out, or null. */
   ArrayBase poll() {
      ArrayBase first = this.sentinel.nextNode;
      // The sentinel pointing to itself marks an empty queue.
      if (first == this.sentinel) {
         return null;
      }
      first.unlinkNode();
      return first;
   }

   static void clear(PacketQueue queue) {
      // Unlinks every packet one by one, so each one's links are cleared as well.
      while (queue.poll() != null) {
      }
   }
}
