package unnamed;

/** Checks on a ByteBuffer2 before it is changed: verify is PointPool.prepare. */
public class BufferChecks {
   static void verify(ByteBuffer2 buffer, SlotMode mode, boolean writable, int guard) {
      // Only delegates; every check made here is PointPool.prepare's.
      PointPool.prepare(buffer, mode, writable, guard);
   }
}
