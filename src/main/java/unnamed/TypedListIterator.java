package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Sentinel-bounded iterator that casts each node to PendingWorldLogin, so every node in the list
 * must be of that type.
 */
class TypedListIterator implements Iterator {

    public TypedListIterator(final TypedNodeList list) {
        owner = list;
        cursor = owner.av.tu();
    }

    @Override
    public boolean hasNext() {
        return cursor != owner.av;
    }

    @Override
    public PendingWorldLogin next() {
        if (cursor == owner.av) {
            throw new NoSuchElementException();
        }
        PendingWorldLogin result = (PendingWorldLogin) cursor;
        cursor = cursor.tu();
        return result;
    }

    @Override
    public void remove() {
        LinkedNode previous = cursor.rt();
        if (previous == owner.av) {
            throw new IllegalStateException();
        }
        previous.lb();
    }

    public final TypedNodeList owner;
    public LinkedNode cursor;
}
