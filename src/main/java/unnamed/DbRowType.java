package unnamed;

/** The loaded database rows by id, and their archive. */
public class DbRowType {
   static final LruCache cache = new LruCache(64);
   /**
    * Static and null until assigned.
    */
   static Archive archive;
}
