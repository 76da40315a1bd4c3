package unnamed;

/** Holds an index (ClanMemberImpl.getStoredIndex), stored multiplied. */
public class IndexHolder {
   /**
    * Stored multiplied, so the raw field is not the index itself.
    */
   int index;

   /** Called only on a null holder, where it throws before it runs; it changes nothing. */
   void bf() {
   }
}
