package unnamed;

/** The title screen's login box. */
public class TitleBox {
   static Sprite image;
}
