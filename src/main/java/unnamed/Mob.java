package unnamed;

/** A moving character in the scene; visible says whether it is drawn. */
public class Mob {
   /**
    * Defaults to false, so a new mob is not drawn until this is set.
    */
   boolean visible;
}
