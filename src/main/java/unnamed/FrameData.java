package unnamed;

/** Holds the archive of animation frames: a group per frame set, a file per frame. */
public class FrameData {
   static Archive archive;
}
