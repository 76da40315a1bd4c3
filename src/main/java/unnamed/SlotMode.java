package unnamed;

/** The kinds of values that a slot or an array holds. */
public class SlotMode {
   static final SlotMode INT = new SlotMode();
   static final SlotMode LONG = new SlotMode();
   static final SlotMode STRING = new SlotMode();
}
