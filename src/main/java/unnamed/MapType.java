package unnamed;

/** A kind of world map; DEFAULT is the one WorldMapArea answers with. */
public class MapType {
   /**
    * A single shared instance; with no fields, compare it by identity.
    */
   static final MapType DEFAULT = new MapType();
}
