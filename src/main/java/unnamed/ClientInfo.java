package unnamed;

/** Holds the component that scripts last pushed as their first active component. */
public class ClientInfo {
   static PlaceholderSource model;
   /** The equipment slots that appearances read by name. */
   static SlotMapper hairSlot = new SlotMapper(8);
   static SlotMapper shieldSlot = new SlotMapper(5);
   static SlotMapper weaponSlot = new SlotMapper(3);
}
