package unnamed;

/**
 * A map element's label as laid out: its text, its width and height in pixels (read as width *
 * -1322204423, height * -1989742749) and its font size.
 */
public class LabelInfo {
   final String text;
   final int width;
   final int height;
   final ClientConfig2 fontSize;

   LabelInfo(String text, int width, int height, ClientConfig2 fontSize) {
      this.text = text;
      // Stored multiplied; MapElement.contains reads width with -1322204423 and height with
      // -1989742749, so change both sides together.
      this.width = width * 405692233;
      this.height = height * 1139411531;
      this.fontSize = fontSize;
   }
}
