package unnamed;

/** The game variables (varps) that the linked-definition tables read: values and a second set. */
public class BufferHolder {
   /**
    * Varp ids run 0 to 4999; a higher id throws ArrayIndexOutOfBoundsException.
    */
   public static int[] values = new int[5000];
   public static int[] altValues = new int[5000];
}
