package unnamed;

/** A hash table of size buckets (a power of two), each a circular list anchored by its sentinel in buckets. */
public class BucketTable {
   ArrayBase[] buckets;
   int size;

   BucketTable(int size) {
      this.size = size;
      this.buckets = new ArrayBase[size];
      for (int i = 0; i < size; ++i) {
         ArrayBase sentinel = this.buckets[i] = new ArrayBase();
         // A sentinel linked to itself marks an empty bucket.
         sentinel.nextNode = sentinel;
         sentinel.previousNode = sentinel;
      }
   }

   /** The node stored under key, or null. */
   ArrayBase get(long key) {
      // The mask needs size to be a power of two; with size 16, key 35 goes in bucket 3.
      ArrayBase sentinel = this.buckets[(int) (key & (long) (this.size - 1))];
      for (ArrayBase node = sentinel.nextNode; node != sentinel; node = node.nextNode) {
         if (node.key == key) {
            return node;
         }
      }
      return null;
   }

   /** Stores node under key, taking it out of any list it was in. */
   void put(ArrayBase node, long key) {
      node.unlinkNode();
      ArrayBase sentinel = this.buckets[(int) (key & (long) (this.size - 1))];
      node.previousNode = sentinel.previousNode;
      node.nextNode = sentinel;
      node.previousNode.nextNode = node;
      node.nextNode.previousNode = node;
      // Nodes are added at the tail, so with two nodes under one key, get finds the older one.
      node.key = key;
   }
}
