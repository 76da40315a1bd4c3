package unnamed;

/** A node holding an int, such as an int entry of a parameter table. */
public class IntNode extends Node {
   int value;

   IntNode(int value) {
      this.value = value;
   }
}
