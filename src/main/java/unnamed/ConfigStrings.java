package unnamed;

/** Fixed texts of the config definitions. */
public class ConfigStrings {
   /** The examine text of every noted item. */
   static String notedExamine = "A bank note for this item.";
}
