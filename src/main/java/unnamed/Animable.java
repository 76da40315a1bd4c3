package unnamed;

/**
 * A node with a second pair of links, next and prev, for an IntrusiveList (such as a cache's
 * recently used queue) while its ArrayBase links keep it in a hash bucket.
 */
public class Animable extends ArrayBase {
   public Animable next;
   public Animable prev;

   /** Takes this node out of its IntrusiveList; a node that is not linked stays as it is. */
   public void unlink() {
      // A node counts as linked when prev is set, and a linked node must then have next set too,
      // or this throws.
      if (this.prev != null) {
         this.prev.next = this.next;
         this.next.prev = this.prev;
         // Clearing both links makes a second unlink do nothing.
         this.next = null;
         this.prev = null;
      }
   }
}
