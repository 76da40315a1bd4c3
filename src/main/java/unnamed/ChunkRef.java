package unnamed;

/**
 * A loc type, as its area sound reads it: its size in tiles, the sound (id, volume, distance and
 * the curves and times of its fades), the background sounds played after a random delay between
 * randomMin and randomMax, when it plays (playCondition), and the types it changes into
 * (variantIds, chosen by variant). Int fields are stored multiplied.
 */
public class ChunkRef extends Animable {
   static final EaseCurve DEFAULT_EASE = EaseCurve.DEFAULT;
   static final EaseCurve DEFAULT_FADE = EaseCurve.DEFAULT;
   static final EaseCurve DEFAULT_SECONDARY = EaseCurve.DEFAULT;
   /** The loaded loc types by id. */
   static final LruCache cache = new LruCache(64);
   int sizeX;
   int sizeY;
   int[][] slots;
   int soundId;
   int volume;
   int distance;
   int randomMin;
   int randomMax;
   int[] backgroundIds;
   EaseCurve easingCurve;
   EaseCurve secondaryCurveDef;
   EaseCurve fadeCurve;
   int fadeTime;
   int targetVolume;
   CacheLookup playCondition;
   int[] variantIds;
   int variant;
   /** The key of its map icon, stored multiplied (read as boundKey * -2059094647): -1 for none. */
   int boundKey = -1244549305;
   /** Its map-scene sprite (read as mapSceneId * 93759001): -1 for none. */
   int mapSceneId = -1 * -1140107735;
   /** The config whose value picks the type it changes into (read as configId * -965498101). */
   int configId;
   /** Non-zero when the world map draws its walls in the highlight colour (read as highlight * -1900812067). */
   int highlight;

   /** The type it is now: variantIds[variant] (the last id for a variant past the end), null for -1 or one not loaded. */
   ChunkRef lookup(int guard) {
      int id = this.variantIds[Math.min(this.variant, this.variantIds.length - 1)];
      return id == -1 ? null : (ChunkRef) CacheLookup.get(cache, id);
   }
}
