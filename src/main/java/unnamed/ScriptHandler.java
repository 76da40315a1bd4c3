package unnamed;

import java.util.List;

/** Finds the rows of a table, as a list of row ids, for a key and a column. */
public interface ScriptHandler {
   /**
    * Returns the matching row ids. The key and column select which rows match.
    */
   List invoke(Object key, int column, int guard);
}
