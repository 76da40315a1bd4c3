package unnamed;

/** Which keys and characters a component takes and keeps from the other listeners: this one, all of them. */
public class KeyFilter {
   /**
    * Every method here returns true, so the component takes and consumes every key and character.
    */
   boolean acceptsKey(int key, int guard) {
      return true;
   }

   boolean consumesKey(int key, int guard) {
      return true;
   }

   static boolean acceptsChar(KeyFilter filter, char ch, int guard) {
      return true;
   }

   boolean consumesChar(char ch, int guard) {
      return true;
   }
}
