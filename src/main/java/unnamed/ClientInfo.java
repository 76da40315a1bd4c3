package unnamed;

/** Holds the component that scripts last pushed as their first active component. */
public class ClientInfo {
   static PlaceholderSource model;
}
