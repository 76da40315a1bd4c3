/*
 * Walks an intrusive list by following each node's next link, and stops when the walk comes back
 * around to the list's sentinel.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

/** Walks an IntrusiveList from its first node to its sentinel. */
class IntrusiveListIterator implements Iterator {
   final IntrusiveList list;
   Animable cursor;

   IntrusiveListIterator(IntrusiveList list) {
      this.list = list;
      this.cursor = list.sentinel.next;
   }

   @Override
   public boolean hasNext() {
      return this.cursor != this.list.sentinel;
   }

   @Override
   public Animable next() {
      if (this.cursor == this.list.sentinel) {
         throw new NoSuchElementException();
      }
      Animable current = this.cursor;
      // The cursor moves on before the node is returned, so the walk no longer reads the returned
      // node's links.
      this.cursor = current.next;
      return current;
   }
}
