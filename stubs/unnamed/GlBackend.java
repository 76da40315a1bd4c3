/*
 * Stand-in for the GPU renderer, which is not rebuilt: it fails to start, as its caller
 * (GraphicsBackend.createBackend) expects when no GPU can be had, so the software backend runs.
 */
package unnamed;

public class GlBackend extends SoftBackend {
   GlBackend() {
      throw new UnsupportedOperationException("no GPU renderer here");
   }
}
