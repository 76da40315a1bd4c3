package unnamed;

/** The tile that the NPC update's offsets count from: its y (read as originY * 1887074611); TilePaint holds its x. */
public class MapOrigin {
   /**
    * Written and read only in multiplied form, so assign it through the same factor.
    */
   static int originY;
}
