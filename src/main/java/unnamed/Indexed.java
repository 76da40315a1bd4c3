package unnamed;

/** A value that has an index, by which ListUtil finds it among its fellows. */
public interface Indexed {
   int getIndex();

   /**
    * All three defaults return getIndex, so overriding it changes each of them.
    */
   default int getIndexChecked(byte guard) {
      return this.getIndex();
   }

   default int getId() {
      return this.getIndex();
   }

   default int getKey() {
      return this.getIndex();
   }
}
