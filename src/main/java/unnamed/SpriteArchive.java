package unnamed;

/** The sprite archive that map element icons are read from, and the loaded sprites by id. */
public class SpriteArchive {
   /**
    * This is static and null until assigned, so icon reads need it set first.
    */
   static Archive archive;
   static final LruCache cache = new LruCache(64);
}
