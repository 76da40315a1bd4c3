package unnamed;

/** The title screen: the page it shows, and whether it shows it in its alternate mode. */
public class TitleScreen {
   static int page;
   static boolean alternate;

   /** Opens the title screen on the given page; its images and fonts come from those archives. */
   static void open(Archive sprites, Archive fonts, TitleLayout layout, boolean alternate, int page, int guard) {
      // Only alternate and page are recorded here; sprites, fonts and layout are not read.
      TitleScreen.alternate = alternate;
      TitleScreen.page = page;
   }
}
