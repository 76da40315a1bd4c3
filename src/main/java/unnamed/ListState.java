package unnamed;

import java.util.Iterator;

/** Where the scripts' walk through the current list of found rows stands. */
public class ListState {
   /**
    * One static iterator, so only one walk can be under way at a time.
    */
   static Iterator iterator;
}
