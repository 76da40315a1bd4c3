package unnamed;

/** The world select's options (its background), and a path's destination. */
public class Options {
   static Sprite worldListBackground;
   /**
    * The destination a path is traced to: its corner read as destX * -119525533 and
    * destY * 1419634615, its size as destWidth * 2063768593 and destHeight * 1083678259.
    */
   int destX;
   int destY;
   int destWidth;
   int destHeight;
}
