/*
 * Each node is linked twice: into the bucket table by key and onto the recent list. free counts
 * the slots left, and put, remove and clear keep it in step.
 */
package unnamed;

/**
 * A cache of up to capacity nodes by key; when full, putting a node drops the one used longest
 * ago. Looked up through CacheLookup.get.
 */
public class LruCache {
   final int capacity;
   int free;
   final BucketTable table;
   final IntrusiveList recent = new IntrusiveList();

   public LruCache(int capacity) {
      this.capacity = capacity;
      this.free = capacity;
      this.table = new BucketTable(BitUtil.nextPowerOfTwo(capacity, (byte) 0));
   }

   public void put(Animable value, long key) {
      // Dropping any node held under the same key first keeps a repeated key from using two slots.
      this.remove(key);
      if (this.free == 0) {
         // With no slot free, the node at the front of the recent list, the one appended earliest,
         // is dropped.
         Animable oldest = this.recent.pollFirst();
         oldest.unlinkNode();
      } else {
         --this.free;
      }
      this.table.put(value, key);
      this.recent.append(value);
   }

   public void store(Animable value, long key) {
      this.put(value, key);
   }

   public void insert(Animable value, long key) {
      this.put(value, key);
   }

   public void remove(long key) {
      Animable node = (Animable) this.table.get(key);
      if (node != null) {
         node.unlinkNode();
         node.unlink();
         ++this.free;
      }
   }

   public void clear() {
      this.recent.clear();
      for (ArrayBase sentinel : this.table.buckets) {
         // Unlinks each bucket's nodes until its sentinel points back at itself.
         while (sentinel.nextNode != sentinel) {
            sentinel.nextNode.unlinkNode();
         }
      }
      this.free = this.capacity;
   }
}
