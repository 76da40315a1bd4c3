package unnamed;

/** The reading side of an archive, by the name some files declare it; Archive is the one there is. */
public abstract class ArchiveReader {
   public abstract byte[] getFile(int group, int file, int guard);

   public static byte[] getFile(ArchiveReader reader, int group, int file, int guard) {
      return reader.getFile(group, file, guard);
   }

   public static int getGroupSize(ArchiveReader reader, int group, byte guard) {
      // The reader must be an Archive; any other reader throws ClassCastException here.
      return Archive.getFileCount((Archive) reader, group, guard);
   }
}
