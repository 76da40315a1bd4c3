package unnamed;

/** A kind of chat message, by its id. */
public class MessageKind implements Indexed {
   final int id;

   MessageKind(int id) {
      this.id = id;
   }

   /**
    * getIndex and getId both give the id, so lookups by index go by id.
    */
   @Override
   public int getIndex() {
      return this.id;
   }

   int getId(byte guard) {
      return this.id;
   }
}
