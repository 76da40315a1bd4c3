/*
 * Iterates the nodes of a SentinelList in link order, from the sentinel's next node back around to
 * the sentinel. remove unlinks the node that next returned last.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Walks a circular list whose sentinel marks both start and end.
 */
class SentinelListIterator implements Iterator {
    public SentinelListIterator(final SentinelList list) {
        owner = list;
        cursor = list.sentinel.getNext();
    }

    @Override
    public boolean hasNext() {
        return cursor != owner.sentinel;
    }

    @Override
    public ArrayBase next() {
        if (cursor == owner.sentinel) {
            throw new NoSuchElementException();
        }
        ArrayBase result = cursor;
        cursor = cursor.getNext();
        return result;
    }

    @Override
    public void remove() {
        // The node just returned is the cursor's predecessor. If that is the sentinel, next has
        // not yet been called, so remove throws.
        ArrayBase previous = cursor.getPrevious();
        if (previous == owner.sentinel) {
            throw new IllegalStateException();
        }
        previous.unlinkNode();
    }

    public final SentinelList owner;
    public ArrayBase cursor;
}
