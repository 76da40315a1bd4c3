package unnamed;

/** Loads the map squares around the player. */
public class MapLoader {
   /** The minimap's hue and lightness drift, stored multiplied (read as * 1001072297, * -1076351093). */
   static int hueOffset;
   static int lightnessOffset;
   /** The lowest plane that got terrain tiles, stored multiplied (read as minPlane * -957711027). */
   static int minPlane = 4 * 84476805;
   /** The shadow of each tile, by plane, x and y; the map loader fills a plane. */
   static byte[][][] shadows = new byte[4][][];

   /** Forgets the map squares read so far, so that a new load reads them again. */
   static void reset(CacheH squares, int guard) {
      squares.clear();
   }
}
