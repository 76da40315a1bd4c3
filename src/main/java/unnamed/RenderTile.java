package unnamed;

/**
 * A list of nodes with a cursor (ItemPile): the items on one tile, or a world view's sound
 * emitters. A node may be unlinked as soon as first or next has returned it.
 */
public class RenderTile extends SentinelList {
   ArrayBase cursor;

   ArrayBase first() {
      this.cursor = this.sentinel.nextNode;
      return this.next();
   }

   /** The node after the last one returned, or null at the end. */
   ArrayBase next() {
      ArrayBase node = this.cursor;
      if (node == this.sentinel) {
         return null;
      }
      // The cursor moves past the node before the node is returned, so unlinking that node leaves
      // the walk intact.
      this.cursor = node.nextNode;
      return node;
   }
}
