package unnamed;

/** A state the client is in (client.clientState). */
public class ClientState2 {
}
