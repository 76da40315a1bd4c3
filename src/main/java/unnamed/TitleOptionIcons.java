package unnamed;

/** The title screen's option icons. */
public class TitleOptionIcons {
   static Sprite[] images;
}
