package unnamed;

/** The base of a decoded definition: a node that the definition caches hold. */
public class BaseDefinition extends Animable {
}
