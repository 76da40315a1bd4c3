package unnamed;

/** A node holding an int, such as an int entry of a parameter table. */
public class IntNode extends Node implements ValueSource {
   /**
    * Not final: changing it changes what getValue gives to every holder of this node.
    */
   int value;

   IntNode(int value) {
      this.value = value;
   }

   @Override
   public int getValue() {
      return this.value;
   }
}
