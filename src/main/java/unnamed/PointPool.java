package unnamed;

public class PointPool {
   /**
    * Readies an array to be changed in place (ObjectDefinition.rotateArray). A ByteBuffer2 holds
    * its values directly, so there is nothing to do.
    */
   static void prepare(ByteBuffer2 buffer, SlotMode mode, boolean writable, int guard) {
   }
}
