package unnamed;

/**
 * A list of names (such as the ignore list), at most capacity entries, in the order they came;
 * subclasses make its entries and arrays.
 */
public abstract class EntryList {
   final int capacity;
   ListEntry[] entries;
   int count;

   EntryList(int capacity) {
      this.capacity = capacity;
      // This calls the abstract createArray from the constructor, before any subclass field is
      // set, so an override must not depend on those fields.
      this.entries = this.createArray(capacity);
   }

   abstract ListEntry[] createArray(int size);

   abstract ListEntry createEntry();

   abstract ListEntry[] allocateArray(int size, int guard);

   abstract ListEntry newEntry();

   abstract ListEntry makeEntry();

   abstract ListEntry[] newArray(int size);

   abstract ListEntry[] makeArray(int size);

   abstract ListEntry[] buildArray(int size);

   abstract ListEntry allocateEntry(int guard);

   /** The entry of that name, or null. */
   ListEntry findByName(PlayerName name, int guard) {
      for (int i = 0; i < this.count; ++i) {
         if (this.entries[i].name.equals(name)) {
            return this.entries[i];
         }
      }
      return null;
   }

   static int size(EntryList list, int guard) {
      return list.count;
   }

   /** Takes the entry out, the later ones moving up. */
   static void remove(EntryList list, ListEntry entry, int guard) {
      for (int i = 0; i < list.count; ++i) {
         if (list.entries[i] == entry) {
            // The later entries move down one place; for example with count 4, removing index 1
            // copies 2 entries.
            System.arraycopy(list.entries, i + 1, list.entries, i, list.count - i - 1);
            // Clearing the freed last slot drops the reference it held.
            list.entries[--list.count] = null;
            // Only the first match is removed; an entry not in the list leaves the list unchanged.
            return;
         }
      }
   }

   /** Appends a new entry of the name and the name it had before; the caller keeps within the capacity. */
   ListEntry add(PlayerName name, PlayerName previousName, int guard) {
      ListEntry entry = this.createEntry();
      // The names are set before the entry is stored and counted.
      this.rename(entry, name, previousName, guard);
      this.entries[this.count++] = entry;
      return entry;
   }

   void rename(ListEntry entry, PlayerName name, PlayerName previousName, int guard) {
      entry.name = name;
      entry.previousName = previousName;
   }
}
