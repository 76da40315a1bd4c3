/*
 * Stand-in for the plug-in host's API (net.runelite.api), which no registry serves: only the
 * members that the client's files call or implement.
 */
package net.runelite.api;

/** A set of objects that also answers by index. */
public interface IndexedObjectSet<T> extends Iterable<T> {
	T byIndex(int index);
}
