package unnamed;

/** A font: its line height and each of the 256 characters' advance. */
public class TextSource extends Animable {
   int height;
   int[] advances;
}
