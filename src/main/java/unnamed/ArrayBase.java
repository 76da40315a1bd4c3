package unnamed;

/**
 * The base linked node: a key and the links of one circular list (a hash bucket or a plain list),
 * with unlinkNode() to take it out.
 */
public class ArrayBase {
   public long key;
   ArrayBase nextNode;
   ArrayBase previousNode;

   public ArrayBase getNext() {
      return this.nextNode;
   }

   public ArrayBase getPrevious() {
      return this.previousNode;
   }

   /**
    * unlink, recycle, dispose and discard all do the same thing: they only unlink the node.
    */
   public void unlink() {
      this.unlinkNode();
   }

   public void recycle() {
      this.unlinkNode();
   }

   public void dispose() {
      this.unlinkNode();
   }

   public void discard() {
      this.unlinkNode();
   }

   /** Unlinks this node from its list; a node that is not linked stays as it is. */
   public void unlinkNode() {
      // Linked means previousNode is set; nextNode must then be set too, as it always is in a
      // circular list.
      if (this.previousNode != null) {
         this.previousNode.nextNode = this.nextNode;
         this.nextNode.previousNode = this.previousNode;
         this.nextNode = null;
         this.previousNode = null;
      }
   }
}
