package unnamed;

/** The frame sets by id, loaded from the frame and skeleton archives once they are complete. */
public class ModelCache {
   static LruCache animations = new LruCache(100);

   static SkeletalAnimation getAnimation(int id, int guard) {
      SkeletalAnimation animation = (SkeletalAnimation) CacheLookup.get(animations, id);
      // Only a found frame set is cached, so an id missing from the archives is looked up again on
      // every call.
      if (animation == null) {
         animation = SkeletalAnimation.loadFromArchive(FrameData.archive, SkeletonData.archive, id);
         if (animation != null) {
            animations.put(animation, id);
         }
      }
      return animation;
   }
}
