package unnamed;

/** The kinds of values that a slot or an array holds. */
public class SlotMode {
   /**
    * Modes are compared by identity; each is a distinct instance with no state.
    */
   static final SlotMode INT = new SlotMode();
   static final SlotMode LONG = new SlotMode();
   static final SlotMode STRING = new SlotMode();
   /** The modes as ModeTable numbers them, 1 to 3. */
   static final SlotMode ONE = INT;
   static final SlotMode TWO = LONG;
   static final SlotMode THREE = STRING;
}
