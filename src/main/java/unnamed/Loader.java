package unnamed;

/** Something that loads on request. */
public interface Loader {
   /**
    * No checked exception is declared, so a failure can only surface as an unchecked one.
    */
   void load();
}
