package unnamed;

/** Holds the x of the tile that the NPC update's offsets count from (read as originX * 1362339427); MapOrigin holds its y. */
public class TilePaint {
   static int originX;
}
