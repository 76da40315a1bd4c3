package unnamed;

/** The default settings of CharSequences tables. */
public class TableDefaults {
   /** Entries kept in order of use, so a full table drops the one used longest ago. */
   static final boolean defaultConfig = true;
}
