package unnamed;

/** A hash table of av buckets (a power of two), each a circular list anchored by its sentinel in at. */
public class BucketTable {
   ArrayBase[] at;
   int av;

   BucketTable(int size) {
      this.av = size;
      this.at = new ArrayBase[size];
      for (int i = 0; i < size; ++i) {
         ArrayBase sentinel = this.at[i] = new ArrayBase();
         sentinel.nextNode = sentinel;
         sentinel.previousNode = sentinel;
      }
   }

   /** The node stored under key, or null. */
   ArrayBase get(long key) {
      ArrayBase sentinel = this.at[(int) (key & (long) (this.av - 1))];
      for (ArrayBase node = sentinel.nextNode; node != sentinel; node = node.nextNode) {
         if (node.key == key) {
            return node;
         }
      }
      return null;
   }

   /** Stores node under key, taking it out of any list it was in. */
   void put(ArrayBase node, long key) {
      node.qi();
      ArrayBase sentinel = this.at[(int) (key & (long) (this.av - 1))];
      node.previousNode = sentinel.previousNode;
      node.nextNode = sentinel;
      node.previousNode.nextNode = node;
      node.nextNode.previousNode = node;
      node.key = key;
   }
}
