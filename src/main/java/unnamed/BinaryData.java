package unnamed;

/** Holds the archive of binary data files, such as the chat text code's table. */
public class BinaryData {
   /**
    * Null until it is set; the chat text table cannot be read before that.
    */
   static Archive archive;
}
