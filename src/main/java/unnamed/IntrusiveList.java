/*
 * Keeps nodes in a circular doubly linked ring closed by a sentinel, so an empty list is the
 * sentinel pointing at itself. Nodes are appended just before the sentinel, taken from the front,
 * or cleared by unlinking sentinel.next until the ring closes again. One cursor field drives a
 * walk: a start method returns the head and parks the cursor on its successor, and each later step
 * returns the cursor node and moves it on, giving null at the sentinel. Several public methods
 * have identical bodies, and iteration is handed to IntrusiveListIterator.
 */
package unnamed;

import java.util.Iterator;

/**
 * Circular doubly linked list of nodes, anchored by a sentinel node.
 * Also keeps a cursor for stepping through the nodes.
 */
public class IntrusiveList implements Iterable {

	/**
	 * The sentinel carries no data; sentinel.next is the head and sentinel.prev the tail.
	 */
	public Animable sentinel = new Animable();
	/**
	 * Next node that nextNode or nextStatic will return; set to null once a walk reaches the
	 * sentinel.
	 */
	Animable cursor;

	/**
	 * Pointing the sentinel at itself forms the empty ring that every emptiness check compares
	 * against.
	 */
	public IntrusiveList() {
		this.sentinel.next = this.sentinel;
		this.sentinel.prev = this.sentinel;
	}

	public void add(Animable node) {
		this.append(node);
	}

	public void addNode(Animable node) {
		this.append(node);
	}

	/**
	 * Returns null when the ring is empty, otherwise unlinks the head and returns it.
	 */
	public Animable pollFirst() {
		Animable first = this.sentinel.next;
		if (first == this.sentinel) return null;
		else {
			first.unlink();
			return first;
		}
	}

	/**
	 * A non-null prev is taken to mean the node is already linked, so it is unlinked first and
	 * moved rather than linked twice. Node's own links are set before its neighbours are repointed
	 * at it.
	 */
	public static void linkAfter(Animable node, Animable anchor) {
		if (node.prev != null) node.unlink();

		node.prev = anchor;
		node.next = anchor.next;
		node.prev.next = node;
		node.next.prev = node;
	}

	/**
	 * Each pass unlinks the current head; the loop stops when sentinel.next is the sentinel again.
	 */
	public void clear() {
		while (this.sentinel.next != this.sentinel) this.sentinel.next.unlink();

	}

	public Animable firstFromStart() {
		return nextFrom(null);
	}

	/**
	 * On an empty list sentinel.prev is the sentinel, so node gets both links on the sentinel and
	 * the sentinel gets both links on node.
	 */
	public void addLast(Animable node) {
		if (node.prev != null) node.unlink();

		node.prev = this.sentinel.prev;
		node.next = this.sentinel;
		node.prev.next = node;
		node.next.prev = node;
	}

	public static void linkAfterNode(Animable node, Animable anchor) {
		if (node.prev != null) node.unlink();

		node.prev = anchor;
		node.next = anchor.next;
		node.prev.next = node;
		node.next.prev = node;
	}

	Animable nextFromAnchor(Animable start) {
		Animable current;
		if (start == null) current = this.sentinel.next;
		else current = start;

		if (current == this.sentinel) {
			this.cursor = null;
			return null;
		} else {
			this.cursor = current.next;
			return current;
		}
	}

	@Override
	public Iterator iterator() {
		return new IntrusiveListIterator(this);
	}

	public Iterator newCursor() {
		return new IntrusiveListIterator(this);
	}

	/**
	 * Needs a prior start call such as startCursor. With nodes A and B: startCursor returns A and
	 * parks the cursor on B; nextNode returns B and parks it on the sentinel; the next call
	 * returns null and clears the cursor.
	 */
	public Animable nextNode() {
		Animable current = this.cursor;
		if (current == this.sentinel) {
			this.cursor = null;
			return null;
		} else {
			this.cursor = current.next;
			return current;
		}
	}

	public Iterator newCursorAlt() {
		return new IntrusiveListIterator(this);
	}

	public Iterator newCursorCopy() {
		return new IntrusiveListIterator(this);
	}

	public void drain() {
		while (this.sentinel.next != this.sentinel) this.sentinel.next.unlink();

	}

	public void emptyList() {
		while (this.sentinel.next != this.sentinel) this.sentinel.next.unlink();

	}

	public static Animable advanceCursor(IntrusiveList list) {
		if (list == null) list.newCursorCopy();

		Animable current = list.cursor;
		if (current == list.sentinel) {
			list.cursor = null;
			return null;
		} else {
			list.cursor = current.next;
			return current;
		}
	}

	public Animable pollHead() {
		Animable first = this.sentinel.next;
		if (first == this.sentinel) return null;
		else {
			first.unlink();
			return first;
		}
	}

	public void appendNode(Animable node) {
		if (node.prev != null) node.unlink();

		node.prev = this.sentinel.prev;
		node.next = this.sentinel;
		node.prev.next = node;
		node.next.prev = node;
	}

	public static Animable pollStatic(IntrusiveList list) {
		if (list == null) list.rewind();

		Animable first = list.sentinel.next;
		if (first == list.sentinel) return null;
		else {
			first.unlink();
			return first;
		}
	}

	public Animable removeHead() {
		Animable first = this.sentinel.next;
		if (first == this.sentinel) return null;
		else {
			first.unlink();
			return first;
		}
	}

	/**
	 * A null start begins at the head; otherwise the walk begins at start itself.
	 */
	Animable nextFrom(Animable start) {
		Animable current;
		if (start == null) current = this.sentinel.next;
		else current = start;

		if (current == this.sentinel) {
			this.cursor = null;
			return null;
		} else {
			this.cursor = current.next;
			return current;
		}
	}

	public void append(Animable node) {
		if (node.prev != null) node.unlink();

		node.prev = this.sentinel.prev;
		node.next = this.sentinel;
		node.prev.next = node;
		node.next.prev = node;
	}

	/**
	 * Same walk as nextFrom, applied to the given list.
	 */
	public static Animable advanceStatic(IntrusiveList list, Animable start) {
		if (list == null) list.newCursorAlt();

		Animable current;
		if (start == null) current = list.sentinel.next;
		else current = start;

		if (current == list.sentinel) {
			list.cursor = null;
			return null;
		} else {
			list.cursor = current.next;
			return current;
		}
	}

	public void removeAll() {
		while (this.sentinel.next != this.sentinel) this.sentinel.next.unlink();

	}

	public Animable startCursor() {
		return nextFrom(null);
	}

	public Animable beginCursor() {
		return nextFrom(null);
	}

	public Animable headCursor() {
		return nextFrom(null);
	}

	/**
	 * Static form of nextNode, with the same need for a prior start call.
	 */
	public static Animable nextStatic(IntrusiveList list) {
		Animable current = list.cursor;
		if (current == list.sentinel) {
			list.cursor = null;
			return null;
		} else {
			list.cursor = current.next;
			return current;
		}
	}

	Animable nextFromCopy(Animable start) {
		Animable current;
		if (start == null) current = this.sentinel.next;
		else current = start;

		if (current == this.sentinel) {
			this.cursor = null;
			return null;
		} else {
			this.cursor = current.next;
			return current;
		}
	}

	/**
	 * Starts the walk again from the head.
	 */
	public Animable rewind() {
		return nextFromCopy(null);
	}
}
