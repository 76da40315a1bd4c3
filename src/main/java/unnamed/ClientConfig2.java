package unnamed;

/** Holds the client's one ConfigValues. */
public class ClientConfig2 {
   static final ConfigValues instance = new ConfigValues();
}
