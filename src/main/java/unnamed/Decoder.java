package unnamed;

/** The status of the login, as three lines of text. */
public class Decoder {
   static String line1 = "";
   static String line2 = "";
   static String line3 = "";

   static void showStatus(String first, String second, String third, byte guard) {
      line1 = first;
      line2 = second;
      line3 = third;
   }
}
