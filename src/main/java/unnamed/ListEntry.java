package unnamed;

/** A selection list entry: its component, an id (stored multiplied), a mode and a flag. */
public class ListEntry {
   final PlaceholderSource component;
   int id;
   int y;
   int mode;
   boolean flag;

   ListEntry(PlaceholderSource component, int id, int y, int mode, boolean flag) {
      this.component = component;
      this.id = id * -1577518513;
      this.y = y;
      this.mode = mode;
      this.flag = flag;
   }
}
