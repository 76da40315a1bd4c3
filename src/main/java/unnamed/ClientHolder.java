package unnamed;

/** The running client (GameClient.instance) under the name PlayerSync reaches it by. */
public class ClientHolder extends GameClient {
}
