package unnamed;

/** The value sets a curve can name by index (DEFAULT for an unknown one); also holds the fonts archive. */
public class PlaceholderValues implements Indexed {
   static final PlaceholderValues DEFAULT = new PlaceholderValues(0);
   static Archive fonts;
   final int index;

   PlaceholderValues(int index) {
      this.index = index;
   }

   /** The component's value at index (0 to 4), that its text's "%" + (index + 1) shows. */
   static int valueAt(PlaceholderSource source, int index, int guard) {
      // An index outside 0 to 4 throws ArrayIndexOutOfBoundsException. For example, "%3" is index
      // 2.
      return source.values[index];
   }

   @Override
   public int getIndex() {
      return this.index;
   }
}
