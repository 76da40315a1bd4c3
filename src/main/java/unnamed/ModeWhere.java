package unnamed;

/** The selection's mode and where it applies, as apply last set them. */
public class ModeWhere {
   static int mode;
   static int where;

   /**
    * Both fields are set together, so they always come from the same call.
    */
   static void apply(int mode, int where, int guard) {
      ModeWhere.mode = mode;
      ModeWhere.where = where;
   }
}
