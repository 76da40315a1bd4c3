/*
 * Iterates a SentinelList like SentinelListIterator but returns each node as a PendingWorldLogin.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

class TypedListIterator implements Iterator {

    public TypedListIterator(final SentinelList list) {
        owner = list;
        cursor = owner.sentinel.getNext();
    }

    @Override
    public boolean hasNext() {
        return cursor != owner.sentinel;
    }

    @Override
    public PendingWorldLogin next() {
        if (cursor == owner.sentinel) {
            throw new NoSuchElementException();
        }
        // The cast throws ClassCastException if the list holds any other node type.
        PendingWorldLogin result = (PendingWorldLogin) cursor;
        cursor = cursor.getNext();
        return result;
    }

    @Override
    public void remove() {
        // Removes the last returned node, which is the cursor's predecessor. Before the first call
        // to next that predecessor is the sentinel, so remove throws.
        ArrayBase previous = cursor.getPrevious();
        if (previous == owner.sentinel) {
            throw new IllegalStateException();
        }
        previous.unlink();
    }

    public final SentinelList owner;
    public ArrayBase cursor;
}
