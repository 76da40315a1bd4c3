package unnamed;

/** Whether the models drawn are tested for the mouse over them. */
public class HoverState {
   /**
    * Testing is on unless something turns it off.
    */
   static boolean enabled = true;
}
