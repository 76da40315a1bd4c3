package unnamed;

/**
 * A loc type, as its area sound reads it: its size in tiles, the sound (id, volume, distance and
 * the curves and times of its fades), the background sounds played after a random delay between
 * randomMin and randomMax, when it plays (playCondition), and the types it changes into
 * (variantIds, chosen by variant); and as the world map reads it: its map icon, map-scene sprite
 * and wall highlight. Int fields are stored multiplied. A type with no definition in
 * the cache is 1 by 1 tile, with no sound (-1), its curves linear and heard everywhere.
 */
public class ChunkRef extends Animable {
   static final EaseCurve DEFAULT_EASE = EaseCurve.DEFAULT;
   static final EaseCurve DEFAULT_FADE = EaseCurve.DEFAULT;
   static final EaseCurve DEFAULT_SECONDARY = EaseCurve.DEFAULT;
   /** The loaded loc types by id. */
   static final LruCache cache = new LruCache(64);
   /**
    * Both are 1 in the multiplied form that decode's opcode 1 writes (1 * 98251817, 1 *
    * 434524193).
    */
   int sizeX = 98251817;
   int sizeY = 434524193;
   int[][] slots;
   /**
    * -1 (no sound) in the form opcode 2 writes: -1 * 1543321215.
    */
   int soundId = -1543321215;
   int volume;
   int distance;
   int randomMin;
   int randomMax;
   int[] backgroundIds;
   EaseCurve easingCurve = DEFAULT_EASE;
   EaseCurve secondaryCurveDef = DEFAULT_SECONDARY;
   EaseCurve fadeCurve = DEFAULT_FADE;
   int fadeTime;
   int targetVolume;
   CacheLookup playCondition = new CacheLookup();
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
      // Requires variantIds. A variant past the end takes the last id: with 3 ids, variant 7 reads
      // index 2.
      int id = this.variantIds[Math.min(this.variant, this.variantIds.length - 1)];
      // Only a cached type is returned; this lookup never reads the archive.
      return id == -1 ? null : (ChunkRef) CacheLookup.get(cache, id);
   }

   /**
    * Reads a loc type's definition (config archive, group 6, file id): opcodes, each a byte, until
    * 0. 1: its size in tiles (bytes x, y). 2: its area sound: the sound effect (a short, 65535 for
    * none), how far it is heard and how near it is at full level (bytes, in tiles), its fade-in and
    * fade-out times (shorts, in milliseconds). 3: its background sounds: the least and most cycles
    * between them (shorts), their count (a byte) and ids (shorts). 4: where it is heard
    * (playCondition's mode, a byte). 5: its map icon (a map element, config group 35; a short). 6:
    * its map-scene sprite (WorldMap.mapScenes; a short). 7: its walls drawn in the world map's
    * highlight colour (no data).
    */
   void decode(ByteBuffer buffer) {
      // Opcodes may repeat or come in any order; a later one overwrites the earlier one.
      for (int opcode; (opcode = buffer.readUnsignedByte(0)) != 0; ) {
         if (opcode == 1) {
            this.sizeX = buffer.readUnsignedByte(0) * 98251817;
            this.sizeY = buffer.readUnsignedByte(0) * 434524193;
         } else if (opcode == 2) {
            int sound = ByteBuffer.readUnsignedShort(buffer, 0);
            // 65535 means no sound, stored as -1 like the default.
            this.soundId = (sound == 65535 ? -1 : sound) * 1543321215;
            this.volume = buffer.readUnsignedByte(0) * 1058055821;
            this.distance = buffer.readUnsignedByte(0) * 613196815;
            this.fadeTime = ByteBuffer.readUnsignedShort(buffer, 0) * -1419917095;
            this.targetVolume = ByteBuffer.readUnsignedShort(buffer, 0) * -829794815;
         } else if (opcode == 3) {
            this.randomMin = ByteBuffer.readUnsignedShort(buffer, 0) * -1230482209;
            this.randomMax = ByteBuffer.readUnsignedShort(buffer, 0) * -197720233;
            // A count of 0 gives an empty array, not null.
            this.backgroundIds = new int[buffer.readUnsignedByte(0)];
            for (int i = 0; i < this.backgroundIds.length; ++i) {
               this.backgroundIds[i] = ByteBuffer.readUnsignedShort(buffer, 0);
            }
         } else if (opcode == 4) {
            this.playCondition.mode = buffer.readUnsignedByte(0) * -264901435;
         } else if (opcode == 5) {
            this.boundKey = ByteBuffer.readUnsignedShort(buffer, 0) * 1244549305;
         } else if (opcode == 6) {
            this.mapSceneId = ByteBuffer.readUnsignedShort(buffer, 0) * -1140107735;
         } else if (opcode == 7) {
            // Only non-zero matters; opcode 7 carries no data.
            this.highlight = -591515787;
         }
      }
   }
}
