package unnamed;

/** The source that the item update tasks take their settings from. */
public class ConfigSource {
}
