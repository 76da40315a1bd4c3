package unnamed;

/** The title screen's checkbox images. */
public class TitleCheckbox {
   static Sprite[] images;
}
