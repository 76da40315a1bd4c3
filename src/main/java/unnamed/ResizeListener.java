/*
 * Keeps the owner's canvasSize in step with its canvas by copying the canvas size on every resize
 * event.
 */
package unnamed;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

class ResizeListener extends ComponentAdapter {
  @Override
  public void componentResized(final ComponentEvent event) {
    this.owner.canvasSize = this.owner.canvas.getSize();
  }

  public final Widget owner;

  public ResizeListener(final Widget shell) {
    super();
    this.owner = shell;
  }

}
