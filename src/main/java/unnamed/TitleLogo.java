package unnamed;

/** The title screen's logo. */
public class TitleLogo {
   static Sprite image;
}
