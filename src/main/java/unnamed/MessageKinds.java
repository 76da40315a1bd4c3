package unnamed;

/** The kinds of chat message, by id. */
public class MessageKinds {
   /**
    * The array itself is returned by values, so callers must not write to it.
    */
   static final MessageKind[] kinds = {new MessageKind(0), ServerSettings.messageMode, new MessageKind(2), new MessageKind(3)};

   static MessageKind[] values(int guard) {
      return kinds;
   }
}
