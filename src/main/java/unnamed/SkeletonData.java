package unnamed;

/** Holds the archive of skeletons: a group per skeleton, its file 0. */
public class SkeletonData {
   /**
    * This is static and null until assigned, so skeleton loading needs it set first.
    */
   static Archive archive;
}
