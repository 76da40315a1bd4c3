package unnamed;

/**
 * The loc types (shapes) the world map draws, by their type number (id, read as id * -13030657):
 * the walls, and the centrepieces and ground decorations that carry a map-scene sprite.
 */
public class ObjectTypes {
   static final ObjectTypes WALL_STRAIGHT = new ObjectTypes(0);
   static final ObjectTypes WALL_CORNER = new ObjectTypes(2);
   static final ObjectTypes WALL_SQUARE_CORNER = new ObjectTypes(3);
   static final ObjectTypes WALL_DIAGONAL = new ObjectTypes(9);
   static final ObjectTypes MAPSCENE_FIRST = new ObjectTypes(10);
   static final ObjectTypes MAPSCENE_LAST = new ObjectTypes(11);
   static final ObjectTypes MAPSCENE_DECORATION = new ObjectTypes(22);
   /** The same types under the names a copy of the map-scene pass reads. */
   static final ObjectTypes ALT_LAST = MAPSCENE_LAST;
   static final ObjectTypes ALT_DECORATION = MAPSCENE_DECORATION;
   final int id;

   ObjectTypes(int id) {
      // Stored multiplied and read as id * -13030657; changing either factor breaks every read.
      this.id = id * 1083036927;
   }
}
