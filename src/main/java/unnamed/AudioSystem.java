package unnamed;

/** The sound effects loaded for playing. */
public class AudioSystem {
   /**
    * One shared loader, built when the class first loads.
    */
   static final SpriteCache soundLoader = new SpriteCache(1 << 20, 64);
}
