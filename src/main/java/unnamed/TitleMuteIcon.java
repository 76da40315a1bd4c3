package unnamed;

/** The title screen's music mute icon. */
public class TitleMuteIcon {
   static Sprite image;
}
