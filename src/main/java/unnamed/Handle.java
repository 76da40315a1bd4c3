package unnamed;

/** A handle to something open, closed when released. */
public class Handle {
   boolean closed;

   void close() {
      this.closed = true;
   }

   static void release(Handle handle, byte guard) {
      handle.close();
   }
}
