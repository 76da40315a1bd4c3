package unnamed;

/** A table of int values by index (ModelDefinition.getTableValue); nothing fills it yet. */
public class Tables {
   /**
    * Null until filled, so reading an entry before then throws.
    */
   static int[] values;
}
