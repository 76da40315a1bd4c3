package unnamed;

/** What a SceneState renders into, with the shared defaults that SceneState.EMPTY points at. */
public class RenderTarget {
   /**
    * These are shared instances: a change to one shows in every SceneState that points at it.
    */
   static final RenderTarget emptyTarget = new RenderTarget();
   static final byte[] emptyBytes = new byte[1];
   static final RenderBuffer emptyPrimary = new RenderBuffer();
   static final RenderBuffer emptySecondary = new RenderBuffer();
   static final RenderBuffer emptyTertiary = new RenderBuffer();
}
