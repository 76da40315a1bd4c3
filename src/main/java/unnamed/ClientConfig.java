package unnamed;

/** Holds the component that selection list entries are made for. */
public class ClientConfig {
   static PlaceholderSource listSource;
}
