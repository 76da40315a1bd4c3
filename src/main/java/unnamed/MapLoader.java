package unnamed;

/** Loads the map squares around the player. */
public class MapLoader {
   /** Forgets the map squares read so far, so that a new load reads them again. */
   static void reset(CacheH squares, int guard) {
      squares.clear();
   }
}
