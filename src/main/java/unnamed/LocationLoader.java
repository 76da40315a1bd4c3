/*
 * Keeps a capped list of name entries, all of type OrderedEntry, and updates it from a byte stream
 * of records. Both decode methods read records until the buffer position reaches end. A type 4
 * record sends a validated name's key to SocialState.handler, and any other type adds a new entry,
 * renames an existing one, or merges an entry found under its previous name. decodeTiles adds a
 * guard argument and wraps failures through ExceptionWrapper, while decodeTilesInto runs the same
 * steps directly on a given instance. The factory overrides make each entry and array they create
 * an OrderedEntry.
 */
package unnamed;

public class LocationLoader extends EntryList {

   /**
    * Format passed to each PlayerName the decoders build; it is set once in the constructor.
    */
   final NameFormat source;
   public static final int DEFAULT_CAPACITY = 100;
   /**
    * Same value as the literal 400 used as the entry cap in both decoders and passed to the
    * superclass constructor.
    */
   static final int MAX_ENTRIES = 400;

   /**
    * The array and entry factories here all produce OrderedEntry, the type the decode methods cast
    * lookups and new entries to.
    */
   @Override
   ListEntry[] createArray(int size) {
      return new OrderedEntry[size];
   }

   @Override
   ListEntry createEntry() {
      return new OrderedEntry();
   }

   /**
    * Same result as createArray; the guard argument is unused, and a RuntimeException from the
    * allocation is rethrown through ExceptionWrapper with a fixed label.
    */
   @Override
   ListEntry[] allocateArray(int size, int guard) {
      try {
         return new OrderedEntry[size];
      } catch (RuntimeException e) {
         throw ExceptionWrapper.wrap(e, "tk.at(" + ')');
      }
   }

   /**
    * Decodes records from buffer until its scaled position reaches end. Records are processed only
    * when guard is above 1965532721; otherwise the first iteration throws IllegalStateException.
    * Any RuntimeException, including the one for an invalid name, leaves through
    * ExceptionWrapper.wrap.
    */
   public void decodeTiles(ByteBuffer buffer, int end, int guard) {
      try {
         while (buffer.position * 2108391709 < end) {
            if (guard <= 1965532721) {
               throw new IllegalStateException();
            }

            // The type byte picks the record form: 4 is a single name, and anything else is a name
            // pair with bit 0 marking a rename.
            int type = buffer.readUnsignedByte(-784075215);
            if (type == 4) {
               if (guard <= 1965532721) {
                  throw new IllegalStateException();
               }

               PlayerName name = new PlayerName(buffer.readString(460815299), this.source);
               if (!name.isValid(-698146178)) {
                  if (guard <= 1965532721) {
                     return;
                  }

                  throw new IllegalStateException();
               }

               // Only the key derived from the name is passed on; a type 4 record does not change
               // the list itself.
               SocialState.handler.process(PlayerName.toKey(name, (byte) -127), false, -844319907);
            } else {
               boolean flagSet;
               // Example: type 3 has bit 0 set, so renamed is true; type 2 leaves it false.
               if (0 != (type & 1)) {
                  if (guard <= 1965532721) {
                     throw new IllegalStateException();
                  }

                  flagSet = true;
               } else {
                  flagSet = false;
               }

               boolean renamed = flagSet;
               PlayerName name = new PlayerName(buffer.readString(-676867211), this.source);
               PlayerName previousName = new PlayerName(buffer.readString(-1214822938), this.source);
               // The third string is read only to move the buffer past it; its value is discarded.
               buffer.readString(-800412820);
               if (name.isValid(-698146178)) {
                  // The lookup by current name comes first, so a hit here wins over any entry
                  // stored under the previous name.
                  OrderedEntry entry = (OrderedEntry) findByName(name, 862907097);
                  if (renamed) {
                     if (guard <= 1965532721) {
                        return;
                     }

                     OrderedEntry previousEntry = (OrderedEntry) findByName(previousName, 862907097);
                     if (previousEntry != null) {
                        if (guard <= 1965532721) {
                           throw new IllegalStateException();
                        }

                        // When the two names match different entries, the one under the previous
                        // name is removed as a duplicate. When only the previous name matches,
                        // that entry is reused and renamed below.
                        if (previousEntry != entry) {
                           if (guard <= 1965532721) {
                              throw new IllegalStateException();
                           }

                           if (entry != null) {
                              if (guard <= 1965532721) {
                                 throw new IllegalStateException();
                              }

                              EntryList.remove(this, previousEntry, -735389269);
                           } else {
                              entry = previousEntry;
                           }
                        }
                     }
                  }

                  if (null != entry) {
                     // An existing entry keeps its place in the list and just takes the new name
                     // pair.
                     this.rename(entry, name, previousName, -1383386161);
                  } else if (EntryList.size(this, 889348661) < 400) {
                     if (guard <= 1965532721) {
                        return;
                     }

                     int count = EntryList.size(this, -1388896315);
                     ((OrderedEntry) this.add(name, previousName, -1142342067)).order = count * 1369742937;
                  }
               } else {
                  // A non-type-4 record with an invalid current name aborts decoding of the rest
                  // of the buffer.
                  throw new IllegalStateException();
               }
            }
         }

      } catch (RuntimeException e) {
         throw ExceptionWrapper.wrap(e, "tk.ag(" + ')');
      }
   }

   @Override
   ListEntry newEntry() {
      return new OrderedEntry();
   }

   /**
    * Passes 400, the same value as the entry cap, to EntryList's constructor.
    */
   public LocationLoader(NameFormat source) {
      super(400);
      this.source = source;
   }

   @Override
   ListEntry makeEntry() {
      return new OrderedEntry();
   }

   @Override
   ListEntry[] newArray(int size) {
      return new OrderedEntry[size];
   }

   @Override
   ListEntry[] makeArray(int size) {
      return new OrderedEntry[size];
   }

   @Override
   ListEntry[] buildArray(int size) {
      return new OrderedEntry[size];
   }

   /**
    * Static form of decodeTiles for a given instance, with no guard checks and no exception
    * wrapping. An invalid name in either record form throws IllegalStateException directly.
    */
   public static void decodeTilesInto(LocationLoader self, ByteBuffer buffer, int end) {
      if (self == null) {
         self.createEntry();
      }

      while (buffer.position * 2108391709 < end) {
         int type = buffer.readUnsignedByte(468038818);
         if (type == 4) {
            PlayerName name = new PlayerName(buffer.readString(889373685), self.source);
            if (!name.isValid(-698146178)) {
               throw new IllegalStateException();
            }

            SocialState.handler.process(PlayerName.toKey(name, (byte) -15), false, 1846327550);
         } else {
            boolean flagSet;
            if (0 != (type & 1)) {
               flagSet = true;
            } else {
               flagSet = false;
            }

            boolean renamed = flagSet;
            PlayerName name = new PlayerName(buffer.readString(1257003533), self.source);
            PlayerName previousName = new PlayerName(buffer.readString(1231867068), self.source);
            buffer.readString(-1038545333);
            if (name.isValid(-698146178)) {
               OrderedEntry entry = (OrderedEntry) self.findByName(name, 862907097);
               if (renamed) {
                  OrderedEntry previousEntry = (OrderedEntry) self.findByName(previousName, 862907097);
                  if (previousEntry != null) {
                     if (previousEntry != entry) {
                        if (entry != null) {
                           EntryList.remove(self, previousEntry, -714333526);
                        } else {
                           entry = previousEntry;
                        }
                     }
                  }
               }

               if (null != entry) {
                  self.rename(entry, name, previousName, -1383386161);
               } else if (EntryList.size(self, -747109662) < 400) {
                  int count = EntryList.size(self, 1605199700);
                  ((OrderedEntry) self.add(name, previousName, -1142342067)).order = count * 1369742937;
               }
            } else {
               throw new IllegalStateException();
            }
         }
      }
   }

   /**
    * The guard argument is unused; this returns a fresh OrderedEntry and wraps any
    * RuntimeException.
    */
   @Override
   ListEntry allocateEntry(int guard) {
      try {
         return new OrderedEntry();
      } catch (RuntimeException e) {
         throw ExceptionWrapper.wrap(e, "tk.av(" + ')');
      }
   }
}
