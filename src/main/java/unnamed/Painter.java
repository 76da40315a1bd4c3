package unnamed;

/**
 * A drawn actor's animation state, as Keyframe.updatePainter steps it each cycle: its point, its
 * pose track and movement track (the animation frameOffset names), its timed effects (entries,
 * counted by entryCount, which steps by 75728729) and its action track with its delay, repeat
 * count and start and end cycles. Ints are stored multiplied: see the reads there.
 */
public class Painter {
   /** The last step of a traced path that was marked. */
   static int markedX;
   static int markedY;
   /** Set while a player update is being read. */
   static boolean updatingPlayers;

   int x;
   int y;
   /** Its pose track: the animation its update set, played on its model each cycle. */
   final Track primaryTrack = new Track(this);
   final Track secondaryTrack = new Track();
   int frameOffset;
   final BucketTable entries = new BucketTable(8);
   int entryCount;
   final Track actionTrack = new Track();
   int actionDelay;
   int actionRepeat;
   int actionStart;
   int actionEnd;
   boolean actionActive;
   /** Its model posed at its pose track's frame, as this cycle plays it; null while it has none. */
   Model2 model;

   /** Its model unposed; none for a painter without one. */
   Model2 baseModel() {
      // The base painter has no model; a painter that has one must override this.
      return null;
   }

   static BucketTable getEntries(Painter painter, int guard) {
      return painter.entries;
   }

   /**
    * Queues a step of a traced path (PacketWriter.traceSpan hands them from the destination
    * back): the actor walks its steps from xs[pathLength - 1] down to xs[0], its last, so each step handed
    * goes behind those handed before it; the last one handed is marked.
    */
   static void drawPixel(Context actor, int x, int y, Options options, int guard) {
      // When the path arrays are full, the step is dropped, but it is still marked below.
      if (actor.pathLength < actor.xs.length) {
         actor.xs[actor.pathLength] = x;
         // For example, steps handed A, B, C give xs = [A, B, C]. Walking starts at C and ends at
         // A, the destination.
         actor.ys[actor.pathLength++] = y;
      }
      markedX = x;
      markedY = y;
   }
}
