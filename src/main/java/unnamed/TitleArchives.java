package unnamed;

/** Holds the sprite archive that the title screen reads its images from. */
public class TitleArchives {
   static Archive sprites;
}
