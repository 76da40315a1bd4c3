package unnamed;

/** Finds a curve's wrap mode by id. */
public class ModeFactory {
   /** The mode numbered id, or null for an unknown id. */
   static WrapMode forId(int id, byte guard) {
      // The cast relies on VALUES holding only WrapMode entries.
      return (WrapMode) ListUtil.findById(WrapMode.VALUES, id, guard);
   }
}
