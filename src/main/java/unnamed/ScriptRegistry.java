package unnamed;

import java.util.HashMap;

/** The handlers that list all rows of a table, by table id. */
public class ScriptRegistry {
   /**
    * One handler per table id. Putting another handler under the same id replaces the first.
    */
   static final HashMap<Integer, ScriptHandler> handlers = new HashMap<>();

   /** The handler for the table, or null when there is none. */
   static ScriptHandler findHandler(int id, byte guard) {
      return handlers.get(id);
   }
}
