package unnamed;

/** Holds the archive of music. */
public class MusicData {
   static Archive archive;
}
