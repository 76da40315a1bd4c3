/*
 * Loads an animation as a group of frame files from one archive, all parsed against a single
 * skeleton taken from a second archive. Three static loaders, identical apart from the trailing
 * argument they pass to getFile, first confirm that every frame file and the skeleton file are
 * available. They return null when any file is missing or when construction throws. The flag
 * queries report whether a given frame contained a type-5 bone.
 */
package unnamed;

public class SkeletalAnimation extends Animable {

   /**
    * These equal the transform types that AnimationFrame treats specially: type 3 takes 128 as its
    * default value and type 5 sets sharedTransforms.
    */
   public static final int TYPE_MOVE = 3;
   public static final int TYPE_ALPHA = 5;
   AnimationFrame[] frames;
   static final int FLAG_SIZE = 66;
   static boolean loaded;
   public static final int SPECIAL_LIMIT = 11;

   public boolean isFrameFlaggedByDefault(int frame) {
      // Delegates to isFrameFlagged, so a bad index comes back wrapped.
      return this.isFrameFlagged(frame, (byte) 63);
   }

   public boolean isFrameFlaggedDirect(int frame) {
      // This and the next two queries read the field directly, so a bad index throws without the
      // wrapping that isFrameFlagged adds.
      return this.frames[frame].sharedTransforms;
   }

   public boolean isFrameFlaggedAlt(int frame) {
      return this.frames[frame].sharedTransforms;
   }

   public boolean isFrameFlaggedSecondary(int frame) {
      return this.frames[frame].sharedTransforms;
   }

   public static SkeletalAnimation loadFromArchive(Archive archive, Archive skeletonArchive, int groupId) {
      int skeletonId = -1;
      int[] fileIds = Archive.getFileIds(archive, groupId, -1775968255);
      boolean complete = true;
      // The loop keeps going after a missing file, so every file of the group is requested, not
      // just those up to the first gap.
      for (int i = 0; i < fileIds.length; ++i) {
         byte[] data = Archive.getFile(archive, groupId, fileIds[i], -2015900532);
         if (null == data) {
            complete = false;
         } else if (skeletonId == -1) {
            // the first two bytes of a frame hold its skeleton id
            skeletonId = (data[0] & 0xff) << 8 | data[1] & 0xff;
         }
      }

      if (-1 != skeletonId) {
         byte[] skeletonData = Archive.getFile(skeletonArchive, skeletonId, 0, -1994143434);
         if (null == skeletonData) {
            complete = false;
         }
      } else {
         // With no readable frame the id stays -1 and the animation counts as incomplete.
         complete = false;
      }

      if (!complete) {
         return null;
      } else {
         try {
            return new SkeletalAnimation(archive, skeletonArchive, groupId);
         } catch (Exception e) {
            return null;
         }
      }
   }
   public static SkeletalAnimation lookupById(int id) {
      return ModelCache.getAnimation(id, 1219846436);
   }

   public boolean isFrameFlagged(int frame, byte unused) {
      try {
         // An index outside the array, or a null slot, raises an exception that is wrapped with a
         // tag.
         return this.frames[frame].sharedTransforms;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "jt.at(" + ')');
      }
   }

   SkeletalAnimation(Archive archive, Archive skeletonArchive, int groupId) {
      // Frames are stored at their file id, and the array is sized by the group's file count.
      this.frames = new AnimationFrame[Archive.getGroupFileCount(archive, groupId, (byte) -74)];
      Skeleton skeleton = null;
      int[] frameGroups = Archive.getFileIds(archive, groupId, -1775968255);

      for (int i = 0; i < frameGroups.length; ++i) {
         byte[] data = archive.takeFile(groupId, frameGroups[i], 474393923);
         // The skeleton is built once from the first frame and reused for the rest.
         if (skeleton == null) {
            int skeletonId = (data[0] & 0xff) << 8 | data[1] & 0xff;
            byte[] skeletonData = Archive.getFile(skeletonArchive, skeletonId, 0, -2146284371);
            skeleton = new Skeleton(skeletonId, skeletonData);
         }

         this.frames[frameGroups[i]] = new AnimationFrame(data, skeleton);
      }

   }
   /**
    * Performs the same availability checks and construction as loadFromArchive.
    */
   public static SkeletalAnimation loadFromArchiveChecked(Archive archive, Archive skeletonArchive, int groupId) {
      int skeletonId = -1;
      int[] fileIds = Archive.getFileIds(archive, groupId, -1775968255);
      boolean complete = true;

      for (int i = 0; i < fileIds.length; ++i) {
         byte[] data = Archive.getFile(archive, groupId, fileIds[i], -1996262632);
         if (null == data) {
            complete = false;
         } else if (skeletonId == -1) {
            skeletonId = (data[0] & 0xff) << 8 | data[1] & 0xff;
         }
      }

      if (-1 != skeletonId) {
         byte[] skeletonData = Archive.getFile(skeletonArchive, skeletonId, 0, -2012960067);
         if (null == skeletonData) {
            complete = false;
         }
      } else {
         complete = false;
      }

      if (!complete) {
         return null;
      } else {
         try {
            return new SkeletalAnimation(archive, skeletonArchive, groupId);
         } catch (Exception e) {
            return null;
         }
      }
   }
   /**
    * Performs the same availability checks and construction as loadFromArchive.
    */
   public static SkeletalAnimation loadFromArchiveWide(Archive archive, Archive skeletonArchive, int groupId) {
      int skeletonId = -1;
      int[] fileIds = Archive.getFileIds(archive, groupId, -1775968255);
      boolean complete = true;

      for (int i = 0; i < fileIds.length; ++i) {
         byte[] data = Archive.getFile(archive, groupId, fileIds[i], -2088785496);
         if (null == data) {
            complete = false;
         } else if (skeletonId == -1) {
            skeletonId = (data[0] & 0xff) << 8 | data[1] & 0xff;
         }
      }

      if (-1 != skeletonId) {
         byte[] skeletonData = Archive.getFile(skeletonArchive, skeletonId, 0, -1981922757);
         if (null == skeletonData) {
            complete = false;
         }
      } else {
         complete = false;
      }

      if (!complete) {
         return null;
      } else {
         try {
            return new SkeletalAnimation(archive, skeletonArchive, groupId);
         } catch (Exception e) {
            return null;
         }
      }
   }

}
