package unnamed;

/** A hash table of nodes by key (a BucketTable), such as a definition's parameters. */
public class NodeTable extends BucketTable {
   NodeTable(int size) {
      super(size);
   }
}
