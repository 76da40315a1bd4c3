package unnamed;

/**
 * One loc on a tile of a world map square (MapRegion): its loc type id, its type (the shape:
 * ObjectTypes) and rotation, stored multiplied (read as id * 1508500333, type * 774297171 and
 * rotation * -945438443).
 */
public class LocEntry {
   int id;
   int type;
   int rotation;

   LocEntry(int id, int type, int rotation) {
      // Each field keeps its multiplier pair; changing one side alone changes what every reader
      // sees.
      this.id = id * 1212980837;
      this.type = type * -1323573797;
      this.rotation = rotation * 1018201661;
   }
}
