package unnamed;

/** Holds the archive that sounds are loaded from. */
public class MusicCache {
   static Archive archive;
}
