package unnamed;

/** A row of a table: its values by column slot, row after row of the column's types; length is its table id (stored multiplied, read as length * -1403723051). */
public class DbRow extends Animable {
   Object[][] values;
   int length;

   /** The values of the column slot, or null when the row has none. */
   Object[] getValues(int slot, byte guard) {
      // Slot must be below the slot count that opcode 3 read; a slot that was never filled gives
      // null.
      return this.values == null ? null : this.values[slot];
   }

   /**
    * Reads opcodes until 0. Opcode 3: the number of column slots, then per column its slot (255
    * ends), its types (a count, then each a smart), the number of value rows (a smart) and the
    * values (a string for a string type, else an int). Opcode 4: the table id (a var int).
    */
   void decode(ByteBuffer buffer) {
      for (int opcode; (opcode = buffer.readUnsignedByte(0)) != 0;) {
         if (opcode == 3) {
            // Slots the list never names stay null.
            this.values = new Object[buffer.readUnsignedByte(0)][];
            for (int slot; (slot = buffer.readUnsignedByte(0)) != 255;) {
               int[] types = new int[buffer.readUnsignedByte(0)];
               for (int i = 0; i < types.length; ++i) {
                  types[i] = ByteBuffer.readSmart(buffer, 0);
               }
               // Values run row after row, one per type in each row; for example 2 types and 3
               // rows give 6 values.
               Object[] column = new Object[types.length * ByteBuffer.readSmart(buffer, 0)];
               for (int i = 0; i < column.length; ++i) {
                  // Value i takes type i % types.length, cycling through the row's types.
                  boolean text = SlotTable.modeFor(types[i % types.length], -1703539756) == SlotMode.STRING;
                  column[i] = text ? buffer.readString(0) : (Object) ByteBuffer.readIntStatic(buffer, 0);
               }
               this.values[slot] = column;
            }
         } else if (opcode == 4) {
            this.length = buffer.readVarIntChecked(0) * 1072383613;
         }
      }
   }
}
