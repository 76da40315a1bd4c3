package unnamed;

/** Holds the component that scripts last pushed as their second active component. */
public class ClientState3 {
   static PlaceholderSource model;
}
