package unnamed;

/** The cache's node (Animable: a hash link and a recently used link) under the name NodeCache uses. */
public class CacheNode extends Animable {
}
