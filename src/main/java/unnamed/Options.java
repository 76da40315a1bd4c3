package unnamed;

/** The world select's options (its background), a path's destination, and a player's step kinds. */
public class Options implements Indexed {
   static Sprite worldListBackground;
   /** No step kind (sent as 127). */
   static final Options NONE = new Options(-1);
   /**
    * The same instance as NONE, so NONE == EMPTY.
    */
   static final Options EMPTY = NONE;
   /** As a player's step kind, its id (OptionTypes). */
   int id;
   /**
    * The destination a path is traced to: its corner read as destX * -119525533 and
    * destY * 1419634615, its size as destWidth * 2063768593 and destHeight * 1083678259.
    */
   int destX;
   int destY;
   int destWidth;
   int destHeight;

   Options() {
   }

   Options(int id) {
      this.id = id;
   }

   /** The floor types, found by index. */
   static Indexed[] getTable(byte guard) {
      // Builds a new array on each call, holding only FloorType.DEFAULT.
      return new Indexed[] {FloorType.DEFAULT};
   }

   @Override
   public int getIndex() {
      return this.id;
   }
}
