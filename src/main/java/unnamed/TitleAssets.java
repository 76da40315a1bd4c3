package unnamed;

/** Whether the title screen's images are loaded. */
public class TitleAssets {
   /**
    * A static flag; it starts false.
    */
   static boolean loaded;
}
