package unnamed;

/** What the server has set: the kind of chat message that names a target. */
public class ServerSettings {
   static MessageKind messageMode = new MessageKind(1);
}
