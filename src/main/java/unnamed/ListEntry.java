package unnamed;

/**
 * A selection list entry: its component, an id (stored multiplied), its place, a mode and a flag.
 * The name lists (EntryList) use the name too: an entry of a name and the name it had before.
 */
public class ListEntry {
   final PlaceholderSource component;
   int id;
   int x;
   int y;
   int mode;
   boolean flag;

   ListEntry(PlaceholderSource component, int id, int y, int mode, boolean flag) {
      this.component = component;
      // Stored multiplied by -1577518513; this constructor leaves x at 0.
      this.id = id * -1577518513;
      this.y = y;
      this.mode = mode;
      this.flag = flag;
   }

   /** A name list's entry: its name and the name it had before (null for none). */
   PlayerName name;
   PlayerName previousName;

   /**
    * Leaves the component null and id, place and mode at zero; only the name fields are set later.
    */
   ListEntry() {
      this.component = null;
   }
}
