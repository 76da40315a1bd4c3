package unnamed;

/** A circular list of ArrayBase nodes whose sentinel av marks both its start and its end. */
public class SentinelList {
   ArrayBase av = new ArrayBase();

   SentinelList() {
      this.av.nextNode = this.av;
      this.av.previousNode = this.av;
   }

   /** Appends the node, taking it out of any list it was in. */
   void add(ArrayBase node) {
      node.qi();
      node.previousNode = this.av.previousNode;
      node.nextNode = this.av;
      node.previousNode.nextNode = node;
      this.av.previousNode = node;
   }
}
