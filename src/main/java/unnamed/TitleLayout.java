package unnamed;

/** The layout of the title screen. */
public class TitleLayout {
   /**
    * Made when the class loads, so current is not null unless something reassigns it.
    */
   static TitleLayout current = new TitleLayout();
}
