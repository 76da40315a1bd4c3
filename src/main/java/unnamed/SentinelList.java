package unnamed;

/** A circular list of ArrayBase nodes whose sentinel marks both its start and its end. */
public class SentinelList {
   ArrayBase sentinel = new ArrayBase();

   SentinelList() {
      // An empty list is the sentinel linked to itself, so add needs no null checks.
      this.sentinel.nextNode = this.sentinel;
      this.sentinel.previousNode = this.sentinel;
   }

   /** Appends the node, taking it out of any list it was in. */
   void add(ArrayBase node) {
      node.unlinkNode();
      node.previousNode = this.sentinel.previousNode;
      node.nextNode = this.sentinel;
      node.previousNode.nextNode = node;
      this.sentinel.previousNode = node;
   }
}
