package unnamed;

/** The world select's buttons. */
public class CacheF {
   /**
    * Null until the world select's sprites are set.
    */
   static Sprite[] worldListButtons;
}
