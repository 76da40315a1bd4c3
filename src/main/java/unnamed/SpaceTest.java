/*
 * Tests whether a character is an ASCII decimal digit.
 */
package unnamed;

public class SpaceTest {
   static boolean isDigit(char ch, int guard) {
      return ch >= '0' && ch <= '9';
   }
}
