package unnamed;

/** Which of a keyframe animation's (FrameData's) two curve grids a curve goes in. */
public class GridKind {
   /** The curves that move the skeleton's bones. */
   static final GridKind PRIMARY = new GridKind();
   /** A second set of curves, kept beside the bones' (this client applies none). */
   static final GridKind SECONDARY = new GridKind();
}
