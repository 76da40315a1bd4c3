package unnamed;

/** An entry that an EntryComparator orders. */
public class Entry {
}
