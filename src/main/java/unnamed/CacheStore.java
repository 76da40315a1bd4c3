package unnamed;

/** Holds the config archive, from which WidgetLookup reads its definitions. */
public class CacheStore {
   /**
    * Null until the archive is loaded; Client.getChunkRef then treats every loc type as a default.
    */
   static Archive configs;
}
