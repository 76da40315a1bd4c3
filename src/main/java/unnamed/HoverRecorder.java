package unnamed;

import java.util.ArrayList;
import java.util.List;

/** The tags of the models under the mouse in the frame drawn, each with its depth, so that the nearest can be picked. */
public class HoverRecorder {
   static final List<long[]> hits = new ArrayList<>();

   static void record(long tag, int depth, int guard) {
      // The depth is widened to long; nothing in this class clears the list.
      hits.add(new long[] {tag, depth});
   }
}
