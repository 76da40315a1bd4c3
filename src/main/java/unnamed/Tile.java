package unnamed;

/**
 * An entry of RegionLoader's cache: a decoded sound, or a music sample still as its file holds it
 * (decoded on its first getSound), or nothing (no such file).
 */
public class Tile extends Animable {
   RawSound sound;
   TileSource source;

   Tile() {
   }

   Tile(RawSound sound) {
      this.sound = sound;
   }

   Tile(TileSource source) {
      this.source = source;
   }

   /** The entry's sound, decoding a music sample the first time; null for an empty entry. */
   static RawSound getSound(Tile tile, short guard) {
      // The source is dropped after decoding, so the file is decoded only once and its bytes are
      // no longer held.
      if (tile.sound == null && tile.source != null) {
         tile.sound = tile.source.decode();
         tile.source = null;
      }
      return tile.sound;
   }
}
