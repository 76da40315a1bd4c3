/*
 * Walks every node of a table of buckets, where each bucket is a circular list headed by a
 * sentinel. bucketIndex is the next bucket still to scan. pending is the node to return next from
 * the bucket just entered. Calls to next must follow hasNext or be ready for
 * NoSuchElementException once the table is exhausted.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

class HashBucketIterator implements Iterator {
    public HashBucketIterator(final BucketTable source) {
        table = source;
    }

    @Override
    public boolean hasNext() {
        // pending equal to the current bucket's sentinel means that bucket is used up, so the
        // later buckets are scanned for one that is not empty.
        if (bucketIndex > 0 && table.buckets[bucketIndex - 1] != pending) {
            return true;
        } else {
            for (int i = bucketIndex; i < table.size; ++i) {
                ArrayBase sentinel = table.buckets[i];
                // A sentinel linked to itself marks an empty bucket.
                if (sentinel != sentinel.getNext()) {
                    return true;
                }
            }

            return false;
        }
    }

    @Override
    public ArrayBase next() {
        if (bucketIndex > 0 && table.buckets[bucketIndex - 1] != pending) {
            ArrayBase current = pending;
            pending = current.getNext();
            return current;
        } else {
            while (bucketIndex < table.size) {
                // Moves past each bucket it inspects, so an empty bucket is never revisited.
                ArrayBase sentinel = table.buckets[bucketIndex++];
                ArrayBase nodePtr = sentinel.getNext();
                if (sentinel != nodePtr) {
                    pending = nodePtr.getNext();
                    return nodePtr;
                }
            }

            throw new NoSuchElementException();
        }
    }

    public final BucketTable table;
    public int bucketIndex;
    public ArrayBase pending;
}
