package unnamed;

/** Walks the nodes of a BucketTable, bucket by bucket; a node may be unlinked once returned. */
public class EntryIterator {
   final BucketTable table;
   int bucket;
   ArrayBase following;

   EntryIterator(BucketTable table) {
      this.table = table;
   }

   ArrayBase first() {
      this.bucket = 0;
      return this.next();
   }

   /** The next node, or null after the last one. */
   ArrayBase next() {
      // When following is back at the previous bucket's sentinel, that bucket is used up.
      if (this.bucket > 0 && this.following != this.table.buckets[this.bucket - 1]) {
         ArrayBase node = this.following;
         this.following = node.nextNode;
         return node;
      }
      while (this.bucket < this.table.size) {
         ArrayBase sentinel = this.table.buckets[this.bucket++];
         if (sentinel.nextNode != sentinel) {
            // The next node is read before this one is returned, so the caller may unlink the
            // returned node.
            this.following = sentinel.nextNode.nextNode;
            return sentinel.nextNode;
         }
      }
      return null;
   }
}
