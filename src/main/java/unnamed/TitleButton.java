package unnamed;

/** The title screen's button. */
public class TitleButton {
   static Sprite image;
}
