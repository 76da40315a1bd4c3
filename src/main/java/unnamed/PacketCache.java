package unnamed;

/**
 * A timed effect on a painter, such as a spot animation, kept in the painter's entries: its id
 * (read as id * -1003297275), the cycle it starts at (read as startCycle * -1097832863) and its
 * track.
 */
public class PacketCache extends ArrayBase {
   int id;
   int startCycle;
   final Track track = new Track();

   /** Takes the effect out of its painter's entries. */
   public void unlink() {
      this.unlinkNode();
   }
}
