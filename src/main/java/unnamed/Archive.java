package unnamed;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * One archive of the file cache: the folder CACHE/<archive>, with a folder for each group and a
 * file for each file, CACHE/<archive>/<group>/<file>, holding that file's bytes. Groups and files
 * are numbered, or named for the lookups by name. Files are read through BackingFile and
 * FileBuffer and kept once loaded, until taken or cleared.
 */
public class Archive extends ArchiveReader {
   final File folder;
   /**
    * Loaded bytes keyed by "group/file"; the same key is also the file's path under folder.
    */
   final Map<String, byte[]> loaded = new HashMap<>();
   /**
    * Keys already reported missing, so each missing file is printed only once.
    */
   final Set<String> reported = new HashSet<>();

   Archive(File folder) {
      this.folder = folder;
   }

   /** The archive of that name in the cache folder; a missing one is reported and reads as empty. */
   static Archive open(File cacheFolder, String name) {
      Archive archive = new Archive(new File(cacheFolder, name));
      // The archive is still returned, and every read from it then finds no file.
      if (!archive.folder.isDirectory()) {
         System.out.println("cache: no archive " + archive.folder);
      }
      return archive;
   }

   /** A file's bytes, loaded on first use; null when the cache has no such file. */
   public byte[] getFile(int group, int file, int guard) {
      return this.load(String.valueOf(group), String.valueOf(file));
   }

   public static byte[] getFile(Archive archive, int group, int file, int guard) {
      return archive.getFile(group, file, guard);
   }

   public byte[] readFile(int group, int file, int guard) {
      return this.getFile(group, file, guard);
   }

   /** A file's bytes, which the archive then lets go of. */
   public byte[] takeFile(int group, int file, int guard) {
      byte[] data = this.getFile(group, file, guard);
      // Removing after getFile means a file not yet held is read from disk and then dropped at
      // once.
      this.loaded.remove(group + "/" + file);
      return data;
   }

   public boolean isFileLoaded(int group, int file, int guard) {
      // This loads the file if needed, so true also means the bytes are now held.
      return this.getFile(group, file, guard) != null;
   }

   public boolean isGroupReady(int group, int guard) {
      return new File(this.folder, String.valueOf(group)).isDirectory();
   }

   /** The ids of the files in a group, in order. */
   public static int[] getFileIds(Archive archive, int group, int guard) {
      // list() gives null when the group folder is missing, and that reads as no files.
      String[] names = new File(archive.folder, String.valueOf(group)).list();
      if (names == null) {
         return new int[0];
      }
      // Only all-digit names count, and they are sorted as numbers, so 10 comes after 9.
      return Arrays.stream(names).filter(name -> name.matches("\\d+")).mapToInt(Integer::parseInt).sorted().toArray();
   }

   public static int getFileCount(Archive archive, int group, byte guard) {
      return getFileIds(archive, group, guard).length;
   }

   public static int getGroupFileCount(Archive archive, int group, byte guard) {
      return getFileCount(archive, group, guard);
   }

   public static int fileCount(Archive archive, int group, byte guard) {
      return getFileCount(archive, group, guard);
   }

   /** The number of groups the archive holds (its numbered group folders). */
   public int groupCount(int guard) {
      String[] names = this.folder.list();
      // Counts every all-digit entry in the folder, whether it is a folder or a file.
      return names == null ? 0 : (int) Arrays.stream(names).filter(name -> name.matches("\\d+")).count();
   }

   public int entryCount(int guard) {
      return this.groupCount(guard);
   }

   public int indexSize(int guard) {
      return this.groupCount(guard);
   }

   /** A group's data, as one file: its file 0. */
   public byte[] getGroup(int group, int guard) {
      return this.getFile(group, 0, guard);
   }

   public boolean tryLoadFile(String group, String file, int guard) {
      return this.load(group, file) != null;
   }

   public boolean containsFile(String group, String file, int guard) {
      // Checks the disk only; nothing is loaded or reported.
      return new File(this.folder, group + "/" + file).isFile();
   }

   public void clearFiles(byte guard) {
      this.loaded.clear();
   }

   byte[] load(String group, String file) {
      String key = group + "/" + file;
      byte[] data = this.loaded.get(key);
      if (data == null) {
         File path = new File(this.folder, key);
         // A miss is not kept in loaded, so each later call checks the disk again.
         if (!path.isFile()) {
            if (this.reported.add(key)) {
               System.out.println("cache: no file " + path);
            }
            return null;
         }
         try {
            FileBuffer buffer = new FileBuffer(new BackingFile(path, "r"), 5000, 0);
            // The whole file is read at once, and its length is cast to int.
            data = new byte[(int) buffer.getLength()];
            buffer.readFully(data, 0);
            buffer.close((short) 0);
         } catch (IOException e) {
            System.out.println("cache: cannot read " + path + ": " + e);
            return null;
         }
         // Only successful reads are kept; a failed read leaves loaded unchanged.
         this.loaded.put(key, data);
      }
      return data;
   }
}
