package unnamed;

import java.util.HashMap;

/** The handlers that find rows by a column's value, by packed column id. */
public class HandlerLookup {
   static final HashMap<Integer, ScriptHandler> handlers = new HashMap<>();

   /** The handler for the column, or null when there is none. */
   static ScriptHandler findHandler(int id, byte guard) {
      // An id with no handler gives null rather than throwing.
      return handlers.get(id);
   }
}
