package unnamed;

/** A cache of nodes (CacheNode): a hash table by key and the queue of the recently used ones. */
public class NodeCache {
   final BucketTable table = new BucketTable(64);
   final IntrusiveList recent = new IntrusiveList();
}
