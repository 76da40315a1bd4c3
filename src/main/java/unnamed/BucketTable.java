package unnamed;

/** A hash table of av buckets, each a circular list anchored by its sentinel in at. */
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
}
