package unnamed;

/** Holds the config archive, from which the animation definitions are read. */
public class Archives {
   /**
    * Null until it is set; animation definitions cannot be read before that.
    */
   static Archive config;
}
