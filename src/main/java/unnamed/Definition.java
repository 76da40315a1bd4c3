package unnamed;

/** A config definition (ConfigTable.activeDefinition). */
public class Definition {
}
