package unnamed;

/** A node holding an object, such as a string entry of a parameter table. */
public class ObjectNode extends Node {
   Object value;

   ObjectNode(Object value) {
      this.value = value;
   }
}
