package unnamed;

import java.util.ArrayDeque;

/** Spare matrices (RenderBuffer) for scratch work; RenderBuffer.release gives them back. */
public class MatrixPool {
   static final ArrayDeque<RenderBuffer> free = new ArrayDeque<>();

   /** A spare matrix, holding whatever it last held, or a new identity one when none is spare. */
   static RenderBuffer obtain(int guard) {
      // ArrayDeque is not thread-safe, so every use of free must hold this same lock.
      synchronized (free) {
         RenderBuffer matrix = free.poll();
         return matrix != null ? matrix : new RenderBuffer();
      }
   }
}
